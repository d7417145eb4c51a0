// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver.
package com.raizlabs.android.dbflow.sql.saveable;

public class AutoIncrementModelSaver<T> extends ModelSaver<T> {
}
