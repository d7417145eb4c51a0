// Stands in for DBFlow's OperatorGroup (obfuscated name): conditions joined by AND / OR.
package c.f.a.a.e.a;

import java.util.ArrayList;
import java.util.List;

public class q implements s {
    final List<s> conditions = new ArrayList<>();
    final List<String> joins = new ArrayList<>();

    public static q n() {
        return new q();
    }

    public q a(s condition) {
        return add(condition, " AND ");
    }

    public q b(s condition) {
        return add(condition, " OR ");
    }

    private q add(s condition, String join) {
        conditions.add(condition);
        joins.add(join);
        return this;
    }

    public void a(StringBuilder sql, List<Object> args) {
        if (conditions.isEmpty()) {
            sql.append('1');
            return;
        }
        sql.append('(');
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) sql.append(joins.get(i));
            conditions.get(i).a(sql, args);
        }
        sql.append(')');
    }
}
