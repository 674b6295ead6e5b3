/*
 * Lists the provinces returned by BankProvinceViewModel. A tap passes the province's code and
 * name, as a KeyValue, to OfflineProvinceHandler. A progress dialog that cannot be cancelled
 * covers the first province load and is dismissed whatever the result. A failure arrives as a
 * kotlin.Result failure and is shown as a toast, leaving the province list empty. The bank adapter
 * and binding are reachable through getters.
 */
package com.dalverio.survey.ui.components.other;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalverio.base.entity.Bank;
import com.dalverio.base.entity.BankProvince;
import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.ToastHelper;

import java.util.List;

import app.adapter.BaseListAdapter;
import app.api.BaseActivity;
import app.survey.adapter2.BankOfflineAdapter;
import app.survey.assist.OfflineProvinceHandler;
import app.viewmodel3.BankProvinceViewModel;
import kotlin.Result;

import com.dalverio.survey.R;

/**
 * Offline data packages: the bank branches of a province kept on the phone, so that bank fields
 * can be filled in without a network. Picking a province (OfflineProvinceHandler) fetches its
 * branches into the local bank database and lists them.
 */
public class OfflineDataManagerActivity extends BaseActivity {
    public static final class Binding {
        /** The chosen province, shown by OfflineProvinceHandler. */
        public final TextView provinceText;

        public final RecyclerView provinceList;

        public final RecyclerView bankList;

        Binding(OfflineDataManagerActivity activity) {
            provinceText = activity.findViewById(R.id.offlineProvinceText);
            provinceList = activity.findViewById(R.id.offlineProvinceRv);
            bankList = activity.findViewById(R.id.offlineBankRv);
        }
    }

    /** The cached bank branches of the chosen province. */
    @SuppressWarnings("unchecked")
    private final BaseQuickAdapter<Bank, BaseViewHolder> bankAdapter = new BankOfflineAdapter();

    /** The provinces that have bank data; a tap caches the province's branches. */
    private final BaseListAdapter<BankProvince> provinceAdapter = new BaseListAdapter<BankProvince>(R.layout.item_offline_province) {
        @Override
        protected void convert(BaseViewHolder holder, BankProvince item) {
            holder.setText(R.id.itemProvinceName, item.getProvince());
        }
    };

    private Binding binding;

    private BankProvinceViewModel viewModel;

    public OfflineDataManagerActivity() {
        super(R.layout.activity_offline_data_manager);
    }

    public BaseQuickAdapter<Bank, BaseViewHolder> getBankAdapter() {
        return bankAdapter;
    }

    public Binding getBinding() {
        return binding;
    }

    /** The province list behind the picker; created on first use. */
    public final BankProvinceViewModel getViewModel() {
        // ViewModelProvider returns the same instance for this activity across configuration
        // changes, so this field only caches the lookup.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(BankProvinceViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(this);
        // Each RecyclerView needs its own layout manager, or it shows no rows.
        binding.provinceList.setLayoutManager(new LinearLayoutManager(this));
        binding.provinceList.setAdapter(provinceAdapter);
        binding.bankList.setLayoutManager(new LinearLayoutManager(this));
        binding.bankList.setAdapter(bankAdapter);
        OfflineProvinceHandler onProvince = new OfflineProvinceHandler(this);
        // The row is looked up by position in provinceAdapter rather than through the adapter
        // argument; the KeyValue takes the code first and the name second.
        provinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            BankProvince province = provinceAdapter.getItem(position);
            onProvince.invoke(new KeyValue(province.getProvince_code(), province.getProvince()));
        });
        // Cannot be cancelled, so the screen stays blocked until the first result reaches the
        // observer.
        showDialog("加载中...", false);
        getViewModel().loadBankProvinces().observe(this, result -> {
            // Dismissed before the result is checked, so both success and failure end the wait.
            dismissDialog();
            Object value = jc.g_2.value(result);
            // A failure shows the exception's message, or a fixed text when it has none, and
            // returns without touching the list.
            if (value instanceof Result.Failure) {
                String message = ((Result.Failure) value).exception.getMessage();
                ToastHelper.Companion.showError(message != null ? message : "省份数据获取失败");
                return;
            }
            @SuppressWarnings("unchecked")
            List<BankProvince> provinces = (List<BankProvince>) value;
            // Replaces the province rows with the loaded list.
            provinceAdapter.setNewInstance(provinces);
        });
    }
}
