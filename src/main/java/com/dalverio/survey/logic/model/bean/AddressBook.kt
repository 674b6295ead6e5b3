package com.dalverio.survey.logic.model.bean

/**
 * 通讯录条目: a colleague from getAddressBook. firstChar is the upper-case pinyin initial the list groups by;
 * flag marks the group header rows built on the phone, check the selection, online the state ("0" = offline).
 */
data class AddressBook(
    var userCode: String = "",
    var userName: String = "",
    var mobile: String = "",
    var videoPermit: Int? = null,
    var online: String = "",
    var firstChar: String = "",
    var flag: Boolean = false,
    var check: Boolean = false,
) {
    /** The number dialled for this contact: the mobile. */
    fun mobileAndPhone(): String = mobile
}
