// Stands in for DBFlow's com.raizlabs.android.dbflow.structure.database.transaction.ITransaction.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface ITransaction {
    void execute(DatabaseWrapper wrapper);
}
