// Stand-in for androidx.viewbinding.ViewBindings (h = findChildViewById): the shrunk name d.e_2 that the decompiled code calls, delegating to the real library.
package d;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class e_2 {
    private e_2() {
    }

    public static <T extends View> T h(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
