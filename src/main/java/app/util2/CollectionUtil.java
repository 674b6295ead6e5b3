package app.util2;

import java.util.HashMap;
import java.util.HashSet;

import androidx.room.util.TableInfo;

public final class CollectionUtil {
  /**
   * The returned set is new and empty, and i only sets its initial capacity. A negative i throws.
   */
  public static HashSet putAndCreateSet(HashMap map, String str, TableInfo.Column column, int i) {
    map.put(str, column);
    return new HashSet(i);
  }

  /** Same as putAndCreateSet, under the name the database helpers call. */
  public static HashSet putColumn(HashMap map, String str, TableInfo.Column column, int i) {
    return putAndCreateSet(map, str, column, i);
  }

  /** Same as putAndCreateSet, under the name the database helpers call. */
  public static HashSet putAndNewSet(HashMap map, String str, TableInfo.Column column, int i) {
    return putAndCreateSet(map, str, column, i);
  }
}
