// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.queriable.AsyncQuery: runs a single-row query off the main thread and hands the result to the callback on the main thread.
package com.raizlabs.android.dbflow.sql.queriable;

import android.os.Handler;
import android.os.Looper;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction.QueryResultSingleCallback;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AsyncQuery<T> {
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    final Where<T> query;
    QueryResultSingleCallback<T> callback;

    public AsyncQuery(Where<T> query) {
        this.query = query;
    }

    public AsyncQuery<T> querySingleResultCallback(QueryResultSingleCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public void execute() {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            T result = query.querySingle();
            if (callback != null) main.post(() -> callback.onSingleQueryResult(new QueryTransaction(), result));
        });
    }
}
