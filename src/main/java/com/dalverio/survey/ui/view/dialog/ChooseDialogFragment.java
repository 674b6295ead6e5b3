package com.dalverio.survey.ui.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseListAdapter;
import kotlin.jvm.functions.Function1;

/**
 * Placeholder: shows the title of the dialog; the dialog itself comes with its job's issue (job 6).
 * It keeps the members its callers use: the items to choose from, the search state and the
 * listener that gets the chosen item.
 */
public class ChooseDialogFragment extends DialogFragment {
    /** The views of the dialog; bound with the dialog's layout. */
    public static final class Binding {
        /** The search box (EditText). */
        public Object searchEdit;
    }

    private final Binding binding = new Binding();
    /** The items to choose from, and those the last search kept. */
    public List<KeyValue> items = new ArrayList<>();
    public List<KeyValue> filteredItems = new ArrayList<>();
    public String lastKeyword = "";
    /** Whether the dialog shows its search box. */
    public boolean searchable;
    public BaseListAdapter adapter;
    /** Gets the chosen item. */
    public Function1<? super KeyValue, ?> listener;

    public final Binding getBinding() {
        return binding;
    }

    public final void setItems(List<KeyValue> items) {
        this.items = items;
        this.filteredItems = items;
    }

    /** Items given as plain texts: each text is both the key and the value of its item. */
    public final void setStringItems(List<String> texts) {
        List<KeyValue> list = new ArrayList<>(texts.size());
        for (String text : texts) {
            list.add(new KeyValue(text, text));
        }
        setItems(list);
    }

    /** The texts of the items given as plain texts. */
    public final List<String> getDataList() {
        List<String> texts = new ArrayList<>(items.size());
        for (KeyValue item : items) {
            texts.add(item.getValue());
        }
        return texts;
    }

    public final void setDataList(List<String> texts) {
        setStringItems(texts);
    }

    public final void setOnSelectedListener(Function1<? super KeyValue, ?> listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_placeholder_core, container, false);
        ((TextView) view.findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_choose_dialog_fragment);
        return view;
    }
}
