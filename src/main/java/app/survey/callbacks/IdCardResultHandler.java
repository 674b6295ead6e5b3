/*
 * Takes an ID card OCR result. When the result has a card number, it writes the number into the
 * fragment's fourth input, which HouseSearchClickAction reads as its search key. An empty number
 * shows an error toast instead.
 */
package app.survey.callbacks;

import android.widget.EditText;

import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.task.survey.Survey2Fragment;

import app.binding.ChooseDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdCardResultHandler extends Lambda implements Function1 {
   public final Survey2Fragment fragment;

   public IdCardResultHandler(Survey2Fragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      IdBankScanTransActivity.OcrResult it = (IdBankScanTransActivity.OcrResult)value;
      Intrinsics.checkNotNullParameter(it, "it");
      String idNumber = it.getCardNumber();

      // Only emptiness is tested. The number goes into the field exactly as scanned, with no
      // format check.
      if (idNumber.length() > 0) {
         ChooseDialogBinding binding = this.fragment.binding;
         // Reaching this point before the fragment's view is bound throws an
         // uninitialized-property exception.
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         ((EditText)binding.fourth).setText(idNumber);
      } else {
         ToastHelper.Companion.showError("身份证识别出错!");
      }

      return Unit.INSTANCE;
   }
}
