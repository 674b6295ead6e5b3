package com.dalverio.survey.ui.components.agri;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;

import app.agri.AgriSearchViewModel;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 29).
 * Holds the search view model and the search input that its handlers use.
 */
public class AgriServiceSearchActivity extends AppCompatActivity {
    /** The screen's views that its handlers use. */
    public static final class Binding {
        public final EditText searchInput;

        Binding(EditText searchInput) {
            this.searchInput = searchInput;
        }
    }

    private Binding binding;

    private AgriSearchViewModel viewModel;

    public Binding getBinding() {
        return binding;
    }

    public AgriSearchViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(AgriSearchViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_agri_service_search_activity);
        binding = new Binding(new EditText(this));
        ((ViewGroup) findViewById(R.id.tv_placeholder_title).getParent()).addView(binding.searchInput);
    }
}
