// Stands in for DBFlow's com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseHelperListener {
}
