// Stands in for DBFlow's DatabaseStatement (copy in the obfuscated package).
package com.raizlabs.android.dbflow.structure.a;

public interface DatabaseStatement extends com.raizlabs.android.dbflow.structure.database.DatabaseStatement {
}
