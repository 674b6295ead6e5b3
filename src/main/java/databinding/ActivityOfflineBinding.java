/*
 * Joins the offline screen's root with the binding of its included refreshable list, so the screen
 * reaches the list's views through listLayout.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.binding2.RefreshListBinding;

/**
 * Views of the pending-upload (offline cases) screen: its root and the included refreshable list.
 */
public final class ActivityOfflineBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final RefreshListBinding listLayout;

    /**
     * Both values are stored as given; the caller builds the list binding before this one.
     */
    public ActivityOfflineBinding(@NonNull View rootView, @NonNull RefreshListBinding listLayout) {
        this.rootView = rootView;
        this.listLayout = listLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
