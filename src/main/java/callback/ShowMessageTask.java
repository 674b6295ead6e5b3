/*
 * Reads popup.message when it runs, not when it is built, so the text view shows the message as it
 * is at that moment. It must run on the thread that owns the view.
 */
package callback;

import android.widget.TextView;

import com.dalverio.base.dialog.LoadingPopup;

/**
 * Posted by the loading popup: shows its current message in the given text view.
 */
public final class ShowMessageTask implements Runnable {
    private final TextView textView;
    private final LoadingPopup popup;

    public ShowMessageTask(TextView textView, LoadingPopup popup) {
        this.textView = textView;
        this.popup = popup;
    }

    @Override
    public void run() {
        textView.setText(popup.message);
    }
}
