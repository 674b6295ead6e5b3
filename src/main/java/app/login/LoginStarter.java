/*
 * A stateless singleton: the private constructor leaves INSTANCE as the only object, and accept
 * changes nothing, so every caller shares one no-op intent callback.
 */
package app.login;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;

/**
 * Prepares the intent of the transparent screen that shows the login-expired prompt. The prompt
 * (LoginExpiryHandler) reads no extras, so the intent is left as UtilsTransActivity builds it.
 */
public final class LoginStarter implements Utils.Consumer<Intent> {
    public static final LoginStarter INSTANCE = new LoginStarter();

    private LoginStarter() {
    }

    @Override
    public void accept(Intent intent) {
    }
}
