// Stands in for DBFlow's Insert (obfuscated name): INSERT of given columns with bound values.
package c.f.a.a.e.a;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class j {
    final Class<?> table;
    c.f.a.a.e.a.a.a_2[] columns;
    final List<Object> values = new ArrayList<>();
    int rows;

    j(Class<?> table) {
        this.table = table;
    }

    public j a(c.f.a.a.e.a.a.a_2[] columns) {
        this.columns = columns;
        return this;
    }

    public j a(Object... values) {
        this.values.addAll(Arrays.asList(values));
        rows++;
        return this;
    }

    public long c(com.raizlabs.android.dbflow.structure.database.DatabaseWrapper db) {
        StringBuilder b = new StringBuilder("INSERT INTO ").append(FlowManager.f(table)).append('(');
        StringBuilder v = new StringBuilder("(?");
        for (int n = 0; n < columns.length; n++) {
            b.append(n > 0 ? ",`" : "`").append(columns[n].name).append('`');
            if (n > 0) v.append(",?");
        }
        b.append(") VALUES ").append(v).append(')');
        for (int r = 1; r < rows; r++) b.append(',').append(v).append(')');
        return db.execute(b.toString(), values, true);
    }
}
