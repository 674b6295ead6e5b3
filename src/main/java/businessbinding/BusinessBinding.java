/*
 * Minimal ViewBinding: it stores the RelativeLayout root given to the constructor and returns it
 * from getRoot, with no fields for child views.
 */
package businessbinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_business: the layout holds only its root.
 */
public final class BusinessBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public BusinessBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
