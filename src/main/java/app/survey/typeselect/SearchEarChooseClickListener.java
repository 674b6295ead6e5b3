/*
 * Handles the search and confirm buttons of SearchEarChooseDialogFragment, chosen by the id given
 * at construction. Id 0 filters the fragment's string items by the search field's text and shows
 * the matches through the adapter. Any other id returns that same raw text through onSureClicked
 * and closes the dialog. searchKeyword keeps the last applied filter text between clicks.
 */
package app.survey.typeselect;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dalverio.survey.ui.view.dialog.SearchEarChooseDialogFragment;

import java.util.ArrayList;

import app.adapter.BaseListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SearchEarChooseClickListener implements View.OnClickListener {
    public final int id;
    public final SearchEarChooseDialogFragment fragment;

    public SearchEarChooseClickListener(SearchEarChooseDialogFragment searchEarChooseDialogFragment, int id) {
        this.id = id;
        this.fragment = searchEarChooseDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                SearchEarChooseDialogFragment searchEarChooseDialogFragment = this.fragment;
                Intrinsics.checkNotNullParameter(searchEarChooseDialogFragment, "this$0");
                String keyword = ((EditText) searchEarChooseDialogFragment.getBinding().fourth).getText().toString();
                // When the text equals the last applied keyword, nothing is filtered again.
                if (!Intrinsics.areEqual(keyword, searchEarChooseDialogFragment.searchKeyword)) {
                    Iterable iterable = searchEarChooseDialogFragment.items;
                    ArrayList arrayList = new ArrayList();
                    for (Object item : iterable) {
                        // Matching is a case-sensitive substring test on each item. For example,
                        // keyword 12 keeps A123 and 512 but not 21. An empty keyword matches every
                        // item.
                        if (kotlin.text.StringsKt.contains((String) item, keyword, false)) {
                            arrayList.add(item);
                        }
                    }
                    // When nothing matches, the adapter gets a new empty ArrayList, which clears
                    // the shown list.
                    if (arrayList.isEmpty()) {
                        BaseListAdapter baseListAdapter = searchEarChooseDialogFragment.adapter;
                        if (baseListAdapter != null) {
                            baseListAdapter.setNewInstance(new ArrayList());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        BaseListAdapter baseListAdapter2 = searchEarChooseDialogFragment.adapter;
                        if (baseListAdapter2 != null) {
                            baseListAdapter2.setNewInstance(kotlin.jvm.internal.TypeIntrinsics.asMutableList(arrayList));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }
                    // The keyword is stored only after the adapter has been updated. If the
                    // adapter was never assigned, the exception leaves searchKeyword unchanged,
                    // and the next click filters again.
                    searchEarChooseDialogFragment.searchKeyword = keyword;
                }
                return;
            default:
                SearchEarChooseDialogFragment searchEarChooseDialogFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(searchEarChooseDialogFragment2, "this$0");
                // The confirmed value is the field's current text, even if it was never used to
                // filter or matches no item.
                searchEarChooseDialogFragment2.onSureClicked.invoke(((EditText) searchEarChooseDialogFragment2.getBinding().fourth).getText().toString());
                Dialog dialog = searchEarChooseDialogFragment2.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
