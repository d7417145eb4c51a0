// Stands in for DBFlow's com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction.
package com.raizlabs.android.dbflow.structure.database.transaction;

public class QueryTransaction extends com.raizlabs.android.dbflow.structure.a.a.o {
    public interface QueryResultSingleCallback<T> {
        void onSingleQueryResult(QueryTransaction transaction, T result);
    }
}
