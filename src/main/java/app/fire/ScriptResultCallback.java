package app.fire;

import android.webkit.ValueCallback;

import com.dalverio.fire.FireHomeActivity;

public final class ScriptResultCallback implements ValueCallback {
    public static final ScriptResultCallback INSTANCE = new ScriptResultCallback();

    @Override
    public final void onReceiveValue(Object obj) {
        // The value is cast to String, so a non-String value throws ClassCastException.
        String value = (String) obj;
        FireHomeActivity.Companion companion = FireHomeActivity.Companion;
    }
}
