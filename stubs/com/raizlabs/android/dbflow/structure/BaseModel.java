// Stands in for DBFlow's com.raizlabs.android.dbflow.structure.BaseModel.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;

public class BaseModel extends c_2 {

    /** Runs the model's save off the main thread, on the executor of the asynchronous queries. */
    public AsyncModel async() {
        return new AsyncModel(this);
    }

    public static class AsyncModel {
        private final BaseModel model;

        AsyncModel(BaseModel model) {
            this.model = model;
        }

        public void save() {
            AsyncQuery.EXECUTOR.execute(model::save);
        }
    }
}
