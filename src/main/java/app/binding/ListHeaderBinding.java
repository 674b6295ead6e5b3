/*
 * Holds a LinearLayoutCompat root and two RecyclerViews; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListHeaderBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final RecyclerView topList;
    public final RecyclerView bottomList;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The two TextView arguments are accepted but not stored; the first RecyclerView becomes
     * topList and the second bottomList.
     */
    public ListHeaderBinding(
            LinearLayoutCompat root,
            TextView rootContainer,
            TextView recyclerView,
            RecyclerView container,
            RecyclerView recyclerView1) {
        this.root = root;
        this.topList = container;
        this.bottomList = recyclerView1;
    }
}
