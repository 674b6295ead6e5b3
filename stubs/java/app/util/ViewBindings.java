// Stand-in for androidx.viewbinding.ViewBindings (findChildViewById, findChildView, find = findChildViewById): the shrunk name app.util.ViewBindings that the decompiled code calls, delegating to the real library.
package app.util;

import android.view.View;


public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T find(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
