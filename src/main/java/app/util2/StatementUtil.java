package app.util2;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class StatementUtil {
  /**
   * The statement is closed at once. Whether the connection is still in a transaction is returned.
   */
  public static boolean closeAndCheck(SupportSQLiteDatabase databaseConnection, String str) {
    try {
      databaseConnection.compileStatement(str).close();
    } catch (IOException e) {
      // The statement's close is declared by Closeable; closing a compiled statement does not fail.
      throw new UncheckedIOException(e);
    }
    return databaseConnection.inTransaction();
  }

  /** Same as closeAndCheck, under the name the database helpers call. */
  public static boolean queryInTransaction(SupportSQLiteDatabase databaseConnection, String str) {
    return closeAndCheck(databaseConnection, str);
  }
}
