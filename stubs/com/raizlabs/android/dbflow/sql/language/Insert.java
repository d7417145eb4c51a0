// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.language.Insert: INSERT of given columns with bound values.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Insert {
    final Class<?> table;
    IProperty[] columns;
    final List<Object> values = new ArrayList<>();
    int rows;

    Insert(Class<?> table) {
        this.table = table;
    }

    public Insert columns(IProperty[] columns) {
        this.columns = columns;
        return this;
    }

    public Insert values(Object... values) {
        this.values.addAll(Arrays.asList(values));
        rows++;
        return this;
    }

    public long executeInsert(com.raizlabs.android.dbflow.structure.database.DatabaseWrapper db) {
        StringBuilder b = new StringBuilder("INSERT INTO ").append(FlowManager.getTableName(table)).append('(');
        StringBuilder v = new StringBuilder("(?");
        for (int n = 0; n < columns.length; n++) {
            b.append(n > 0 ? ",`" : "`").append(columns[n].getCursorKey()).append('`');
            if (n > 0) v.append(",?");
        }
        b.append(") VALUES ").append(v).append(')');
        for (int r = 1; r < rows; r++) b.append(',').append(v).append(')');
        return db.execute(b.toString(), values, true);
    }
}
