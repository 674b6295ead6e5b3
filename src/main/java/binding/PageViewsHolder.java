/*
 * Holds eleven views for one of five layouts, with kind set by the constructor used. Kind 4 has a
 * LinearLayout root with a button, lists and images. Kind 3 keeps a RelativeLayout in pageLayout
 * along with a card, a list and a ToolbarLayout. Kinds 0 to 2 have ToolbarLayout roots with input,
 * select or text fields. titleView is always a TextView, but the other slots are Object and their
 * classes change by kind: listView is a RecyclerView for kinds 0, 3 and 4, a LinearLayout for 1
 * and a TextView for 2. b() picks the outer view, which for kind 3 is pageLayout rather than
 * rootView.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.base.view.UnitInputLayout;

public final class PageViewsHolder implements e2.a_2 {
    /**
     * Fixed per constructor. b() reads it to decide which field holds the outer view.
     */
    public final int kind;
    public final Object actionView;
    public final Object contentView;
    public final Object footerView;
    public final Object iconView;
    public final Object labelView;
    public final Object listView;
    public final Object pageLayout;
    public final Object rootView;
    public final Object subtitleView;
    public final TextView titleView;
    public final Object valueView;

    public PageViewsHolder(LinearLayout rootView, Button actionView, RecyclerView listView, RecyclerView pageLayout, RecyclerView contentView, TextView titleView, TextView iconView, TextView subtitleView, ImageView labelView, ImageView valueView, ImageView footerView) {
        this.kind = 4;
        this.rootView = rootView;
        this.actionView = actionView;
        this.listView = listView;
        this.pageLayout = pageLayout;
        this.contentView = contentView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.footerView = footerView;
    }

    /**
     * Casts rootView whatever the kind. This is valid for kinds 0 to 3, where rootView is a
     * ToolbarLayout, and throws ClassCastException for kind 4, whose rootView is a LinearLayout.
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
            // Kind 3 is the one layout whose outer view is not rootView. Its RelativeLayout is
            // stored in pageLayout, while rootView holds a ToolbarLayout.
            case 3:
                return (RelativeLayout) this.pageLayout;
            // Reached only by kind 4, whose root is a LinearLayout.
            default:
                return (LinearLayout) this.rootView;
        }
    }

    /**
     * Parameters arrive in a different order from the fields they fill, so call sites must follow
     * this signature and not the field list.
     */
    public PageViewsHolder(RelativeLayout pageLayout, CardView contentView, ImageView iconView, TextView titleView, LinearLayout subtitleView, LinearLayout labelView, RecyclerView listView, ToolbarLayout rootView, TextView valueView, TextView footerView, TextView actionView) {
        this.kind = 3;
        this.pageLayout = pageLayout;
        this.contentView = contentView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
        this.listView = listView;
        this.rootView = rootView;
        this.valueView = valueView;
        this.footerView = footerView;
        this.actionView = actionView;
    }

    public PageViewsHolder(ToolbarLayout rootView, LinearLayoutCompat contentView, LinearLayout iconView, LinearLayout subtitleView, LinearLayout labelView, LinearLayout valueView, FrameLayout footerView, ToolbarLayout pageLayout, LinearLayout listView, LinearLayout actionView, TextView titleView) {
        this.kind = 1;
        this.rootView = rootView;
        this.contentView = contentView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.footerView = footerView;
        this.pageLayout = pageLayout;
        this.listView = listView;
        this.actionView = actionView;
        this.titleView = titleView;
    }

    public PageViewsHolder(ToolbarLayout rootView, LinearLayoutCompat pageLayout, LinearLayoutCompat contentView, ImageView iconView, TextView titleView, TextView subtitleView, TextView labelView, TextView valueView, TextView footerView, TextView listView, TextView actionView) {
        this.kind = 2;
        this.rootView = rootView;
        this.pageLayout = pageLayout;
        this.contentView = contentView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.footerView = footerView;
        this.listView = listView;
        this.actionView = actionView;
    }

    public PageViewsHolder(ToolbarLayout rootView, UnitInputLayout contentView, UnitInputLayout iconView, SelectLayout valueView, SelectLayout footerView, UnitInputLayout subtitleView, TextView titleView, RecyclerView listView, UnitInputLayout labelView, Button actionView, ToolbarLayout pageLayout) {
        this.kind = 0;
        this.rootView = rootView;
        this.contentView = contentView;
        this.iconView = iconView;
        this.valueView = valueView;
        this.footerView = footerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.listView = listView;
        this.labelView = labelView;
        this.actionView = actionView;
        this.pageLayout = pageLayout;
    }
}
