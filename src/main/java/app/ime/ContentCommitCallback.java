package app.ime;

import android.os.Bundle;

/**
 * Receives content an input method commits to a ContentCommitConnection.
 */
public interface ContentCommitCallback {
  /**
   * True when the content was handled; false lets the wrapped connection handle it.
   */
  boolean onCommitContent(ContentInfoCompat contentInfo, int flags, Bundle opts);
}
