package com.dalverio.survey.ui.components.calnovex;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.api.BaseActivity;
import app.calnovex.CalnoVexPersonHolder;

import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.R;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 16).
 * It holds the members its handlers use: the person being added (view model) and the identity-card
 * and address inputs that the card scan fills.
 */
public class CalnoVexAddPersonActivity extends BaseActivity {
    private CalnoVexPersonHolder viewModel;
    private Binding binding;

    /** The inputs the card scan and the insured-type choice update. */
    public static final class Binding {
        public final UnitInputLayout idCardInput;
        public final UnitInputLayout addressInput;

        Binding(UnitInputLayout idCardInput, UnitInputLayout addressInput) {
            this.idCardInput = idCardInput;
            this.addressInput = addressInput;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calnovex_add_person);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_calno_vex_add_person_activity);
        binding = new Binding(findViewById(R.id.idCardInput), findViewById(R.id.addressInput));
    }

    /** The person being added; kept across configuration changes. */
    public final CalnoVexPersonHolder getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(CalnoVexPersonHolder.class);
        }
        return viewModel;
    }

    public final Binding getBinding() {
        return binding;
    }
}
