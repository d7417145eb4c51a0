// Stands in for DBFlow's com.raizlabs.android.dbflow.structure.database.OpenHelper: gives the open database.
package com.raizlabs.android.dbflow.structure.database;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface OpenHelper {
    DatabaseWrapper getDatabase();

    void close();
}
