// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.language.SQLite: entry points of select, select count, insert and update.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {
    public static Select select() {
        return new Select("*");
    }

    /**
     * An empty array yields an empty column list here, while DBFlow's Select falls back to all
     * columns.
     */
    public static Select select(IProperty... columns) {
        StringBuilder b = new StringBuilder();
        for (IProperty c : columns) b.append(b.length() > 0 ? ",`" : "`").append(c.getCursorKey()).append('`');
        return new Select(b.toString());
    }

    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }

    public static <T> Insert insert(Class<T> table) {
        return new Insert(table);
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }
}
