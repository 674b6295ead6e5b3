/*
 * Binds three views under one of three layouts, with each constructor stamping viewType 0, 1 or 2
 * so b() can pick the root. For 0 the root is the ToolbarLayout in toolbar, for 1 it is the
 * LinearLayout passed as first, and for 2 it is the first SmartRefreshLayout, which is also stored
 * in toolbar.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalverio.base.view.AVICTabLayout;
import com.dalverio.base.view.ToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ToolbarListHolder implements e2.a_2 {

    // Which constructor built this binding; selects the root view
    public final int viewType;

    public final Object toolbar;
    public final Object first;
    public final Object second;

    public ToolbarListHolder(ToolbarLayout toolbarLayout, AVICTabLayout aviTabLayout, ViewPager viewPager) { 
        this.viewType = 0;

        this.toolbar = toolbarLayout;
        this.first = aviTabLayout;
        this.second = viewPager;
    }

    /**
     * viewType 1 keeps its root in first rather than toolbar; the ToolbarLayout is stored but b()
     * does not return it.
     */
    public ToolbarListHolder(LinearLayout first, LinearLayout second, ToolbarLayout toolbarLayout) {
        this.viewType = 1;

        this.first = first;
        this.second = second;
        this.toolbar = toolbarLayout;
    }

    public ToolbarListHolder(SmartRefreshLayout toolbarLayout, SmartRefreshLayout aviTabLayout, RecyclerView viewPager) { 
        this.viewType = 2;

        this.toolbar = toolbarLayout;
        this.first = aviTabLayout;
        this.second = viewPager;
    }

    @Override
    public View b() {

        switch (this.viewType) {
            case 0:
                return (ToolbarLayout) this.toolbar;
            case 1:
                return (LinearLayout) this.first;
            default:
                // Tag 2 and any other value land here; the cast matches the SmartRefreshLayout
                // that the viewType-2 constructor stores in toolbar.
                return (SmartRefreshLayout) this.toolbar;
        }
    }

}
