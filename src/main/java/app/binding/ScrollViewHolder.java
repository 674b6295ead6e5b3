/*
 * Holds the views of several screen layouts in seven Object slots whose names describe their
 * contents only for some layouts, with each constructor stamping a viewType from 1 to 5. Which
 * widget lands in which slot depends on the constructor: for viewType 5, toolbar holds a
 * ScrollView and the other six slots hold RecyclerViews, and for viewType 3, recyclerView holds a
 * TextView. b() picks the root from viewType, using getToolbarLayout() for 1 and 2, the frame slot
 * for 3 and getScrollView() for 4 and 5; both getters cast the toolbar slot.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.ToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ScrollViewHolder implements e2.a_2 {
    public final Object toolbar;
    public final Object frame;
    public final Object titleView;
    public final Object subtitleView;
    public final Object button;
    public final Object recyclerView;
    public final Object refreshLayout;

    // Which constructor built this binding; selects the root view
    public final int viewType;

    /**
     * viewType 1: button holds the EditText and subtitleView the AppCompatButton, so the field
     * names do not match their contents for this tag.
     */
    public ScrollViewHolder(ToolbarLayout toolbarLayout, Button cancelButton, AppCompatImageView imageView, AppCompatButton actionButton, EditText editText, RecyclerView list, SmartRefreshLayout smartRefreshLayout) {
        this.viewType = 1;

        this.toolbar = toolbarLayout;
        this.frame = cancelButton;
        this.titleView = imageView;
        this.subtitleView = actionButton;
        this.button = editText;
        this.recyclerView = list;
        this.refreshLayout = smartRefreshLayout;
    }

    public ScrollViewHolder(ToolbarLayout toolbarLayout, Button cancelButton, Button actionButton, RecyclerView list, SmartRefreshLayout smartRefreshLayout, TextView textView, TextView textView2) {
        this.viewType = 2;

        this.toolbar = toolbarLayout;
        this.frame = cancelButton;
        this.button = actionButton;
        this.recyclerView = list;
        this.refreshLayout = smartRefreshLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    /**
     * viewType 5: the ScrollView stored in toolbar is what b() returns, through getScrollView().
     */
    public ScrollViewHolder(ScrollView scrollView, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, RecyclerView recyclerView4, RecyclerView recyclerView5, RecyclerView recyclerView6) {
        this.viewType = 5;

        this.toolbar = scrollView;
        this.frame = recyclerView;
        this.titleView = recyclerView2;
        this.subtitleView = recyclerView3;
        this.button = recyclerView4;
        this.recyclerView = recyclerView5;
        this.refreshLayout = recyclerView6;
    }

    /**
     * viewType 3 is the only tag whose root is frame, a FrameLayout; the ToolbarLayout stored in
     * toolbar is not what b() returns for this tag.
     */
    public ScrollViewHolder(FrameLayout frameLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, RecyclerView recyclerView, ToolbarLayout toolbarLayout) {
        this.viewType = 3;

        this.frame = frameLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.button = textView3;
        this.recyclerView = textView4;
        this.refreshLayout = recyclerView;
        this.toolbar = toolbarLayout;
    }

    /**
     * viewType 4: frame holds a PreviewBinding rather than a widget, so it must not be cast to a
     * View type.
     */
    public ScrollViewHolder(ScrollView scrollView, PreviewBinding frame, RecyclerView button, TextView titleView, ImageView recyclerView, ImageView refreshLayout,
            TextView subtitleView) {

        this.viewType = 4;

        this.toolbar = scrollView;
        this.frame = frame;
        this.button = button;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.subtitleView = subtitleView;
    }

    @Override
    public View b() {

        // Tags 4 and 5 both reach getScrollView(), which casts toolbar, the slot that holds the
        // ScrollView for those two constructors.
        switch (this.viewType) {
            case 0:
                return this.getToolbarLayout();
            case 1:
                return this.getToolbarLayout();
            case 2:
                return this.getToolbarLayout();
            case 3:
                return (FrameLayout) this.frame;
            case 4:
                return this.getScrollView();
            default:
                return this.getScrollView();
        }
    }

    /**
     * All branches cast toolbar, which holds a ToolbarLayout only for tags 1, 2 and 3.
     */
    public ToolbarLayout getToolbarLayout() {

        switch (this.viewType) {
            case 0:
                return (ToolbarLayout) this.toolbar;
            case 1:
                return (ToolbarLayout) this.toolbar;
            default:
                return (ToolbarLayout) this.toolbar;
        }
    }

    /**
     * Both branches cast toolbar, which holds a ScrollView only for tags 4 and 5.
     */
    public ScrollView getScrollView() {

        switch (this.viewType) {
            case 4:
                return (ScrollView) this.toolbar;
            default:
                return (ScrollView) this.toolbar;
        }
    }

}
