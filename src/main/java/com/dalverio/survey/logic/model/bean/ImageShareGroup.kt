/*
 * Share-list entry with a title, source type code, count and optional Image; every field has a
 * default, so ImageShareGroup() works.
 */
package com.dalverio.survey.logic.model.bean

import com.dalverio.base.entity.Image

import adapter.ValueSupplier

data class ImageShareGroup(val title:String = "水印相机",
                           val fromType: Int = 4,
                           val total: Int = 0,
                           val image: Image? = null,
                           override val itemType:Int = 0): ValueSupplier
