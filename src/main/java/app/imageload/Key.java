/*
 * Contract for cache-key values: each one writes its identity into a MessageDigest and must keep
 * equals and hashCode consistent with it.
 */
package app.imageload;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
  Charset CHARSET = Charset.forName("UTF-8");

  void updateDiskCacheKey(@NonNull MessageDigest messageDigest);

  boolean equals(Object o);

  int hashCode();
}
