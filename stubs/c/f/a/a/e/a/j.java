// Stands in for DBFlow's Insert (obfuscated name): INSERT of given columns with bound values.
package c.f.a.a.e.a;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Arrays;
import java.util.List;

public class j {
    final Class<?> table;
    c.f.a.a.e.a.a.a_2[] columns;
    List<Object> values;

    j(Class<?> table) {
        this.table = table;
    }

    public j a(c.f.a.a.e.a.a.a_2[] columns) {
        this.columns = columns;
        return this;
    }

    public j a(Object... values) {
        this.values = Arrays.asList(values);
        return this;
    }

    public long c(com.raizlabs.android.dbflow.structure.database.DatabaseWrapper db) {
        StringBuilder b = new StringBuilder("INSERT INTO ").append(FlowManager.f(table)).append('(');
        StringBuilder v = new StringBuilder();
        for (int n = 0; n < columns.length; n++) {
            b.append(n > 0 ? ",`" : "`").append(columns[n].name).append('`');
            v.append(n > 0 ? ",?" : "?");
        }
        return db.execute(b.append(") VALUES (").append(v).append(')').toString(), values, true);
    }
}
