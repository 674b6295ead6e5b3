/*
 * Keeps the logged-in user and the saved login in app-private SharedPreferences. saveUser writes
 * the whole User as JSON under "userInfo" in the "surveySp" file, and copies selected fields as
 * strings into the "userSP" store. getCurrentUser parses that JSON again on every call, and
 * getCurrentUserCode, getCurrentUserPicUrl and isTestUser build on it. Before any user is saved,
 * the stored string is empty and parses to null.
 */
package app.calnovex.dao;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.SurveyUtils;

import com.google.gson.Gson;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.logic.model.request.LoginRequest;
import com.blankj.utilcode.util.Utils;

import com.google.gson.internal.Primitives;
import util.SpUtils;

/**
 * 用户信息偏好设置（持久化存储）
 */

public final class UserPrefs {
    /**
     * 获取当前登录用户信息
     *
     * @return 当前用户信息
     */
    public static final User getCurrentUser() {
        SharedPreferences preferences = getPreferences();
        // A missing key gives "" here; the null check below covers a stored null.
        String userInfo = preferences.getString("userInfo", "");
        String json = userInfo != null ? userInfo : "";
        // A new Gson on each call. fromJson on "" or on the text "null" returns null rather than
        // throwing.
        Gson gson = new Gson();
        // User is not a primitive type, so Primitives.wrap returns User.class unchanged; this is a
        // plain checked cast, and a null result passes through.
        return (User) Primitives.wrap(User.class).cast(gson.fromJson(json, User.class));

    }

    /**
     * 保存当前登录用户信息
     *
     * @param user 当前用户信息
     */
    public static final void saveUser(User user) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();

        Gson gson = new Gson();
        // toJson(null) writes the text "null", which getCurrentUser reads back as null.
        editor.putString("userInfo", gson.toJson(user));
        // apply updates the in-memory values at once and writes to disk in the background, so
        // getCurrentUser sees the new user immediately.
        editor.apply();

        // phone 为空时改用 mobile
        String phone = user == null ? null : user.getPhone();
        String mobile;
        // Example: phone "" with mobile "M" stores "M" as user_phone, while phone "P" stores "P"
        // whatever mobile holds.
        if (phone == null || phone.length() == 0) {
            mobile = user == null ? null : user.getMobile();
        } else {
            mobile = user.getPhone();
        }
        String userPhone = CommonUtils.orDefaultEmpty(mobile, null, 1);
        String userCode = CommonUtils.orDefaultEmpty(user == null ? null : user.getUserCode(), null, 1);
        String userName = CommonUtils.orDefaultEmpty(user == null ? null : user.getUserName(), null, 1);
        String deptCode = CommonUtils.orDefaultEmpty(user == null ? null : user.getDeptCode(), null, 1);

        // These keyed copies go to the separate "userSP" store; getCurrentUser reads only the
        // JSON, not these keys.
        SpUtils.getInstance("userSP").put("user_code", userCode, false);
        SpUtils.getInstance("userSP").put("user_name", userName, false);
        SpUtils.getInstance("userSP").put("user_dept_code", deptCode, false);
        SpUtils.getInstance("userSP").put("user_phone", userPhone, false);

        String token = CommonUtils.orDefaultEmpty(user == null ? null : user.getToken(), null, 1);
        SpUtils.getInstance("userSP").put("user_token", token, false);

        String baseImageUrl = CommonUtils.orDefaultEmpty(user == null ? null : user.getFileBaseUrl(), null, 1);
        SpUtils.getInstance("userSP").put("user_base_image_url", baseImageUrl, false);
        String deprecatedImageUrl = CommonUtils.orDefaultEmpty(user == null ? null : user.getFileDeprecatedUrl(), null, 1);
        SpUtils.getInstance("userSP").put("user_Deprecated_image_url", deprecatedImageUrl, false);
        String handlerFlag = CommonUtils.orDefaultEmpty(user == null ? null : user.getHandlerFlag(), null, 1);
        SpUtils.getInstance("userSP").put("user_handler_flag", handlerFlag, false);


        String flag = CommonUtils.orDefaultEmpty(user == null ? null : user.getAssistFlag(), null, 1);
        SpUtils.getInstance("userSP").put("survey_helper", flag, false);

        String picUrl = CommonUtils.orDefaultEmpty(user == null ? null : user.getPicUrl(), null, 1);
        SpUtils.getInstance("userSP").put("user_picture", picUrl, false);
    }

    /**
     * 是否为测试用户
     *
     * @return true 是，否则，否
     */
    public static final boolean isTestUser() {
        // 获取当前登录用户信息
        User user = getCurrentUser();
        // 1：测试用户
        return "1".equals(user == null ? null : user.getTestPermissions());
    }

    /**
     * 获取当前登录用户编号
     *
     * @return 当前登录用户编号
     */
    public static final String getCurrentUserCode() {
        User user = getCurrentUser();
        // Parses the stored JSON again each time; a null user passes null to orDefaultEmpty.
        return CommonUtils.orDefaultEmpty(user == null ? null : user.getUserCode(), null, 1);
    }

    /**
     * 获取当前登录用户头像完整路径
     *
     * @return 当前登录用户头像完整路径
     */
    public static final String getCurrentUserPicUrl() {
        User user = getCurrentUser();
        return SurveyUtils.toAbsoluteImageUrl(CommonUtils.orDefaultEmpty(user == null ? null : user.getPicUrl(), null, 1));
    }

    /**
     * 清空登录请求信息
     *
     * @param loginRequest 登录请求信息
     */
    public static final void clearLoginRequest(LoginRequest loginRequest) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();

        Gson gson = new Gson();
        // Stores the text "null", so a later parse of "loginRequest" yields null.
        editor.putString("loginRequest", gson.toJson(null));
        editor.apply();
    }

    /**
     * Stores the login the app signs in with again (the session) under "loginRequest", where the
     * login screen writes it; null, as on logout, leaves no login to reuse.
     */
    public static final void saveSession(LoginRequest loginRequest) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("loginRequest", new Gson().toJson(loginRequest));
        editor.apply();
    }

    /**
     * 获取SharedPreferences
     *
     * @return SharedPreferences
     */
    public static final SharedPreferences getPreferences() {
        // Utils.getApp() supplies the application context, so no Activity is needed.
        return Utils.getApp().getSharedPreferences("surveySp", Context.MODE_PRIVATE);
    }

}
