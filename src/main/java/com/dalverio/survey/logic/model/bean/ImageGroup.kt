/*
 * Groups an id and one Image with total and offline counts.
 */
package com.dalverio.survey.logic.model.bean

import com.dalverio.base.entity.Image

data class ImageGroup(
    val id: String,
    val image: Image,
    val total:Int,
    val offlineTotal:Int,){

}
