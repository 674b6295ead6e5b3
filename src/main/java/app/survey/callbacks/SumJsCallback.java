/*
 * Handles the value returned by the page's Sum script for Survey4Fragment. When the parsed code is
 * "1" and the item list is not empty, it shows msg in sumTv and writes it to the sum file for the
 * current registration number. In all other cases it hides sumTv. Any parse or access error is
 * only logged.
 */
package app.survey.callbacks;

import android.util.Log;
import android.webkit.ValueCallback;
import android.widget.TextView;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.survey.ui.components.task.survey.Survey4Fragment;
import com.google.gson.JsonObject;

import com.google.gson.JsonParser;
import com.blankj.utilcode.util.FileIOUtils;
import com.dalverio.survey.databinding.Survey4FragmentBinding;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SumJsCallback implements ValueCallback {
   public final List items;
   public final Survey4Fragment fragment;

   @Override
   public final void onReceiveValue(Object value) {
      List items = this.items;
      Survey4Fragment owner = this.fragment;
      String result = (String)value;
      Intrinsics.checkNotNullParameter(owner, "this$0");

      try {
         // the script returns a JSON string literal that wraps the actual JSON object
         JsonObject jsonObject = JsonParser.parseString(JsonParser.parseString(result).getAsString()).getAsJsonObject();
         // A missing code field makes get return null, and the call on it throws into the catch.
         // An empty items list hides the sum even when code is "1".
         if (Intrinsics.areEqual(jsonObject.get("code").getAsString(), "1") && items.size() != 0) {
            String sum = jsonObject.get("msg").getAsString();
            Survey4FragmentBinding binding = owner.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ((TextView)binding.sumTv).setText(sum);
            Survey4FragmentBinding shownBinding = owner.binding;
            if (shownBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ((TextView)shownBinding.sumTv).setVisibility(0);
            // The file is chosen by the survey's registration number. The false append flag below
            // overwrites any earlier sum.
            File file = SurveyFilePaths.getSumFile(owner.getSurveyViewModel().getRegisNo());
            Intrinsics.checkNotNullExpressionValue(sum, "sum");
            Intrinsics.checkNotNullParameter(file, "file");
            Intrinsics.checkNotNullParameter(sum, "content");
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
            // Writes that use the same path string instance are serialized by this lock.
            synchronized (absolutePath) {
               FileIOUtils.writeFileFromString(file, sum, false);
            }
         } else {
            Survey4FragmentBinding binding = owner.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ((TextView)binding.sumTv).setVisibility(8);
         }
      } catch (Exception e) {
         // The error is only logged at debug level, so sumTv keeps whatever visibility it had
         // before.
         Log.d("xyz-js方法调用异常", CommonUtils.orDefaultEmpty(e.getMessage(), null, 1));
      }

   }

   public SumJsCallback(List items, Survey4Fragment fragment) {
      this.items = items;
      this.fragment = fragment;
   }
}
