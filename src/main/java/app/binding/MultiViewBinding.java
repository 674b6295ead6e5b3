/*
 * Holds one of three view layouts in shared untyped slots, with kind recording which constructor
 * filled them so getRoot knows how to cast the first slot. Kind 0 is rooted at a toolbar view;
 * kinds 1 and 2 are rooted at a LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import com.dalverio.base.view.AVICTabLayout;
import com.dalverio.base.view.ToolbarLayout;

public final class MultiViewBinding implements ViewBinding {

    public final Object first, second, third;
    /**
     * Set to 0, 1 or 2 by exactly one constructor and never changed; getRoot switches on it to
     * pick the cast for first.
     */
    public final int kind;

    public MultiViewBinding(ToolbarLayout rootView, RefreshListBinding refreshList,
                            ToolbarLayout toolbar) {
        kind = 0;
        this.first = rootView;
        this.second = refreshList;
        this.third = toolbar;
    }

    /**
     * Kind 1 stores the tab layout in third and the pager in second, the reverse of the argument
     * order, so readers of the slots must follow this mapping.
     */
    public MultiViewBinding(LinearLayout rootView, AVICTabLayout tabLayout, ViewPager viewPager) {
        kind = 1;
        this.first = rootView;
        this.third = tabLayout;
        this.second = viewPager;
    }

    public MultiViewBinding(LinearLayout rootView, RecyclerView recyclerView, TextView textView) {
        kind = 2;
        this.first = rootView;
        this.third = recyclerView;
        this.second = textView;
    }

    /**
     * Casts first to LinearLayout whatever kind is; only the kind 1 and 2 constructors store a
     * LinearLayout there.
     */
    public LinearLayout getLayout() {
        switch (kind) {
            case 1:
            case 2:
            default:
                return (LinearLayout) first;
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return (ToolbarLayout) first;
            case 1:
                return getLayout();
            case 2:
            default:
                return getLayout();
        }
    }
}
