// Stands in for DBFlow's DatabaseWrapper (copy in the obfuscated package).
package com.raizlabs.android.dbflow.structure.a;

public interface DatabaseWrapper extends i {
}
