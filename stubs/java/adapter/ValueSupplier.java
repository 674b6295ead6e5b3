// Stand-in for com.chad.library.adapter.base.entity.MultiItemEntity (BaseRecyclerViewAdapterHelper 3.x): the renamed
// adapter.ValueSupplier that list items of several kinds implement (getItemType); it is the library interface itself.
package adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface ValueSupplier extends MultiItemEntity {
}
