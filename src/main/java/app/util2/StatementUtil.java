package app.util2;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class StatementUtil {
  /**
   * The statement is closed at once. Only the connection's isReady state is returned.
   */
  public static boolean closeAndCheck(SupportSQLiteDatabase databaseConnection, String str) {
    databaseConnection.compileStatement(str).close();
    return databaseConnection.isReady();
  }
}
