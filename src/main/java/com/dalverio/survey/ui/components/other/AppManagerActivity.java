package com.dalverio.survey.ui.components.other;

import android.os.Bundle;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.RefreshListBinding;

import com.dalverio.survey.R;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 3).
 */
public class AppManagerActivity extends AppCompatActivity {
    /** Read by callers before they open this screen (the first page). */
    public static final int DEFAULT_INDEX = 0;

    /** The screen's views that the shared dispatchers use: the app list with its refresh layout. */
    public static final class Binding {
        public final RefreshListBinding listLayout;

        Binding(RefreshListBinding listLayout) {
            this.listLayout = listLayout;
        }
    }

    private Binding binding;

    public Binding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_app_manager_activity);
        ViewGroup root = (ViewGroup) findViewById(R.id.tv_placeholder_title).getParent();
        binding = new Binding(RefreshListBinding.bind(
                getLayoutInflater().inflate(R.layout.include_refresh_loadmore_recyclerview, root, false)));
        root.addView(binding.listLayout.getRoot());
    }
}
