/*
 * Holds one shared integer constant, zero, for other code to reference.
 */
package app.api;

public final class DefaultValues {
    public static final int ZERO = 0;
}
