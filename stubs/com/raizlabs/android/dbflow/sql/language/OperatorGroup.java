// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.language.OperatorGroup: conditions joined by AND / OR.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {
    final List<SQLOperator> conditions = new ArrayList<>();
    final List<String> joins = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator condition) {
        return add(condition, " AND ");
    }

    public OperatorGroup or(SQLOperator condition) {
        return add(condition, " OR ");
    }

    private OperatorGroup add(SQLOperator condition, String join) {
        conditions.add(condition);
        joins.add(join);
        return this;
    }

    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        if (conditions.isEmpty()) {
            sql.append('1');
            return;
        }
        sql.append('(');
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) sql.append(joins.get(i));
            conditions.get(i).appendConditionToQuery(sql, args);
        }
        sql.append(')');
    }
}
