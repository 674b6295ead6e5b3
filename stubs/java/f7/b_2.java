// Stand-in for com.chad.library.adapter.base.BaseNodeAdapter (b = getItemType, e = expandOrCollapse$default): the shrunk name f7.b_2 that the decompiled code calls, delegating to the real library.
package f7;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public abstract class b_2 extends BaseNodeAdapter {
    public b_2() {
        super();
    }

    /** The Kotlin default-argument constructor: mask bit 1 = no initial node list. */
    public b_2(List<BaseNode> nodeList, int mask) {
        super((mask & 1) != 0 ? null : nodeList);
    }

    /** getItemType */
    public abstract int b(List<? extends BaseNode> data, int position);

    @Override
    protected final int getItemType(List<? extends BaseNode> data, int position) {
        return b(data, position);
    }

    /**
     * expandOrCollapse$default: mask bit 2 = animate default (true), bit 4 = notify default (true),
     * bit 8 = parentPayload default (null).
     */
    public static int e(b_2 adapter, int position, boolean animate, boolean notify, Object parentPayload, int mask, Object unused) {
        if ((mask & 2) != 0) animate = true;
        if ((mask & 4) != 0) notify = true;
        if ((mask & 8) != 0) parentPayload = null;
        return adapter.expandOrCollapse(position, animate, notify, parentPayload);
    }
}
