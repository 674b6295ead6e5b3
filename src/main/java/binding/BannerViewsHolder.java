/*
 * Holds the views of one of six layouts, and kind records which constructor filled them: 0 for a
 * RelativeLayout root, 1 to 4 for ToolbarLayout roots, and 5 for a LinearLayout root. The three
 * view slots are typed Object, so a caller has to know kind before casting them. For example,
 * listView is a RecyclerView for kinds 1, 3 and 5 but a Banner for kind 4. b() returns the root
 * view, going through getToolbar() for the toolbar-rooted kinds.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.ToolbarLayout;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class BannerViewsHolder implements e2.a_2 {
    /**
     * Set once by the constructor that ran. b() switches on it to choose the cast for the root
     * view.
     */
    public final int kind;
    public final Object rootView;
    public final Object listView;
    public final Object refreshLayout;

    public BannerViewsHolder(LinearLayout rootView, RecyclerView listView, SmartRefreshLayout refreshLayout) {
        this.kind = 5;
        this.rootView = rootView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Every branch casts rootView the same way, so this only succeeds for kinds 1 to 4. On a kind
     * 0 or kind 5 holder the cast throws ClassCastException.
     */
    public ToolbarLayout getToolbar() {
        switch (this.kind) {
            case 1:
                return (ToolbarLayout) this.rootView;
            case 2:
                return (ToolbarLayout) this.rootView;
            case 3:
                return (ToolbarLayout) this.rootView;
            default:
                return (ToolbarLayout) this.rootView;
        }
    }

    @Override
    public View b() {
        switch (this.kind) {
            case 0:
                return (RelativeLayout) this.rootView;
            case 1:
                return getToolbar();
            case 2:
                return getToolbar();
            case 3:
                return getToolbar();
            case 4:
                return getToolbar();
            // Only kind 5 reaches this branch, since the constructors set kind to 0 through 5 and
            // the other five values are handled above.
            default:
                return (LinearLayout) this.rootView;
        }
    }

    public BannerViewsHolder(RelativeLayout rootView, AppCompatImageView listView, AAChartView refreshLayout) {
        this.kind = 0;
        this.rootView = rootView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    public BannerViewsHolder(ToolbarLayout rootView, EditText listView, RecyclerView refreshLayout) {
        this.kind = 2;
        this.rootView = rootView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    public BannerViewsHolder(ToolbarLayout rootView, RecyclerView listView, ToolbarLayout refreshLayout) {
        this.kind = 1;
        this.rootView = rootView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    public BannerViewsHolder(ToolbarLayout rootView, RecyclerView listView, SmartRefreshLayout refreshLayout) {
        this.kind = 3;
        this.rootView = rootView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    public BannerViewsHolder(ToolbarLayout rootView, Banner listView, ToolbarLayout refreshLayout) {
        this.kind = 4;
        this.rootView = rootView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }
}
