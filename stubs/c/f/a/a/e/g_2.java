// Stands in for DBFlow's SQLiteType (obfuscated name).
package c.f.a.a.e;

public enum g_2 {
    INTEGER, TEXT
}
