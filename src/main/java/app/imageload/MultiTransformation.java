/*
 * Applies a non-empty sequence of transformations in order as one transformation. Each output
 * becomes the next input, and intermediate results are recycled. The cache key, equality and hash
 * all follow the sequence in order, so the same steps in a different order form a different key.
 */
package app.imageload;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public class MultiTransformation<T> implements Transformation<T> {
  /**
   * Fixed-size list view over the constructor's array; its order is the order in which the steps
   * are applied.
   */
  public final Collection<? extends Transformation<T>> transformations;

  @SafeVarargs
  public MultiTransformation(@NonNull Transformation<T>... transformations) {
    if (transformations.length == 0) {
      throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
    } else {
      this.transformations = Arrays.asList(transformations);
    }
  }

  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    Iterator iterator = this.transformations.iterator();

    // Every step writes into the same digest in list order.
    while(iterator.hasNext()) {
      Transformation<T> transformation = (Transformation)iterator.next();
      transformation.updateDiskCacheKey(messageDigest);
    }

  }

  @NonNull
  public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
    Resource<T> previous = resource;

    Transformation transformation;
    Resource transformed;
    for(Iterator iterator = this.transformations.iterator(); iterator.hasNext(); previous = transformed) {
      transformation = (Transformation)iterator.next();
      transformed = transformation.transform(context, previous, outWidth, outHeight);
      // An intermediate is recycled only when it is neither the caller's resource nor the newest
      // output. Trace A then B on R: A returns R1, and previous is R, so nothing is recycled. B
      // returns R2, and R1 differs from both, so R1 is recycled and R2 is returned. A step that
      // returns its input unchanged leaves that input alive.
      if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {

        previous.recycle();
      }
    }

    return previous;
  }

  public boolean equals(Object o) {
    if (o instanceof MultiTransformation) {
      MultiTransformation<?> other = (MultiTransformation)o;
      return this.transformations.equals(other.transformations);
    } else {
      return false;
    }
  }

  public int hashCode() {
    return this.transformations.hashCode();
  }
}
