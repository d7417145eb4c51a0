// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.language.SQLOperator: a condition that writes its SQL with "?" and adds its values (appendConditionToQuery here takes the SQL and its values).
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    void appendConditionToQuery(StringBuilder sql, List<Object> args);
}
