/*
 * One class serves seven hosts: each constructor stores its host and a kind from 0 to 6, and every
 * callback checks that kind before casting host back. onChanged acts for kinds 1, 4 and 6,
 * onItemChildClick for kind 0 and onItemClick for kinds 2 and 3; other kinds pass through with no
 * effect. apply ignores the kind and always loads a household index, so any instance can serve as
 * that switch-map function.
 */
package app.ixnomex.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalverio.survey.logic.model.response.HouseIndexItem;
import com.dalverio.survey.logic.model.response.OverviewResponse;
import com.dalverio.survey.ui.components.other.ScreenLiveActivity;
import com.dalverio.survey.ui.view.dialog.LocationInputDialog;
import com.dalverio.survey.ui.view.dialog.OverViewDialog;
import com.dalverio.survey.ui.view.dialog.SearchEarChooseDialogFragment;
import com.dalverio.survey.ui.view.dialog.SearchHouseChooseDialogFragment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.adapter.BaseListAdapter;
import app.api.Networks;
import app.repository.async.LocalHouseIndexFetch;
import app.survey.task2.HouseChangeViewModel;
import kotlinx.coroutines.Dispatchers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.logic.model.request.Sub;
import com.dalverio.survey.logic.model.response.RemoteResponse;
import com.dalverio.survey.logic.model.response.ShowItem;
import com.dalverio.survey.ui.components.task.remote.Remote2Fragment;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.survey.adapter2.ShowItemAdapter;
import app.ui.callback.CallbackDispatcher3;
import kotlin.Result;

/**
 * One listener class for several screens; the constructor's host decides what a call does:
 * the location dialog's row delete icon, the overview dialog's result, a tap on an ear number
 * (it goes into the search field) and a tap on a household (handed to the dialog's callback,
 * then the dialog closes).
 */
public final class ScreenLiveObserver implements Observer<Object>, OnItemClickListener, OnItemChildClickListener, Function<Object, LiveData> {
    /**
     * Set only by the constructor and never changed; it decides which cast of host is valid.
     */
    public final int kind;
    /**
     * Typed Object because the hosts share no type; each branch casts it back to the type its kind
     * was built with.
     */
    public final Object host;

    public ScreenLiveObserver(LocationInputDialog dialog) {
        this.kind = 0;
        this.host = dialog;
    }

    public ScreenLiveObserver(OverViewDialog dialog) {
        this.kind = 1;
        this.host = dialog;
    }

    public ScreenLiveObserver(SearchEarChooseDialogFragment fragment) {
        this.kind = 2;
        this.host = fragment;
    }

    public ScreenLiveObserver(SearchHouseChooseDialogFragment fragment) {
        this.kind = 3;
        this.host = fragment;
    }

    public ScreenLiveObserver(Remote2Fragment fragment) {
        this.kind = 4;
        this.host = fragment;
    }

    /**
     * No branch in onChanged or the click methods checks for kind 5. Of this class, only apply,
     * which reads neither kind nor host, does anything for it.
     */
    public ScreenLiveObserver(HouseChangeViewModel viewModel) {
        this.kind = 5;
        this.host = viewModel;
    }

    public ScreenLiveObserver(ScreenLiveActivity activity) {
        this.kind = 6;
        this.host = activity;
    }

    /** The household switch's index source: each posted house id loads that house's cached index. */
    @Override
    public LiveData apply(Object houseId) {
        // A new fetch is started for each posted id. String.valueOf accepts any id type and turns
        // null into the string null.
        return Networks.fire(Dispatchers.getIO(), new LocalHouseIndexFetch(String.valueOf(houseId), null));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        if (kind == 1) {
            OverViewDialog.onOverviewResult((OverViewDialog) host, (Result<OverviewResponse>) value);
        } else if (kind == 4) {
            // The remote record's loss items go into the page's list; a tap opens that item.
            Remote2Fragment fragment = (Remote2Fragment) host;
            Object record = jc.g_2.value(value);
            // A Failure is turned into null here, so a failed load ends at the null checks below
            // and shows nothing.
            RemoteResponse response = (RemoteResponse) (record instanceof Result.Failure ? null : record);
            Sub jsonData = response != null ? response.getJsonData() : null;
            List<JsonObject> agriLosses = jsonData != null ? jsonData.getAgriLosses() : null;
            // A null at any step, whether the response, its jsonData or the loss list, leaves the
            // page as it was.
            if (agriLosses == null) {
                return;
            }
            ShowItemAdapter adapter = new ShowItemAdapter(agriLosses, new ArrayList<ShowItem>(), false, 4);
            // The adapter is rebuilt and reattached on every emission, so the list shows the
            // latest record.
            RecyclerView list = (RecyclerView) fragment.binding.refreshLayout;
            list.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            list.setAdapter(adapter);
            // The listener gets the same agriLosses list, so a row's position indexes the item the
            // adapter shows.
            adapter.setOnItemClickListener(new CallbackDispatcher3(fragment, agriLosses));
        } else if (kind == 6) {
            ((ScreenLiveActivity) host).onTongPingVideoApplied(value);
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Only the location dialog handles child clicks; other kinds ignore them.
        if (kind == 0) {
            LocationInputDialog.onLocationItemChildClick((LocationInputDialog) host, (BaseListAdapter) adapter, view, position);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (kind) {
            case 2: {
                SearchEarChooseDialogFragment fragment = (SearchEarChooseDialogFragment) host;
                // The row shown, which may be a filtered one, not the position in items.
                String item = (String) adapter.getData().get(position);
                ((EditText) fragment.getBinding().fourth).setText(item);
                return;
            }
            case 3: {
                SearchHouseChooseDialogFragment fragment = (SearchHouseChooseDialogFragment) host;
                // position indexes houseItems directly, so houseItems must list the rows in the
                // order the adapter shows them.
                HouseIndexItem item = fragment.houseItems.get(position);
                // The callback runs before the dismiss, while the dialog is still attached.
                fragment.onHouseSelected.invoke(item);
                Dialog dialog = fragment.getDialog();
                // getDialog is null when the fragment is not shown as a dialog, and the dismiss is
                // skipped then.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            // Kinds other than 2 and 3 ignore row taps.
            default:
        }
    }
}
