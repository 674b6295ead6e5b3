/*
 * Shows a list of KeyValue options in a dialog and hands the tapped one to the listener. Callers
 * set items (or texts through setDataList) and searchable before the view is created. That order
 * matters because onCreateView copies items into filteredItems, which backs the adapter, and shows
 * the search row according to searchable. The filter button runs ChooseFilterAction with this
 * fragment, which reads the keyword from binding. A row tap reads the adapter's current data,
 * invokes the listener and dismisses the dialog.
 */
package com.dalverio.survey.ui.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;
import app.binding.ChooseDialogBinding;
import app.survey.adapter.MultiTypeAdapter;
import app.survey.typeselect.ChooseFilterAction;

import com.dalverio.base.utils.ViewUtilsKt;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Lets the user choose one of the options the caller hands over (items, or dataList as plain
 * texts); the search box, when searchable, narrows the list. The chosen option (a KeyValue) goes to
 * the listener and the dialog closes.
 */
public class ChooseDialogFragment extends DialogFragment {
    /** Views the search filter reads; searchEdit holds the keyword. */
    public static final class Binding {
        public final EditText searchEdit;

        public Binding(EditText searchEdit) {
            this.searchEdit = searchEdit;
        }
    }

    /**
     * Null until onCreateView runs.
     */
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
        // Only items changes; dataList keeps whatever it held.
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
        // Replaces items entirely, so whichever of setItems and setDataList runs last decides the
        // options; for ["A", "B"] the options are A=A and B=B.
        this.items = options;
    }

    public void setListener(Function1 listener) {
        this.listener = listener;
    }

    public void setOnSelectedListener(Function1 listener) {
        // Both setters store the same field, so the later call wins.
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The generic binding's first to fourth fields are, as cast below, the filter button, the
        // search row, the list and the search box.
        ChooseDialogBinding views = ChooseDialogBinding.inflate(inflater, container, false);
        binding = new Binding((EditText) views.fourth);
        ((LinearLayout) views.second).setVisibility(searchable ? View.VISIBLE : View.GONE);
        RecyclerView list = (RecyclerView) views.third;
        // A copy: changes to items after this point no longer reach the list.
        filteredItems = new ArrayList<>(items);
        adapter = new MultiTypeAdapter(filteredItems, 3);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        // The row shown, which may be a filtered one.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            KeyValue chosen = (KeyValue) quickAdapter.getData().get(position);
            // Without a listener the tap still closes the dialog.
            if (listener != null) {
                listener.invoke(chosen);
            }
            dismiss();
        });
        ViewUtilsKt.setThrottledClickDefault((AppCompatButton) views.first, 0L, new ChooseFilterAction(this), 1);
        return views.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must run before the dialog's content is set, which is why it sits in onCreateDialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Closing by an outside touch or by back never calls the listener.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
