/*
 * A cache key that also maps a resource to a new one for a target width and height, so its
 * identity feeds the key of transformed output.
 */
package app.imageload;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {
  @NonNull
  Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
