/*
 * Maps Option keys to values and is itself a cache Key. Equality and hash come from the map
 * contents. Its digest input is each option's updater, run over the entries in map index order.
 */
package app.imageload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.security.MessageDigest;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key {
  public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap();

  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    for(int i = 0; i < this.values.size(); ++i) {
      Option<?> key = (Option)this.values.keyAt(i);
      Object value = this.values.valueAt(i);
      this.updateDiskCacheKey(key, value, messageDigest);
    }
  }

  @Nullable
  public <T> T get(@NonNull Option<T> option) {
    // indexOfKey tells a stored null apart from a missing entry: a stored null returns null, while
    // an absent option returns its defaultValue.
    return this.values.indexOfKey(option) >= 0 ? (T) this.values.getOrDefault(option, null) : option.defaultValue;
  }

  public void putAll(@NonNull Options other) {
    // Entries from other overwrite any entry here with an equal key.
    this.values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
  }

  public boolean equals(Object o) {
    return o instanceof Options ? this.values.equals(((Options)o).values) : false;
  }

  public int hashCode() {
    return this.values.hashCode();
  }

  public String toString() {
    return "Options{values=" + this.values + '}';
  }

  private  <T> void updateDiskCacheKey(@NonNull Option<T> option, @NonNull Object o, @NonNull MessageDigest digest) {
    // The key's UTF-8 bytes are computed on first use and kept on the Option. Two threads that
    // race here both compute equal bytes.
    if (option.keyBytes == null) {
      option.keyBytes = option.key.getBytes(CHARSET);
    }

    Option.CacheKeyUpdater updater = option.updater;

    updater.update(option.keyBytes, o, digest);
  }
}
