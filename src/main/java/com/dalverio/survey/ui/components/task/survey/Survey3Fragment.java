package com.dalverio.survey.ui.components.task.survey;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;

import app.adapter.BaseListAdapter;
import app.binding.VariantBinding;
import app.survey.callbacks.Survey3ViewModel;
import app.survey.callbacks.SurveyViewModel;

/**
 * Placeholder: shows the title of the step; the step itself comes with its job's issue (job 6).
 * It keeps the members its callbacks use: the photo-step binding, the five photo list adapters and
 * the view models (its own photo view model and the survey view model it shares with the activity).
 */
public class Survey3Fragment extends Fragment {
    /** Read by the callbacks before they use this step. */
    public static final int DEFAULT_VALUE = 0;
    public static final int MARKER = 0;

    /** The photo step's views (kind 9: button, photo lists, refresh layout); bound with the step's layout. */
    public VariantBinding binding;
    /** The photo lists of the categories 01, 02, 03, 04 and 99. */
    public BaseListAdapter adapter1;
    public BaseListAdapter adapter2;
    public BaseListAdapter adapter3;
    public BaseListAdapter adapter4;
    public BaseListAdapter adapter9;

    /** This step's photo view model. */
    public final Survey3ViewModel getViewModel() {
        return new ViewModelProvider(this).get(Survey3ViewModel.class);
    }

    public final Survey3ViewModel getSurvey3ViewModel() {
        return getViewModel();
    }

    /** Deletes the photos of this step. */
    public final Survey3ViewModel getImageViewModel() {
        return getViewModel();
    }

    /** The survey view model shared with the activity. */
    public final SurveyViewModel getSurveyModel() {
        return new ViewModelProvider(requireActivity()).get(SurveyViewModel.class);
    }

    public final SurveyViewModel getActivityViewModel() {
        return getSurveyModel();
    }

    /** Stores a picked image: a photo for case type 9, a document for case type 2. */
    public final ImageHandler getImageHandler() {
        return new ImageHandler();
    }

    public final class ImageHandler {
        public void onPhotoAdded(com.dalverio.base.entity.Image image) {
            getViewModel().addCase9Image(image);
        }

        public void onDocumentAdded(com.dalverio.base.entity.Image image) {
            getViewModel().addCase2Image(image);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_placeholder_core, container, false);
        ((TextView) view.findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_survey3_fragment);
        return view;
    }
}
