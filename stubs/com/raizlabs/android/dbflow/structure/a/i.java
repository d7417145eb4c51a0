// Stands in for DBFlow's DatabaseWrapper (obfuscated name).
package com.raizlabs.android.dbflow.structure.a;

public interface i extends com.raizlabs.android.dbflow.structure.database.DatabaseWrapper {
}
