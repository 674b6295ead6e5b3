/*
 * Holds nine views for one of four screen layouts, and kind records which constructor filled them.
 * Kind 3 has a LinearLayoutCompat root with a button, text and edit fields. Kind 2 is a toolbar
 * with UnitInputLayout fields, kind 0 a toolbar with a chart, a refresh layout, a footer and a
 * list, and kind 1 a toolbar with a banner, tabs and a pager. Only titleView has a fixed type.
 * Every other slot is an Object whose real class depends on kind, so callers cast by kind. b()
 * returns the root view, delegating to getToolbar() for the toolbar-rooted kinds.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalverio.base.view.AVICTabLayout;
import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.base.view.UnitInputLayout;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class ChartViewsHolder implements e2.a_2 {
    /**
     * For 0, 1 or 2, rootView is a ToolbarLayout. For 3, it is a LinearLayoutCompat.
     */
    public final int kind;
    public final Object actionView;
    public final Object chartView;
    public final Object contentLayout;
    public final Object footerView;
    public final Object imageView;
    public final Object listLayout;
    public final Object refreshLayout;
    public final Object rootView;
    /**
     * Typed TextView because every constructor passes a TextView here, unlike the other slots.
     */
    public final TextView titleView;

    public ChartViewsHolder(LinearLayoutCompat rootView, Button actionView, TextView titleView, TextView contentLayout, EditText chartView, EditText imageView, TextView refreshLayout, TextView footerView, TextView listLayout) {
        this.kind = 3;
        this.rootView = rootView;
        this.actionView = actionView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.chartView = chartView;
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
        this.footerView = footerView;
        this.listLayout = listLayout;
    }

    /**
     * All branches perform the same cast. It works for kinds 0 to 2 and throws ClassCastException
     * for kind 3, whose root is a LinearLayoutCompat.
     */
    public ToolbarLayout getToolbar() {
        switch (this.kind) {
            case 0:
                return (ToolbarLayout) this.rootView;
            case 1:
                return (ToolbarLayout) this.rootView;
            default:
                return (ToolbarLayout) this.rootView;
        }
    }

    @Override
    public View b() {
        switch (this.kind) {
            case 0:
                return getToolbar();
            case 1:
                return getToolbar();
            case 2:
                return getToolbar();
            // Only kind 3 falls through to here.
            default:
                return (LinearLayoutCompat) this.rootView;
        }
    }

    public ChartViewsHolder(ToolbarLayout rootView, Button actionView, ImageView imageView, TextView titleView, UnitInputLayout contentLayout, UnitInputLayout chartView, UnitInputLayout refreshLayout, UnitInputLayout footerView, UnitInputLayout listLayout) {
        this.kind = 2;
        this.rootView = rootView;
        this.actionView = actionView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.chartView = chartView;
        this.refreshLayout = refreshLayout;
        this.footerView = footerView;
        this.listLayout = listLayout;
    }

    /**
     * In this layout actionView is a second ToolbarLayout, not a Button as in kinds 2 and 3, so
     * casts on actionView must check kind first.
     */
    public ChartViewsHolder(ToolbarLayout rootView, RelativeLayout contentLayout, AAChartView chartView, ImageView imageView, SmartRefreshLayout refreshLayout, TextView titleView, LinearLayout footerView, RecyclerView listLayout, ToolbarLayout actionView) {
        this.kind = 0;
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.chartView = chartView;
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.footerView = footerView;
        this.listLayout = listLayout;
        this.actionView = actionView;
    }

    public ChartViewsHolder(ToolbarLayout rootView, TextView titleView, Banner actionView, AVICTabLayout contentLayout, TextView chartView, LinearLayoutCompat imageView, ViewPager refreshLayout, LinearLayoutCompat footerView, TextView listLayout) {
        this.kind = 1;
        this.rootView = rootView;
        this.titleView = titleView;
        this.actionView = actionView;
        this.contentLayout = contentLayout;
        this.chartView = chartView;
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
        this.footerView = footerView;
        this.listLayout = listLayout;
    }
}
