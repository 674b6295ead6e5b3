/*
 * A shared String ValueCallback that discards each value it receives, touching only the activity's
 * companion.
 */
package app.fire;

import android.webkit.ValueCallback;

import com.dalverio.fire.FireHomeActivity;

public final class ScriptResultCallback implements ValueCallback<String> {
    public static final ScriptResultCallback INSTANCE = new ScriptResultCallback();

    @Override
    public final void onReceiveValue(String value) {
        FireHomeActivity.Companion companion = FireHomeActivity.Companion;
    }
}
