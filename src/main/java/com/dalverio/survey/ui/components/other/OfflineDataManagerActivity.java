package com.dalverio.survey.ui.components.other;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalverio.base.entity.Bank;

import app.api.BaseActivity;
import app.viewmodel3.BankProvinceViewModel;

import com.dalverio.survey.R;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 9).
 */
public class OfflineDataManagerActivity extends BaseActivity {
    public static final class Binding {
        /** The chosen province, shown by OfflineProvinceHandler. */
        public final TextView provinceText;

        Binding(OfflineDataManagerActivity activity) {
            provinceText = new TextView(activity);
        }
    }

    /** The cached bank branches of the chosen province. */
    private final BaseQuickAdapter<Bank, BaseViewHolder> bankAdapter =
            new BaseQuickAdapter<Bank, BaseViewHolder>(R.layout.item_switch_account_core) {
                @Override
                protected void convert(BaseViewHolder holder, Bank item) {
                    holder.setText(R.id.tv_account_user_code, item.getBank_branch());
                }
            };

    private Binding binding;

    private BankProvinceViewModel viewModel;

    public OfflineDataManagerActivity() {
        super(-1);
    }

    public BaseQuickAdapter<Bank, BaseViewHolder> getBankAdapter() {
        return bankAdapter;
    }

    public Binding getBinding() {
        return binding;
    }

    /** The province list behind the picker; created on first use. */
    public final BankProvinceViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(BankProvinceViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_offline_data_manager_activity);
        binding = new Binding(this);
        ((ViewGroup) findViewById(R.id.tv_placeholder_title).getParent()).addView(binding.provinceText);
    }
}
