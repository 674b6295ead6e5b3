/*
 * Invoked with a land detail that it does not read, and asks the activity's land adapter to redraw
 * one row.
 */
package verify;

import com.dalverio.survey.ui.components.map.PrpcmobileLandDetailDto;
import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotifyItemChanged extends Lambda<Unit> implements Function1<PrpcmobileLandDetailDto, Unit> {
   public final VerifyDetailActivity activity;
   public final int position;

   public NotifyItemChanged(VerifyDetailActivity activity, int position) {
      super(1);
      this.activity = activity;
      this.position = position;
   }

   @Override
   public Unit invoke(PrpcmobileLandDetailDto landDetail) {
      // The position was fixed at construction and must still index the intended row when this
      // runs.
      this.activity.getLandAdapter().notifyItemChanged(this.position);
      return Unit.INSTANCE;
   }
}
