// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.language.SQLite.
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {
    public static Select select() {
        return new Select("*");
    }
}
