/*
 * Wraps an InputConnection so that committed content is first offered to a callback, with the
 * platform InputContentInfo wrapped in ContentInfoCompat. The wrapped connection gets the commit
 * only when the callback returns false.
 */
package app.ime;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

/**
 * An implementation of InputConnectionWrapper that implements an API of committing content.
 */
public class ContentCommitConnection extends InputConnectionWrapper {
  public final ContentCommitCallback callback;

  public ContentCommitConnection(InputConnection inputConnection, boolean z, ContentCommitCallback contentCommitCallback) {
    super(inputConnection, z);
    this.callback = contentCommitCallback;
  }

  @Override
  public boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
    ContentCommitCallback contentCommitCallback = this.callback;
    // The callback gets null, not a wrapper, when the info is null or the device runs below API
    // 25.
    ContentInfoCompat contentInfo = inputContentInfo != null && Build.VERSION.SDK_INT >= 25
        ? new ContentInfoCompat(new ContentInfoCompat.ContentInfoApi25Impl(inputContentInfo))
        : null;
    // A true result ends handling here, so the wrapped connection never sees the commit.
    if (contentCommitCallback.onCommitContent(contentInfo, i, bundle)) {
      return true;
    }
    return super.commitContent(inputContentInfo, i, bundle);
  }
}
