/*
 * Holds the same two version strings as HouseData, but its HouseIndexItem list is nullable and may
 * be null.
 */
package com.dalverio.survey.logic.model.response

import java.io.Serializable

data class HouseIndex (var itemVerNo:String,var jsVerNo:String,var index: List<HouseIndexItem>?):Serializable
