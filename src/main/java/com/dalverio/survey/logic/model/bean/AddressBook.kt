package com.dalverio.survey.logic.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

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
) : MultiItemEntity {
    /** AddressBookAdapter's row type: -99 for a letter header, -100 for a contact. */
    override val itemType: Int
        get() = if (flag) -99 else -100

    /** The number dialled for this contact: the mobile. */
    fun mobileAndPhone(): String = mobile
}
