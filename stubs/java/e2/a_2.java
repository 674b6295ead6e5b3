// Stand-in for androidx.viewbinding.ViewBinding (b = getRoot): the shrunk name e2.a_2 that the decompiled code calls, delegating to the real library.
package e2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {
    View b();

    @Override
    default View getRoot() {
        return b();
    }
}
