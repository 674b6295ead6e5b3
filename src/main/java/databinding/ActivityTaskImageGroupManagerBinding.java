/*
 * Joins the photo-group screen's root with the binding of its included refreshable list, exposed
 * as content.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.binding2.RefreshListBinding;

/**
 * Views of the photo-group screen: its root and the included refreshable list.
 */
public final class ActivityTaskImageGroupManagerBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final RefreshListBinding content;

    /**
     * Stores both references as given; no views are looked up here.
     */
    public ActivityTaskImageGroupManagerBinding(@NonNull View rootView, @NonNull RefreshListBinding content) {
        this.rootView = rootView;
        this.content = content;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
