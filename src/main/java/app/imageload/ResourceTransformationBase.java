/*
 * An encoder for resources that also reports which EncodeStrategy applies for the given options.
 */
package app.imageload;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformationBase<T> extends Encoder<Resource<T>> {
  @NonNull
  com.bumptech.glide.load.EncodeStrategy getEncoder(@NonNull Options options);
}
