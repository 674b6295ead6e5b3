package com.dalverio.survey.ui.components.other;

import android.os.Bundle;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalverio.base.entity.Bank;

import app.api.BaseActivity;

import com.dalverio.survey.R;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 9).
 */
public class OfflineDataManagerActivity extends BaseActivity {
    /** The cached bank branches of the chosen province. */
    private final BaseQuickAdapter<Bank, BaseViewHolder> bankAdapter =
            new BaseQuickAdapter<Bank, BaseViewHolder>(R.layout.item_switch_account_core) {
                @Override
                protected void convert(BaseViewHolder holder, Bank item) {
                    holder.setText(R.id.tv_account_user_code, item.getBank_branch());
                }
            };

    public OfflineDataManagerActivity() {
        super(-1);
    }

    public BaseQuickAdapter<Bank, BaseViewHolder> getBankAdapter() {
        return bankAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_offline_data_manager_activity);
    }
}
