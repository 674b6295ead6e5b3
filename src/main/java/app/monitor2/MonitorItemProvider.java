/*
 * Binds one SecondNode row: it shows the camera name, styles the check label by camera status and
 * attaches a throttled click handler. The constructor fixes view type 1 and the row layout, which
 * b and c hand back to the adapter, and a does the per-row binding.
 */
package app.monitor2;

import android.graphics.Color;
import android.widget.TextView;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.adapter.monitor.SecondNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import v8.Intrinsics;

public final class MonitorItemProvider extends o7.b_2 {

    public MonitorItemProvider() {
        super();
        this.itemType = 1;
        this.layoutRes = R.layout.item_monitor_section_body;
    }

    @Override
    public int b() {
        return this.itemType;
    }

    @Override
    public int c() {
        return this.layoutRes;
    }

    @Override
    public void a(BaseViewHolder viewHolder, Object obj) {
        com.chad.library.adapter.base.entity.node.BaseNode item = (com.chad.library.adapter.base.entity.node.BaseNode) obj;
        Intrinsics.h(item, "item");
        // The cast throws ClassCastException for any node other than SecondNode, and
        // MonitorAdapter gives type 1 only to SecondNode.
        final SecondNode node = (SecondNode)item;
        viewHolder.setText(R.id.tv_content,(node.getMonitorListResponse()).getCamera_name());
        final TextView tv_check = (TextView)viewHolder.getView(R.id.tvCheck);
        int color;
        int drawable;
        String status = node.getMonitorListResponse().getStatus();
        // Status "1" gets the first color and the normal background; any other status gets red
        // text and the offline background.
        if (Intrinsics.d(status,"1")) {
            color = Color.parseColor("#0F72DF");
            drawable = R.drawable.shape_monitor_item_bg;
        } else {
            color = Color.parseColor("#FF0000");
            drawable = R.drawable.shape_monitor_offline_item_bg;
        }
        tv_check.setTextColor(color);
        tv_check.setBackgroundResource(drawable);
        ViewUtilsKt.setThrottledClickDefault(tv_check, 0L, new SecondNodeClickAction(node, item), 1);
    }

    public final int itemType;
    public final int layoutRes;
}
