/*
 * Stand-in for BRVAH's MultiItemEntity (com.chad.library.adapter.base.entity) under the renamed name
 * model.TypedItem: items of a multi-type list that report their item type.
 */
package model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface TypedItem extends MultiItemEntity {
}
