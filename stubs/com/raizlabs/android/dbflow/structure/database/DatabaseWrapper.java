// Stands in for DBFlow's com.raizlabs.android.dbflow.structure.database.DatabaseWrapper.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseWrapper extends com.raizlabs.android.dbflow.structure.a.i {
}
