/*
 * Serializable issue record with like and dislike counts; every field has a default, so it can be
 * built without arguments.
 */
package com.dalverio.base.entity

import java.io.Serializable

data class Issue(
    var id: Int = 0,
    var type: String = "",
    var title: String = "",
    var description: String = "",
    var likeNum: Int = 0,
    var disLikeNum: Int = 0,
) : Serializable
