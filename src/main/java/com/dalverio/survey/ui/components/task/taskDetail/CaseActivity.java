/*
 * Shows the case stored with one task. onCreate inflates the layout, wraps its text views and
 * image in the binding, and attaches a CaseObserver to the view model's taskDetail. The case
 * number from the intent is set on registNoInput only after the observer is attached, so the
 * observer is already in place when a value arrives.
 */
package com.dalverio.survey.ui.components.task.taskDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;

import app.api.BaseActivity;
import app.survey.task2.CaseDetailViewModel;
import app.survey.task2.CaseObserver;
import databinding.ActivityCaseBinding;

/**
 * The task's case as reported: number, risk, unit, reporter, damage and its place (with the
 * navigation to it), read from the case stored with the task.
 */
public class CaseActivity extends BaseActivity {
    /** The case fields of the screen; the case observer fills them. */
    public ActivityCaseBinding binding;

    public final ActivityCaseBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent because setContentView attaches the root. The
        // binding is built before the observer exists, so the observer can always write to it.
        View root = getLayoutInflater().inflate(R.layout.activity_case, null, false);
        binding = new ActivityCaseBinding(root,
                (TextView) root.findViewById(R.id.claimStatusLl),
                (TextView) root.findViewById(R.id.cunlanLl1),
                (TextView) root.findViewById(R.id.cunlanLl3),
                (TextView) root.findViewById(R.id.cunlanLl4),
                (TextView) root.findViewById(R.id.cunlanLl5),
                (TextView) root.findViewById(R.id.cunlanText1),
                (TextView) root.findViewById(R.id.cunlanText2),
                (TextView) root.findViewById(R.id.cunlanText3),
                (TextView) root.findViewById(R.id.cunlanText4),
                (TextView) root.findViewById(R.id.cunlanText5),
                (TextView) root.findViewById(R.id.cunlanTitle2),
                (TextView) root.findViewById(R.id.cunlanTitle3),
                (AppCompatImageView) root.findViewById(R.id.cunlanImage));
        setContentView(root);
        CaseDetailViewModel viewModel = new ViewModelProvider(this).get(CaseDetailViewModel.class);
        viewModel.taskDetail.observe(this, new CaseObserver(this, 0));
        String registNo = getIntent().getStringExtra("registNo");
        // A missing extra becomes an empty string, so the input is never null.
        viewModel.registNoInput.setValue(registNo == null ? "" : registNo);
    }
}
