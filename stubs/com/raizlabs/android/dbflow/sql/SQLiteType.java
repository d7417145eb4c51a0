// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.SQLiteType.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    INTEGER, TEXT
}
