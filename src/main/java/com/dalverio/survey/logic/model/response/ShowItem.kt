/*
 * Three-String item with name, type and code, made Serializable so whole instances can be
 * serialized.
 */
package com.dalverio.survey.logic.model.response

import java.io.Serializable

data class ShowItem (
    var itemName :String,
    var itemType :String,
    var itemCode:String
):Serializable
