// Stands in for DBFlow's AlterTableMigration (obfuscated name): adds the columns a table lacks.
package c.f.a.a.e.b;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

public class a_2<T> extends b_2 {
    final Class<T> table;
    final List<String[]> columns = new ArrayList<>();

    public a_2(Class<T> table) {
        this.table = table;
    }

    public a_2<T> a(c.f.a.a.e.g_2 type, String name) {
        columns.add(new String[]{name, "`" + name + "` " + type.name()});
        return this;
    }

    public a_2<T> a(c.f.a.a.e.g_2 type, String name, String reference) {
        columns.add(new String[]{name, "`" + name + "` " + type.name() + " REFERENCES " + reference});
        return this;
    }

    public void a(com.raizlabs.android.dbflow.structure.a.i db) {
        String t = FlowManager.f(table);
        try (Cursor c = db.rawQuery("SELECT * FROM " + t + " LIMIT 0", null)) {
            for (String[] col : columns) {
                if (c.getColumnIndex(col[0]) == -1) db.execSQL("ALTER TABLE " + t + " ADD COLUMN " + col[1]);
            }
        }
    }
}
