package app.imageload;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Writes data to a file, with the given Options.
 */
public interface Encoder<T> {
  /**
   * True when the data was written to file.
   */
  boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
