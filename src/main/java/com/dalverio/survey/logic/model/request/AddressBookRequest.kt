/*
 * Address book query whose userCode is read from UserPrefs when each instance is built.
 */
package com.dalverio.survey.logic.model.request

import app.calnovex.dao.UserPrefs

data class AddressBookRequest(
    var param:String = "",
    val userCode:String = UserPrefs.getCurrentUserCode(),
    var only:Boolean = true,
)
