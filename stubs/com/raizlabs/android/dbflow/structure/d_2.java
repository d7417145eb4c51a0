// Stands in for DBFlow's BaseQueryModel (obfuscated name).
package com.raizlabs.android.dbflow.structure;

public class d_2 {
}
