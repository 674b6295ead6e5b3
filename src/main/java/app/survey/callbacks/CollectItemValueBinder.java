/*
 * Puts a chosen KeyValue into the matching field of the add screen. It finds the TextView tagged
 * with the item's code inside the toolbar binding's fieldD layout and replaces its text only when
 * the text differs.
 */
package app.survey.callbacks;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.logic.model.response.CollectItem;
import com.dalverio.survey.ui.components.task.survey.AddDsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectItemValueBinder extends Lambda implements Function1 {
   public final AddDsActivity activity;
   public final CollectItem item;

   public CollectItemValueBinder(AddDsActivity activity, CollectItem item) {
      super(1);
      this.activity = activity;
      this.item = item;
   }

   @Override
   public Object invoke(Object value) {
      KeyValue keyValue = (KeyValue)value;
      Intrinsics.checkNotNullParameter(keyValue, "keyValue");
      // findViewWithTag searches fieldD and everything below it. If no view carries this item
      // code, the lookup returns null and the getText call below throws.
      TextView uiTextView = (TextView)((LinearLayout)this.activity.getToolbarBinding().fieldD).findViewWithTag(this.item.getItemCode());
      // Matching text is left as it is. A null value is passed through orDefaultEmpty before it is
      // shown.
      if (!Intrinsics.areEqual(uiTextView.getText().toString(), keyValue.getValue())) {
         uiTextView.setText(CommonUtils.orDefaultEmpty(keyValue.getValue(), null, 1));
      }

      return Unit.INSTANCE;
   }
}
