/*
 * Tree adapter that shows image share headers at full span and the other nodes below them.
 */
package app.survey.adapter2;

import java.util.List;

public final class ImageShareNodeAdapter extends f7.b_2 {
   
    public ImageShareNodeAdapter() {
        super(null, 1);
        ImageShareProvider itemProvider = new ImageShareProvider(1);
        
        addFullSpanNodeProvider(itemProvider);
        addNodeProvider(new ImageShareProvider(0));
    }

    /**
     * Returns 0 for an ImageShareTypeNode and 1 for any other node, matching the itemType each
     * ImageShareProvider sets in its constructor.
     */
    @Override
    public int b(List<? extends com.chad.library.adapter.base.entity.node.BaseNode> list, int position) {
        return !(list.get(position) instanceof ImageShareTypeNode) ? 1 : 0;
    }

}
