package com.dalverio.survey.logic.model.request

/**
 * 自助重置密码请求体
 */
data class ResetPasswordReq(
    var userCode: String = "",//用户名
    var userMobile: String = "",//手机号
    var imageCode: String = "",    //        图形验证码
    var smsCode: String = "",    //        手机短信验证码
    var password: String = "",//        待保存新密码
)
