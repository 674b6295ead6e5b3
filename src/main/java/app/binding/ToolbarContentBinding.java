/*
 * Wraps one already inflated view and returns it from getRoot; no child is searched or stored, so
 * views inside it must be found by the caller.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * View holder of a layout included into another binding's layout; it keeps just the included root.
 */
public final class ToolbarContentBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    public ToolbarContentBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
