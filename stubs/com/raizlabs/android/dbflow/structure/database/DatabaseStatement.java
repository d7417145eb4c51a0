// Stands in for DBFlow's com.raizlabs.android.dbflow.structure.database.DatabaseStatement.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseStatement extends com.raizlabs.android.dbflow.structure.a.g_2 {
}
