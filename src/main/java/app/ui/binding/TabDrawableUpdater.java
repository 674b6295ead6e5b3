/*
 * Callback given a tab position that redraws the compound drawables of each title view in an
 * AVICTabLayout. The tab at that position gets its TabItem's selected set (start1, top1, end1,
 * bottom1), and every other tab gets its normal set (start, top, end, bottom). The enabled flag,
 * the tab list and a selected index are captured at construction and decide whether anything is
 * redrawn at all.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalverio.base.view.AVICTabLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TabDrawableUpdater extends Lambda implements Function1 {
    public final boolean $enabled;
    public final int $selectedIndex;
    public final AVICTabLayout $tabLayout;
    public final List<TabItem> $tabs;

    public TabDrawableUpdater(boolean z, List<TabItem> list, int i, AVICTabLayout aVICTabLayout) {
        super(1);
        this.$enabled = z;
        this.$tabs = list;
        this.$selectedIndex = i;
        this.$tabLayout = aVICTabLayout;
    }

    @Override
    public Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        // Redraws only when $enabled is false and the tab at $selectedIndex reports
        // hasInnerPadding; otherwise the call returns without change. $selectedIndex must be a
        // valid index into $tabs, or get throws.
        if (!this.$enabled && this.$tabs.get(this.$selectedIndex).hasInnerPadding()) {
            Iterable iterable = this.$tabLayout.titleViews;
            List<TabItem> tabs = this.$tabs;
            int i = 0;
            // The tab at the given position shows its selected drawables, all others their normal ones
            for (Object item : iterable) {
                int next = i + 1;
                if (i < 0) {
                    com.blankj.utilcode.util.f_2.v();
                    throw null;
                }
                AppCompatTextView textView = (AppCompatTextView) item;
                // Title views and tabs are paired by position, so $tabs needs at least as many
                // entries as titleViews. Example: position 1 with three tabs gives tab 1 its
                // selected drawables and tabs 0 and 2 their normal ones.
                TabItem tab = tabs.get(i);
                int left;
                int top;
                int right;
                int bottom;
                if (i == intValue) {
                    left = tab.start1;
                    top = tabs.get(i).top1;
                    right = tabs.get(i).end1;
                    bottom = tabs.get(i).bottom1;
                } else {
                    left = tab.start;
                    top = tabs.get(i).top;
                    right = tabs.get(i).end;
                    bottom = tabs.get(i).bottom;
                }
                // The four values are drawable resource ids for the left, top, right and bottom
                // sides; an id of 0 leaves that side without a drawable.
                textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
                i = next;
            }
        }
        return Unit.INSTANCE;
    }
}
