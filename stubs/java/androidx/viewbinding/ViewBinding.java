/*
 * Stand-in for androidx.viewbinding.ViewBinding (the viewbinding artifact is served only from Google's
 * repository, which this build can't reach): the interface that generated binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
