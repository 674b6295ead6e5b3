package com.dalverio.survey.ui.components.other;

import android.os.Bundle;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.view.UnitInputLayout;

import com.dalverio.survey.R;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 22).
 */
public class ScreenLiveActivity extends AppCompatActivity {
    /** The room number input; its callers name it both roomNumberInput and inputLayout. */
    public static final class Binding {
        public final UnitInputLayout roomNumberInput;
        public final UnitInputLayout inputLayout;

        Binding(UnitInputLayout roomNumberInput) {
            this.roomNumberInput = roomNumberInput;
            this.inputLayout = roomNumberInput;
        }
    }

    private Binding binding;

    public Binding getBinding() {
        return binding;
    }

    /**
     * The answer to the room's video apply (a kotlin.Result): a failure shows its message; what a
     * success opens comes with the screen's issue.
     */
    public void onTongPingVideoApplied(Object result) {
        Throwable error = jc.g_2.a(jc.g_2.value(result));
        if (error != null) {
            ToastHelper.showError(error.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_screen_live_activity);
        binding = new Binding(new UnitInputLayout(this));
        ((ViewGroup) findViewById(R.id.tv_placeholder_title).getParent()).addView(binding.roomNumberInput);
    }
}
