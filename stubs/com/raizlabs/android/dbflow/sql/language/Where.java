// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.language.Where (also serves as the From of a select).
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Where<T> extends c.f.a.a.e.a.e_2<T> {
    Where(Class<T> table, String columns) {
        super(table, columns);
    }

    public Where<T> where(SQLOperator... conditions) {
        for (SQLOperator c : conditions) a((c.f.a.a.e.a.s) c);
        return this;
    }

    public Where<T> orderBy(c.f.a.a.e.a.a.a_2 column, boolean ascending) {
        a(column, ascending);
        return this;
    }

    public List<T> queryList() {
        return i();
    }
}
