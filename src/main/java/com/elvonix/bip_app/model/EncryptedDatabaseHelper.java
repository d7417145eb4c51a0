package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sqlcipher.SQLCipherOpenHelper;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Encrypted database open helper that supplies the database password and
 * switches the journal to write-ahead logging when the database is opened.
 */
public class EncryptedDatabaseHelper extends SQLCipherOpenHelper {
  private static String databasePassword = "DATABASE_PASSWORD_PLACEHOLDER";

  public EncryptedDatabaseHelper(DatabaseDefinition holder, DatabaseHelperListener callback, String password) {
    super(holder, callback);
    // A null password keeps the previously stored value. The field is static, so it applies to
    // every instance.
    if (password != null) databasePassword = password;
  }

  @Override
  protected String getCipherSecret() {
    return databasePassword;
  }

  @Override
  public void onOpen(SQLiteDatabase database) {
    // The journal mode is switched before the superclass open handling runs.
    database.rawExecSQL("PRAGMA journal_mode=WAL;");
    super.onOpen(database);
  }
}
