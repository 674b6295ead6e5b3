/*
 * Keeps the page's root, a nested PreviewBinding for the record block and two buttons. All are
 * final and set once by the constructor, and getRoot returns the root as stored.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import app.binding.PreviewBinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the second page of a finished task's detail: the survey record block and the two PDF download buttons.
 */
public final class TaskedDetail2FragmentBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final PreviewBinding preview;

    /**
     * Both download buttons share a type, so the constructor's argument order alone decides which
     * one is downloadButton1.
     */
    @NonNull
    public final Button downloadButton1;

    @NonNull
    public final Button downloadButton2;

    public TaskedDetail2FragmentBinding(@NonNull View rootView, @NonNull PreviewBinding preview, @NonNull Button downloadButton1, @NonNull Button downloadButton2) {
        this.rootView = rootView;
        this.preview = preview;
        this.downloadButton1 = downloadButton1;
        this.downloadButton2 = downloadButton2;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
