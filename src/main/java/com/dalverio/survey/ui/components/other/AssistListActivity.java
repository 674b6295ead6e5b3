package com.dalverio.survey.ui.components.other;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.SurveyInformation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.BaseActivity;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 23).
 * Holds the assistant list and the refresh layout that AssistListListener fills.
 */
public class AssistListActivity extends BaseActivity {
    public static final class Binding {
        public final SmartRefreshLayout refreshLayout;
        public final RecyclerView recyclerView;

        Binding(AssistListActivity activity) {
            refreshLayout = new SmartRefreshLayout(activity);
            recyclerView = new RecyclerView(activity);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            refreshLayout.addView(recyclerView);
        }
    }

    /** The assistants, by name. */
    public final BaseQuickAdapter<SurveyInformation, BaseViewHolder> adapter =
            new BaseQuickAdapter<SurveyInformation, BaseViewHolder>(R.layout.item_switch_account_core) {
                @Override
                protected void convert(BaseViewHolder holder, SurveyInformation item) {
                    holder.setText(R.id.tv_account_user_code, item.getSurveyorName());
                }
            };

    private Binding binding;

    public AssistListActivity() {
        super(-1);
    }

    public Binding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_assist_list_activity);
        binding = new Binding(this);
        binding.recyclerView.setAdapter(adapter);
        ((ViewGroup) findViewById(R.id.tv_placeholder_title).getParent()).addView(binding.refreshLayout);
    }
}
