/*
 * Leaf node of the image share tree, holding one Image and a child list. Equality uses both
 * fields, and so does the hash, computed as childNode.hashCode() + image.hashCode() * 31.
 */
package app.survey.adapter2;

import com.dalverio.base.entity.Image;

import java.util.ArrayList;
import java.util.List;

public final class ImageShareNode extends com.chad.library.adapter.base.entity.node.BaseNode {
    public final Image image;
    public final List<com.chad.library.adapter.base.entity.node.BaseNode> childNode;

    @Override
    public List<com.chad.library.adapter.base.entity.node.BaseNode> getChildNode() {
        return this.childNode;
    }

    // Default-arguments constructor: bit 2 of the mask gives an empty child list
    public ImageShareNode(Image image, List list, int defaults) {
        List<com.chad.library.adapter.base.entity.node.BaseNode> childList;
        // With defaults 2 the passed list is ignored and a fresh ArrayList is used. With defaults
        // 0 the passed list is stored as given, null included.
        if ((defaults & 2) != 0) {
            childList = new ArrayList<>();
        }
        else {
            childList = list;
        }
        this.image = image;
        this.childNode = childList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageShareNode)) {
            return false;
        }
        ImageShareNode other = (ImageShareNode) o;
        if (!v8.e_2.d(this.image, other.image)) {
            return false;
        }
        return v8.e_2.d(this.childNode, other.childNode);
    }

    @Override
    public int hashCode() {
        return this.childNode.hashCode() + this.image.hashCode() * 0x1F;
    }

    @Override
    public String toString() {
        return "ImageShareNode(image=" + this.image + ", childNode=" + this.childNode + ')';
    }
}
