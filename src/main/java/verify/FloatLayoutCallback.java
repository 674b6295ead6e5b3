/*
 * Invoked with a FloatLayout, which it ignores, and starts a video call through the activity
 * captured at construction. It passes that same activity as the call's argument.
 */
package verify;

import com.dalverio.base.view.FloatLayout;
import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FloatLayoutCallback extends Lambda<Unit> implements Function1<FloatLayout, Unit> {
   public final VerifyDetailActivity activity;

   public FloatLayoutCallback(VerifyDetailActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Unit invoke(FloatLayout layout) {
      this.activity.startVideoCall(this.activity);
      return Unit.INSTANCE;
   }
}
