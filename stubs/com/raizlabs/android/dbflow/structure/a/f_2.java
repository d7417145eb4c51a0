// Stands in for DBFlow's DatabaseHelperListener (obfuscated name).
package com.raizlabs.android.dbflow.structure.a;

public interface f_2 {
}
