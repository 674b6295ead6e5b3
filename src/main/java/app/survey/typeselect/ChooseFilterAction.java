/*
 * Filters a choose dialog's KeyValue items by the text in its search field when the button is
 * pressed, and pushes the result into the dialog's list adapter. It reads and writes the
 * fragment's items, filteredItems, lastKeyword and adapter. The fragment therefore needs its
 * binding and adapter set up before the first click arrives.
 */
package app.survey.typeselect;

import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.ui.view.dialog.ChooseDialogFragment;

import java.util.ArrayList;

import app.adapter.BaseListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChooseFilterAction extends Lambda implements Function1 {
    public final ChooseDialogFragment fragment;

    public ChooseFilterAction(ChooseDialogFragment chooseDialogFragment) {
        super(1);
        this.fragment = chooseDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((AppCompatButton) view, "it");
        String keyword = ((EditText) this.fragment.getBinding().searchEdit).getText().toString();
        ChooseDialogFragment chooseDialogFragment = this.fragment;
        // Filtering is skipped when the text equals the last keyword applied, so pressing the
        // button again with unchanged text leaves the list as it is.
        if (!Intrinsics.areEqual(keyword, chooseDialogFragment.lastKeyword)) {
            Iterable iterable = chooseDialogFragment.items;
            ArrayList arrayList = new ArrayList();
            for (Object item : iterable) {
                KeyValue keyValue = (KeyValue) item;
                String key = keyValue.getKey();
                boolean matches;
                // The key test is a case-sensitive substring match; only when it fails are the
                // value's characters checked, and then in any order and without counting repeats.
                // Example: keyword "ab" keeps key "xaby" at once; with key "q" it keeps value
                // "bca" but drops value "ac" on the missing b. An empty keyword is contained in
                // every key, so all items are kept.
                if (!kotlin.text.StringsKt.contains(key, keyword, false)) {
                    String value = keyValue.getValue();
                    Intrinsics.checkNotNullParameter(value, "<this>");
                    Intrinsics.checkNotNullParameter(keyword, "condition");
                    char[] chars = keyword.toCharArray();
                    Intrinsics.checkNotNullExpressionValue(chars, "this as java.lang.String).toCharArray()");
                    // every character of the keyword has to occur in the value
                    matches = true;
                    for (char c : chars) {
                        if (!kotlin.text.StringsKt.contains(value, c, false)) {
                            matches = false;
                            break;
                        }
                    }
                } else {
                    matches = true;
                }
                if (matches) {
                    arrayList.add(item);
                }
            }
            // filteredItems and lastKeyword are saved before the adapter check. If the adapter was
            // never assigned, the exception comes with the new state already stored, and the same
            // keyword will not be filtered again.
            chooseDialogFragment.filteredItems = arrayList;
            chooseDialogFragment.lastKeyword = keyword;
            BaseListAdapter baseListAdapter = chooseDialogFragment.adapter;
            if (baseListAdapter != null) {
                baseListAdapter.setNewInstance(kotlin.jvm.internal.TypeIntrinsics.asMutableList(arrayList));
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
