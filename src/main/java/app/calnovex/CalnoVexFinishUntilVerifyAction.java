/*
 * Shared click handler that walks the Activities returned by u_2.d(). It calls finish on each one
 * it passes. A VerifyDetailActivity stops the walk and is left open, along with every Activity
 * after it.
 */
package app.calnovex;

import android.app.Activity;
import android.widget.Button;

import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import java.util.Iterator;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import v8.Intrinsics;
import kotlin.Unit;

// 依次关闭页面，直到遇到 VerifyDetailActivity
public final class CalnoVexFinishUntilVerifyAction extends Lambda implements Function1 {
    /**
     * Shared instance: invoke reads no fields, so one object can serve every button.
     */
    public static final CalnoVexFinishUntilVerifyAction instance = new CalnoVexFinishUntilVerifyAction();

    @Override
    public final Object invoke(Object arg) {
        Intrinsics.checkNotNullParameter((Button)arg, "it");
        Iterator iterator = com.blankj.utilcode.util.u_2.d().iterator();

        while(iterator.hasNext()) {
            Activity activity = (Activity)iterator.next();
            // The match is on the exact class, so a subclass of VerifyDetailActivity does not stop
            // the loop; if no match is found, every listed Activity is finished.
            if (activity.getClass().equals(VerifyDetailActivity.class)) {
                break;
            }
            activity.finish();
        }

        return Unit.INSTANCE;
    }

    public CalnoVexFinishUntilVerifyAction() {
        super(1);
    }
}
