// Stands in for DBFlow's com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction and its single-result callback.
package com.raizlabs.android.dbflow.structure.database.transaction;

public class QueryTransaction {
    public interface QueryResultSingleCallback<T> {
        void onSingleQueryResult(QueryTransaction transaction, T result);
    }
}
