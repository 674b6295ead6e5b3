/*
 * Supplies a value on demand through get; callers see only the Object it returns.
 */
package app.sql;

/** A bound SQL program whose value the merged request action reads. */
public interface SqlProgram {
    Object get();
}
