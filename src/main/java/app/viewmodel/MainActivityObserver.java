/*
 * One observer class serves three MainActivity streams, routed by type. Type 0 passes a Result to
 * onLoginCallback, type 1 passes a Unit to onAutoLogin, and any other value passes a Boolean to
 * onProtocolSuccess.
 */
package app.viewmodel;

import androidx.lifecycle.Observer;

import com.dalverio.survey.ui.components.main.MainActivity;

public final class MainActivityObserver implements Observer {
    public final int type;
    public final MainActivity activity;

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        // Each cast must match the stream the instance was attached to, or a ClassCastException
        // follows.
        if (type == 0) {
            MainActivity.onLoginCallback(this.activity, (kotlin.Result) obj);
        } else if (type != 1) {
            MainActivity.onProtocolSuccess(this.activity, (Boolean) obj);
        } else {
            MainActivity.onAutoLogin(this.activity, (kotlin.Unit) obj);
        }
    }

    public MainActivityObserver(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }
}
