/*
 * Startup requests run as suspend extensions of the launch view model; each awaits one Retrofit
 * call and wraps what it gets in a successful Result.
 */
package app.launch

import app.agri.queryBanner
import app.api2.ApiService
import com.dalverio.base.model.BaseRes
import com.dalverio.survey.logic.model.bean.AppInfo
import com.dalverio.survey.logic.model.response.BaseObjResponse
import retrofit2.Call
import retrofit2.await

/**
 * 版本检查：服务器返回的最新版本信息，由 LaunchResultObserver(type 0) 判断是否强制更新
 */
suspend fun LaunchViewModel.initLaunchStatus(): Result<AppInfo?> {
    // The newest release is whatever the server returns; canUpdate() compares its code on the
    // phone, so the request carries no version of its own.
    val call: Call<BaseObjResponse<AppInfo>> = ApiService.earApi.appUpdate(emptyMap<String, Any>())
    // await throws when the call fails, so failures leave these functions as exceptions and never
    // as a failed Result; data may be null.
    return Result.success(call.await().data)
}

/**
 * 服务器时间：data 是服务器当前毫秒数，LaunchResultObserver(type 3) 用它校验手机时间
 */
suspend fun LaunchViewModel.launchLoginCheck(): Result<BaseRes<String>> {
    val call: Call<BaseRes<String>> = ApiService.feedbackApi.getSystemTime()
    return Result.success(call.await())
}

/**
 * 启动时预取轮播图，结果交给 SwitchDispatcher.BANNER_KIND
 */
suspend fun LaunchViewModel.moveToFront() = queryBanner()
