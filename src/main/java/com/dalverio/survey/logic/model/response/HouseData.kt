/*
 * Groups two version strings with lists of ShowItem and Agri, and implements java.io.Serializable.
 */
package com.dalverio.survey.logic.model.response

import java.io.Serializable

data class HouseData (var itemVerNo:String,var jsVerNo:String,var showItem:List<ShowItem>, var agriList:List<Agri>):Serializable
