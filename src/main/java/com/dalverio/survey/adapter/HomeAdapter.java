/*
 * Binds the home function grid. The constructor maps each HomePageBean item type to its layout,
 * convert fills headers and function tiles, and one click listener opens the tapped tile's
 * ServiceItem. Dividers need no binding and fall to the default branch.
 */
package com.dalverio.survey.adapter;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.HomePageBean;

import app.viewmodel.ServiceItem;

/**
 * Grid of HomePageBean rows: section headers, dividers and function tiles. A tap on a tile runs
 * its ServiceItem.open; the entries were filtered by their gates before they were added.
 */
public final class HomeAdapter extends BaseMultiItemQuickAdapter {
    public final Fragment fragment;
    /**
     * True when the grid lists every function; the home and work tabs leave it false.
     */
    public final boolean isAll;

    public HomeAdapter(Fragment fragment, boolean isAll) {
        // Starts with no data; rows are supplied later through the adapter's data methods.
        super(null);
        this.fragment = fragment;
        this.isAll = isAll;
        addItemType(HomePageBean.TYPE_DIVIDER, R.layout.item_home_divider);
        addItemType(HomePageBean.TYPE_WHITE_DIVIDER, R.layout.item_home_white_divider);
        addItemType(HomePageBean.TYPE_FUNCTION, R.layout.item_home_function);
        addItemType(HomePageBean.TYPE_HEADER, R.layout.item_home_header);
        setOnItemClickListener((adapter, view, position) -> {
            HomePageBean bean = (HomePageBean) getItem(position);
            // Taps on headers and dividers, and on function beans whose payload is not a
            // ServiceItem, do nothing.
            if (bean.getItemType() == HomePageBean.TYPE_FUNCTION && bean.getAny() instanceof ServiceItem) {
                ((ServiceItem) bean.getAny()).open(view.getContext());
            }
        });
    }

    /**
     * Bit 2 of defaultsMask leaves isAll at its default, false.
     */
    public HomeAdapter(Fragment fragment, boolean isAll, int defaultsMask) {
        // With defaultsMask 3 the bit is set, so isAll becomes false even when true was passed;
        // with 1 or 0 the passed value stays.
        this(fragment, (defaultsMask & 2) == 0 && isAll);
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        HomePageBean bean = (HomePageBean) obj;
        switch (bean.getItemType()) {
            case HomePageBean.TYPE_HEADER:
                // A header with no text shows an empty string instead of "null".
                holder.setText(R.id.tvHomeHeader, bean.getAny() == null ? "" : bean.getAny().toString());
                break;
            case HomePageBean.TYPE_FUNCTION: {
                // Function rows must carry a ServiceItem, as this cast requires.
                ServiceItem item = (ServiceItem) bean.getAny();
                holder.setText(R.id.tvFunctionTitle, item.getTitle());
                holder.setImageResource(R.id.ivFunctionIcon, item.getIconRes());
                int badge = item.getBadgeCount();
                // A count of 0 hides the badge; 120 shows "99+".
                holder.setText(R.id.tvFunctionBadge, badge > 99 ? "99+" : String.valueOf(badge));
                // Negative counts hide the badge too; 99 shows as "99", 100 as "99+".
                holder.setGone(R.id.tvFunctionBadge, badge <= 0);
                break;
            }
            default:
                break;
        }
    }
}
