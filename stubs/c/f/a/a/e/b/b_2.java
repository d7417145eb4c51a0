// Stands in for DBFlow's BaseMigration (obfuscated name).
package c.f.a.a.e.b;

public abstract class b_2 {
    public void b() {
    }

    public abstract void a(com.raizlabs.android.dbflow.structure.a.i db);
}
