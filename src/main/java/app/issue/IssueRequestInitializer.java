/*
 * Builds a new Issue2Req prefilled with the current user's identity: code, name, phone and qq come
 * from the "userSP" store, and email comes from a User parsed out of the JSON "userInfo" entry in
 * "surveySp". Each value that comes back null becomes an empty string, so none of these five
 * request fields is left null. The shared INSTANCE serves as a Lazy initializer, so one holder
 * builds its request once.
 */
package app.issue;

import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.logic.model.request.Issue2Req;
import com.blankj.utilcode.util.GsonUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the initial issue request from the user data kept in shared preferences.
 */
public final class IssueRequestInitializer extends Lambda implements Function0 {
    /**
     * Holds no state, so one shared instance can serve every Lazy that uses it.
     */
    public static final IssueRequestInitializer INSTANCE = new IssueRequestInitializer();

    public IssueRequestInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        Issue2Req request = new Issue2Req();
        String userCode = com.blankj.utilcode.util.SPUtils.getInstance("userSP").getString("user_code");
        request.setUserCode(userCode == null ? "" : userCode);
        String userName = com.blankj.utilcode.util.SPUtils.getInstance("userSP").getString("user_name");
        request.setSubmitUser(userName == null ? "" : userName);
        // Mode 0 is Context.MODE_PRIVATE; the empty-string default covers a missing key.
        String userInfo = com.blankj.utilcode.util.Utils.getApp().getSharedPreferences("surveySp", 0).getString("userInfo", "");
        Object parsed = GsonUtils.fromJson(userInfo == null ? "" : userInfo, User.class);
        // Primitives.wrap returns User.class unchanged because User is not a primitive; Class.cast
        // lets a null parse result through as null.
        User user = (User) com.google.gson.internal.Primitives.wrap(User.class).cast(parsed);
        String email;
        // A null user and a user with no email both lead to the empty-string fallback.
        if (user == null || (email = user.getEmail()) == null) {
            email = "";
        }
        request.setSubmitUserEmail(email);
        String userPhone = com.blankj.utilcode.util.SPUtils.getInstance("userSP").getString("user_phone");
        request.setSubmitUserMobile(userPhone == null ? "" : userPhone);
        String userQq = com.blankj.utilcode.util.SPUtils.getInstance("userSP").getString("user_qq");
        request.setQq(userQq == null ? "" : userQq);
        return request;
    }
}
