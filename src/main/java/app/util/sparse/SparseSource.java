package app.util.sparse;

/**
 * Source of sparse map data handed to a DrawableEncoder together with a map projection.
 */
public interface SparseSource {
}
