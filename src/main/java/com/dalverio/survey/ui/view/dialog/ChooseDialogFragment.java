package com.dalverio.survey.ui.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.adapter.BaseListAdapter;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Placeholder: shows the title of the dialog; the option list with its search comes with its job's
 * issue. Callers already hand it the options (items, or dataList as plain texts) and the listener
 * that receives the chosen option.
 */
public class ChooseDialogFragment extends DialogFragment {
    /** Views the search filter reads; searchEdit holds the keyword. */
    public static final class Binding {
        public final EditText searchEdit;

        public Binding(EditText searchEdit) {
            this.searchEdit = searchEdit;
        }
    }

    public Binding binding;
    /** The options offered. */
    public List<KeyValue> items = new ArrayList<>();
    /** The options left by the last search, and the keyword that search used. */
    public List<KeyValue> filteredItems = new ArrayList<>();
    public String lastKeyword = "";
    /** Whether the dialog shows its search box. */
    public boolean searchable;
    public BaseListAdapter<KeyValue> adapter;
    /** Gets the chosen option (a KeyValue). */
    public Function1 listener;

    public Binding getBinding() {
        return binding;
    }

    public void setItems(List<KeyValue> items) {
        this.items = items;
    }

    /** Items given as plain texts: each text is both the key and the value of its item. */
    public void setStringItems(List<String> texts) {
        setDataList(texts);
    }

    /** Plain option texts, when the caller gives texts rather than options. */
    private List<String> dataList = new ArrayList<>();

    public List<String> getDataList() {
        return dataList;
    }

    /** Each text becomes an option whose key and value are that text. */
    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
        List<KeyValue> options = new ArrayList<>(dataList.size());
        for (String text : dataList) {
            options.add(new KeyValue(text, text));
        }
        this.items = options;
    }

    public void setListener(Function1 listener) {
        this.listener = listener;
    }

    public void setOnSelectedListener(Function1 listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_placeholder_core, container, false);
        ((TextView) view.findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_choose_dialog);
        return view;
    }
}
