/*
 * Stateless click handler for a TextView that places a call to a fixed number through
 * PhoneUtils.call. Because it holds nothing, the single shared INSTANCE can serve every view it is
 * attached to.
 */
package app.login.ui;

import android.widget.TextView;

import com.blankj.utilcode.util.PhoneUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class LoginStatsClickHandler extends Lambda implements Function1 {
    public static final LoginStatsClickHandler INSTANCE = new LoginStatsClickHandler();

    public LoginStatsClickHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((TextView) obj, "it");
        PhoneUtils.call("555000");
        return Unit.INSTANCE;
    }
}
