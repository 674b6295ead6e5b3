/*
 * Stand-in for BRVAH's MultiItemEntity (com.chad.library.adapter.base.entity) under the renamed name
 * adapter.ValueSupplier that the entity classes implement: items of a multi-type list that report
 * their item type.
 */
package adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface ValueSupplier extends MultiItemEntity {
}
