/*
 * A named, typed setting with a default value and a hook that writes its value into a cache-key
 * digest. Equality and hashing use only the key string, so an Options map holds one entry per key
 * whatever the default or updater.
 */
package app.imageload;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.util.Objects;

public final class Option<T> {
  /**
   * Writes nothing, so options built through of() never change a disk cache key.
   */
  public static final Option.CacheKeyUpdater<Object> EMPTY_UPDATER = new Option.CacheKeyUpdater<Object>() {
    public void update(@NonNull byte[] keyBytes, @Nullable Object value, @NonNull MessageDigest messageDigest) {
    }
  };
  public final T defaultValue;
  public final Option.CacheKeyUpdater<T> updater;
  public final String key;
  /**
   * The key's encoded bytes, filled in once by Options and then reused. volatile lets other
   * threads see the stored array.
   */
  public volatile byte[] keyBytes;

  @NonNull
  public static <T> Option<T> of(@NonNull String key, @Nullable T defaultValue) {
    return new Option(key, defaultValue, EMPTY_UPDATER);
  }

  public Option(@NonNull String key, @Nullable T defaultValue, @NonNull Option.CacheKeyUpdater<T> updater) {
    // TextUtils.isEmpty is true for both null and "", so either is rejected.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    } else {
      this.key = key;
      this.defaultValue = defaultValue;
      this.updater = Objects.requireNonNull(updater, "Argument must not be null");
    }
  }

  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option)o;
      return this.key.equals(other.key);
    } else {
      return false;
    }
  }

  public int hashCode() {
    return this.key.hashCode();
  }

  public String toString() {
    return "Option{key='" + this.key + '\'' + '}';
  }

  public interface CacheKeyUpdater<T> {
    void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
  }
}
