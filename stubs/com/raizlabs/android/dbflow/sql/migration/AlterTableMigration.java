// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.migration.AlterTableMigration: adds the columns a table lacks.
package com.raizlabs.android.dbflow.sql.migration;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class AlterTableMigration<T> extends BaseMigration {
    final Class<T> table;
    final List<String[]> columns = new ArrayList<>();

    public AlterTableMigration(Class<T> table) {
        this.table = table;
    }

    public AlterTableMigration<T> addColumn(SQLiteType type, String name) {
        columns.add(new String[]{name, "`" + name + "` " + type.name()});
        return this;
    }

    public AlterTableMigration<T> addForeignKeyColumn(SQLiteType type, String name, String reference) {
        columns.add(new String[]{name, "`" + name + "` " + type.name() + " REFERENCES " + reference});
        return this;
    }

    public void migrate(DatabaseWrapper db) {
        String t = FlowManager.getTableName(table);
        try (Cursor c = db.rawQuery("SELECT * FROM " + t + " LIMIT 0", null)) {
            for (String[] col : columns) {
                if (c.getColumnIndex(col[0]) == -1) db.execSQL("ALTER TABLE " + t + " ADD COLUMN " + col[1]);
            }
        }
    }
}
