// Stand-in for the Mapbox annotation plugin's AnnotationManager: the annotations made on one map, in order.
package com.mapbox.mapboxsdk.plugins.annotation;

import java.util.ArrayList;
import java.util.List;

public abstract class AnnotationManager<T> {
    final List<T> annotations = new ArrayList<>();

    T add(T annotation) {
        annotations.add(annotation);
        return annotation;
    }

    public void delete(T annotation) {
        annotations.remove(annotation);
    }

    public void deleteAll() {
        annotations.clear();
    }

    /**
     * Returns a List copy, while the plugin returns a LongSparseArray keyed by id.
     */
    public List<T> getAnnotations() {
        return new ArrayList<>(annotations);
    }
}
