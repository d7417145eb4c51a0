// Stands in for DBFlow's SQLite (obfuscated name): entry points of select, select count, insert and update.
package c.f.a.a.e.a;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Update;

public class t {
    public static Select a() {
        return new Select("*");
    }

    public static Select a(c.f.a.a.e.a.a.a_2... columns) {
        StringBuilder b = new StringBuilder();
        for (c.f.a.a.e.a.a.a_2 c : columns) b.append(b.length() > 0 ? ",`" : "`").append(c.name).append('`');
        return new Select(b.toString());
    }

    public static Select b() {
        return new Select("COUNT(*)");
    }

    public static <T> j a(Class<T> table) {
        return new j(table);
    }

    public static <T> Update<T> b(Class<T> table) {
        return new Update<>(table);
    }
}
