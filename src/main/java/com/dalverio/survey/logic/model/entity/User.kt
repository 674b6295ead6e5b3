/*
 * Mutable data class holding a user's profile, URLs, permission strings, token and password, with
 * every constructor property defaulting to an empty string so it can be built without arguments.
 */
package com.dalverio.survey.logic.model.entity

data class User(
    var adminUrl: String="",
    var checkSelfPermissions: String="",
    var deptCode: String="",
    var deptName: String="",
    var email: String="",
    var fileBaseUrl: String="",
    var fileDeprecatedUrl: String="",
    var imgPrefix: String="",
    var linkUrl: String="",
    var mobile: String="",
    var phone: String="",
    var picUrl: String="",
    var sige: String="",
    var testPermissions: String="",
    var token: String="",
    var userCode: String="",
    var userName: String="",
    var videoPermit: String="",
    var selfPermit: String="",
    var password: String="",
    var handlerFlag: String="",//是否为处理人
    var assistFlag: String="",//是否为协助人
    var messagePermit: String=""
) {

    /**
     * Declared in the body, so id and comeFromLocal are left out of the generated equals,
     * hashCode, toString and copy; a copy starts again at 0 and false.
     */
    var id: Long = 0

    var comeFromLocal: Boolean = false //是否本地登陆的，true->本地登陆，false->线上登陆
}
