/*
 * getResult returns a bare Object, which readers cast to the type they expect.
 */
package db;

/** A compiled statement whose result the merged handler reads. */
public interface DatabaseStatement {
    Object getResult();
}
