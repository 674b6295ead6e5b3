package com.dalverio.survey.ui.components.ixnomex;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.api.BaseActivity;
import app.ixnomex.handlers.IxnoMexViewModel;

import com.dalverio.survey.R;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 33).
 */
public class MixRegistActivity extends BaseActivity {
    /** Read by the query's submit handler; the query mode this screen was opened in. */
    public static int initFlag;

    /** The screen's views its handlers use: the chosen query type and the typed query value. */
    public static final class Binding {
        public final TextView tvQueryType;
        public final EditText etQueryValue;

        Binding(TextView tvQueryType, EditText etQueryValue) {
            this.tvQueryType = tvQueryType;
            this.etQueryValue = etQueryValue;
        }
    }

    private Binding binding;

    public Binding getBinding() {
        return binding;
    }

    /** The query types offered by the pickers, scoped to this screen. */
    public final kotlin.Lazy<IxnoMexViewModel> viewModel =
            kotlin.LazyKt.lazy(() -> new ViewModelProvider(this).get(IxnoMexViewModel.class));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        getLayoutInflater().inflate(R.layout.activity_placeholder_core, root, true);
        binding = new Binding(new TextView(this), new EditText(this));
        root.addView(binding.tvQueryType);
        root.addView(binding.etQueryValue);
        setContentView(root);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_mix_regist_activity);
    }

    /** Runs the query once the picture check has passed; the query itself comes with the screen's issue, the placeholder only shows the query. */
    public void query(String queryValue) {
        com.dalverio.base.utils.ToastHelper.Companion.showError(queryValue);
    }
}
