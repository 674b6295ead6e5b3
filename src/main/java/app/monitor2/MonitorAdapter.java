/*
 * Node-list adapter for monitor list nodes: it registers a full-span provider and a
 * MonitorItemProvider, then maps each node to a view type, 0 for FirstNode and 1 for SecondNode.
 * MonitorItemProvider declares type 1, so it renders the SecondNode rows.
 */
package app.monitor2;

import app.survey.adapter2.ImageShareProvider;

import com.dalverio.survey.adapter.monitor.FirstNode;
import com.dalverio.survey.adapter.monitor.SecondNode;

import java.util.List;

public class MonitorAdapter extends f7.b_2 {
    public MonitorAdapter() {
        super(null,1);
        final ImageShareProvider provider = new ImageShareProvider(2);
        addFullSpanNodeProvider(provider);

        addNodeProvider(new MonitorItemProvider());
    }

    @Override
    public int b(List<? extends com.chad.library.adapter.base.entity.node.BaseNode> data, int position) {
        com.chad.library.adapter.base.entity.node.BaseNode abstractExpandableItem = data.get(position);
        if (abstractExpandableItem instanceof FirstNode) {
            return 0;
        } else if (abstractExpandableItem instanceof SecondNode) {
            return 1;
        }
        return -1;
    }

}
