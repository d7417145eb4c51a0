// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.language.Update: UPDATE ... SET.
package com.raizlabs.android.dbflow.sql.language;

public class Update<T> {
    final Class<T> table;

    public Update(Class<T> table) {
        this.table = table;
    }

    public c.f.a.a.e.a.y<T> a(c.f.a.a.e.a.s... sets) {
        return new c.f.a.a.e.a.y<>(table, null, sets);
    }
}
