/*
 * Forwards LiveData values to static V2Activity handlers, together with the activity. With kind 0
 * the value goes to onFlagChanged as a Boolean; with any other kind it goes to onResultChanged as
 * a Result.
 */
package app.survey.assist;

import androidx.lifecycle.Observer;

import com.dalverio.survey.ui.components.other.V2Activity;

public final class V2ActivityObserver implements Observer {
    public final int kind;
    public final V2Activity activity;

    public V2ActivityObserver(V2Activity v2Activity, int i) {
        this.kind = i;
        this.activity = v2Activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                V2Activity.onFlagChanged(this.activity, (Boolean) obj);
                return;
            default:
                V2Activity.onResultChanged(this.activity, (kotlin.Result) obj);
                return;
        }
    }
}
