// Stands in for DBFlow's AsyncQuery (obfuscated name): runs a single-row query off the main thread and hands the result to the callback on the main thread.
package c.f.a.a.e.c;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.structure.a.a.o;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class a_2<T> {
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    final c.f.a.a.e.a.y<T> query;
    o.d_2<T> callback;

    public a_2(c.f.a.a.e.a.y<T> query) {
        this.query = query;
    }

    public a_2<T> a(o.d_2<T> callback) {
        this.callback = callback;
        return this;
    }

    public a_2<T> a(QueryTransaction.QueryResultSingleCallback<T> callback) {
        this.callback = (t, r) -> callback.onSingleQueryResult((QueryTransaction) t, r);
        return this;
    }

    public void b() {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            T result = query.j();
            if (callback != null) main.post(() -> callback.a(new QueryTransaction(), result));
        });
    }
}
