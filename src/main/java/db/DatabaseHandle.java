/*
 * Both getters are plain; getDetails returns Object, which callers must cast.
 */
package db;

/** A database the merged handlers read its path and details from. */
public interface DatabaseHandle {
    String getPath();

    Object getDetails();
}
