package app.util2;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class StatementUtil {
  /**
   * The statement is closed at once. Whether the connection is still in a transaction is returned.
   */
  public static boolean closeAndCheck(SupportSQLiteDatabase databaseConnection, String str) {
    databaseConnection.compileStatement(str).close();
    return databaseConnection.inTransaction();
  }

  /** Same as closeAndCheck, under the name the database helpers call. */
  public static boolean queryInTransaction(SupportSQLiteDatabase databaseConnection, String str) {
    return closeAndCheck(databaseConnection, str);
  }
}
