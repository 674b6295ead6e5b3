/*
 * Expandable header node of the image share tree. The key of keyValue is the header text and
 * childNode holds the nodes under it. Equality uses only these two fields, and so does the hash,
 * computed as childNode.hashCode() + keyValue.hashCode() * 31, so the expanded state from
 * BaseExpandNode never affects whether two headers are equal.
 */
package app.survey.adapter2;

import com.dalverio.base.model.KeyValue;

import java.util.List;

public final class ImageShareTypeNode extends com.chad.library.adapter.base.entity.node.BaseExpandNode {
    public final KeyValue keyValue;
    
    public final List<com.chad.library.adapter.base.entity.node.BaseNode> childNode;
    
    @Override
    public List<com.chad.library.adapter.base.entity.node.BaseNode> getChildNode() {
        return this.childNode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        
        if (!(o instanceof ImageShareTypeNode)) {
            return false;
        }
        
        ImageShareTypeNode other = (ImageShareTypeNode) o;
        if (!v8.e_2.d(this.keyValue, other.keyValue)) {
            return false;
        }

        return v8.e_2.d(this.childNode, other.childNode);
    }
    
    @Override
    public int hashCode() {
        return this.childNode.hashCode() + this.keyValue.hashCode() * 31;
    }
    
    @Override
    public String toString() {
        KeyValue keyValue = this.keyValue;
        List childNode = this.childNode;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ImageShareTypeNode(keyValue=");
        stringBuilder.append(keyValue);
        stringBuilder.append(", childNode=");
        stringBuilder.append(childNode);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    /**
     * The list is stored as given, so later changes to it by the caller show up in getChildNode
     * and in equality.
     */
    public ImageShareTypeNode(KeyValue keyValue, List<com.chad.library.adapter.base.entity.node.BaseNode> list) {
     
        super();
        this.keyValue = keyValue;
        this.childNode = list;
    }
}
