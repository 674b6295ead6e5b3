package com.dalverio.survey.logic.model.bean

/**
 * Only appPackageUrl is var; every other field stays fixed after construction.
 */
data class AppManager(
    var appPackageUrl: String="",//appPackage包名
    val appName: String="",//app名称
    val appReturnUrl: String="",//返回的url
    val appIconUrl: String="",//app图片的url
    val appDownUrl: String="",//app下载地址
val appVersion:String="",//app版本
)
