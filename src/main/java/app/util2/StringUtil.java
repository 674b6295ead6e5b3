/*
 * Joins a string, a TableInfo, a string and a TableInfo, in order, using each TableInfo's toString
 * text.
 */
package app.util2;

import androidx.room.util.TableInfo;

public final class StringUtil {
  public static String concat(String str, TableInfo s, String str2, TableInfo s2) {
    return str + s + str2 + s2;
  }
}
