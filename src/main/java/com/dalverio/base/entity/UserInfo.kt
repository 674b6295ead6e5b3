/*
 * User record of codes and name; every field defaults to empty, allowing construction without
 * arguments.
 */
package com.dalverio.base.entity

data class UserInfo(
    var userCode: String = "",
    var userName: String = "",
    var comCode: String = "",
    var permitComcode: String = "",
)
