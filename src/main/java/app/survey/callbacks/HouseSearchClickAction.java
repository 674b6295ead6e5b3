/*
 * On a search click, reads the key from the dialog's fourth input and takes the house index from
 * the activity view model. It builds a deduplicated item list once and caches it in the fragment's
 * view model, filters that list by the key, and shows a SearchHouseChooseDialogFragment. A pick in
 * the dialog goes to Survey2HouseChangeHandler. When the index result is missing or failed, or has
 * no index list, an error toast is shown instead and no dialog opens.
 */
package app.survey.callbacks;

import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.logic.model.response.HouseIndex;
import com.dalverio.survey.logic.model.response.HouseIndexItem;
import com.dalverio.survey.ui.components.task.survey.Survey2Fragment;
import com.dalverio.survey.ui.view.dialog.SearchHouseChooseDialogFragment;

import app.binding.ChooseDialogBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HouseSearchClickAction extends Lambda implements Function1 {
   public final Survey2Fragment fragment;

   public HouseSearchClickAction(Survey2Fragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object button) {
      Intrinsics.checkNotNullParameter((AppCompatButton)button, "it");
      ChooseDialogBinding binding = this.fragment.binding;
      Iterable indexList = null;
      // binding behaves as a Kotlin lateinit property. Reading it before the view is bound throws
      // instead of going on with null.
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      String key = ((EditText)binding.fourth).getText().toString();
      Survey2Fragment owner = this.fragment;
      // houseIndexResult holds a kotlin.Result, and a failed result is treated as no data.
      kotlin.Result indexResult = owner.getActivityViewModel().houseIndexResult.getValue();
      if (indexResult != null) {
         Object indexValue = jc.g_2.value(indexResult);
         HouseIndex houseIndex = (HouseIndex)(indexValue instanceof kotlin.Result.Failure ? null : indexValue);
         if (houseIndex != null) {
            indexList = houseIndex.getIndex();
         }
         // indexList is still null when the result failed, the index object is null or getIndex
         // returned null. Each of these shows the same toast as a missing result.
         if (indexList != null) {
            // The deduplicated list is built once and cached in the view model. Later clicks reuse
            // it even if houseIndexResult changes. For example, family numbers A, B, A keep only
            // the first A and the B.
            if (owner.getViewModel().houseIndexItems == null) {
               BankSelectViewModel viewModel = owner.getViewModel();
               // keep only the first entry for each family number
               HashSet seen = new HashSet<>();
               ArrayList distinct = new ArrayList<>();
               for (Object element : indexList) {
                  // A null family number also counts as a key, so at most one item without a
                  // family number is kept.
                  if (seen.add(((HouseIndexItem)element).getFamilyNo())) {
                     distinct.add(element);
                  }
               }
               viewModel.houseIndexItems = distinct;
            }

            List<HouseIndexItem> indexItems = owner.getViewModel().houseIndexItems;
            if (indexItems != null) {
               SearchHouseChooseDialogFragment dialog = new SearchHouseChooseDialogFragment();
               // An empty key shows the whole deduplicated list. Otherwise an item is kept when
               // StringsKt.contains accepts either its family name or its identify number against the key.
               if (key.length() > 0) {
                  ArrayList filtered = new ArrayList<>();
                  Iterator<HouseIndexItem> items = indexItems.iterator();
                  while (items.hasNext()) {
                     HouseIndexItem item = items.next();
                     // The false argument makes the match case-sensitive. For example, key "0123"
                     // keeps an item whose identify number is "X01234" even if its family name
                     // does not match.
                     if (kotlin.text.StringsKt.contains(item.getFamilyName(), key, false)
                             || kotlin.text.StringsKt.contains(item.getIdentifyNumber(), key, false)) {
                        filtered.add(item);
                     }
                  }
                  Intrinsics.checkNotNullParameter(filtered, "data");
                  // The filtered list may be empty. The dialog is still shown, with no rows.
                  dialog.houseItems = filtered;
               } else {
                  Intrinsics.checkNotNullParameter(indexItems, "data");
                  dialog.houseItems = indexItems;
               }
               // The selection handler is attached before show, so it is in place when the dialog
               // first appears.
               Survey2HouseChangeHandler handler = new Survey2HouseChangeHandler(owner);
               Intrinsics.checkNotNullParameter(handler, "click");
               dialog.onHouseSelected = handler;
               // Each click creates a new dialog, added to the fragment's child manager under the
               // tag "houseSearch".
               dialog.show(owner.getChildFragmentManager(), "houseSearch");
            }
         } else {
            ToastHelper.Companion.showError("未查询到分户信息，请在“任务页”点击“详情下载”重试");
         }
      } else {
         // This branch covers a result that has never been set, and it uses the same message as
         // the missing list case.
         ToastHelper.Companion.showError("未查询到分户信息，请在“任务页”点击“详情下载”重试");
      }

      return Unit.INSTANCE;
   }
}
