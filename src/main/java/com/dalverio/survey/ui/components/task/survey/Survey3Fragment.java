/*
 * Builds the survey's photo step: five photo grids, each a CameraImageAdapter for one picture
 * type. The grids are fed by the step's own Survey3ViewModel and told about the case by the
 * activity's SurveyViewModel. onViewCreated copies the case type and registration number into the
 * step's view model before the grids are made, since the grids read them. It then sets the
 * triggers that load each list and, for case type 9, the query for the farmer's photos.
 * Survey3Callback, with an index from 0 to 6, handles each list's result and the pull refresh.
 */
package com.dalverio.survey.ui.components.task.survey;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.survey.R;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import app.binding.CameraBinding;
import app.binding.VariantBinding;
import app.survey.callbacks.DamageAddressProvider;
import app.survey.callbacks.RiskCNameProvider;
import app.survey.callbacks.RiskCodeProvider;
import app.survey.callbacks.Section1ArrowToggle;
import app.survey.callbacks.Section2ArrowToggle;
import app.survey.callbacks.Section3ArrowToggle;
import app.survey.callbacks.Survey3Callback;
import app.survey.callbacks.Survey3FamilyNameProvider2;
import app.survey.callbacks.Survey3ImageAddedHandler;
import app.survey.callbacks.Survey3ToggleImageClick;
import app.survey.callbacks.Survey3ToggleListClick;
import app.survey.callbacks.Survey3ValueProvider;
import app.survey.callbacks.Survey3ViewModel;
import app.survey.callbacks.SurveyViewModel;

/**
 * The photo step of the survey: five photo lists (scene 01, ID card 02, bank card 03, claim
 * documents 04, other 99) of the case's photos stored on the device, each taken with the case's
 * watermark; a self survey (case type 9) shows the photos the farmer uploaded.
 */
public class Survey3Fragment extends Fragment {
    /** Read by the callbacks before they use this step. */
    public static final int DEFAULT_VALUE = 0;
    public static final int MARKER = 0;

    /** The photo step's views (kind 9: button, photo lists, refresh layout); bound with the step's layout. */
    public VariantBinding binding;
    /** The photo lists of the categories 01, 02, 03, 04 and 99. */
    public CameraImageAdapter adapter1;
    public CameraImageAdapter adapter2;
    public CameraImageAdapter adapter3;
    public CameraImageAdapter adapter4;
    public CameraImageAdapter adapter9;

    /** This step's photo view model. */
    public final Survey3ViewModel getViewModel() {
        // ViewModelProvider returns the same instance for this fragment on every call, so all the
        // getters below reach one view model.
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
        // Scoped to the activity, so the survey's other steps share the same case type and
        // registration number.
        return new ViewModelProvider(requireActivity()).get(SurveyViewModel.class);
    }

    public final SurveyViewModel getActivityViewModel() {
        return getSurveyModel();
    }

    /** Stores a picked image: a photo for case type 9, a document for case type 2. */
    public final ImageHandler getImageHandler() {
        return new ImageHandler();
    }

    /**
     * Both methods pass the image to the step's view model; the caller decides which one is used.
     */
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
        View view = inflater.inflate(R.layout.survey3_fragment, container, false);
        CameraBinding cameraBinding = CameraBinding.bind(view.findViewById(R.id.survey3Photos));
        // The layout's root must be a ToolbarLayout. first is the self-survey button, second the
        // camera lists and third the refresh layout.
        binding = new VariantBinding((ToolbarLayout) view, (Button) view.findViewById(R.id.survey3SelfPics),
                cameraBinding, (SmartRefreshLayout) view.findViewById(R.id.survey3Refresh));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SurveyViewModel surveyModel = getSurveyModel();
        Survey3ViewModel viewModel = getViewModel();
        // Set before the photo lists and triggers below, which read it.
        viewModel.surveyNo = surveyModel.caseType;
        String registNo = surveyModel.registNo.getValue();
        // photoList hands registNo to each adapter as it is built, so it has to be set first. A
        // missing number becomes an empty string.
        viewModel.registNo = registNo == null ? "" : registNo;

        CameraBinding cameraBinding = (CameraBinding) binding.second;
        adapter1 = photoList(cameraBinding.cameraRv1, "01");
        adapter2 = photoList(cameraBinding.cameraRv2, "02");
        adapter3 = photoList(cameraBinding.cameraRv3, "03");
        adapter4 = photoList(cameraBinding.cameraRv4, "04");
        // This order binds each grid to its type: adapter9 shows type 99.
        adapter9 = photoList((RecyclerView) cameraBinding.cameraRv9, "99");

        // The arrows fold the lists away: cameraTitleIv1..4 and 9 in the binding's order.
        ViewUtilsKt.setThrottledClickDefault((ImageView) cameraBinding.titleTwo, 0L, new Section1ArrowToggle(this), 1);
        ViewUtilsKt.setThrottledClickDefault((ImageView) cameraBinding.titleThree, 0L, new Section2ArrowToggle(this), 1);
        ViewUtilsKt.setThrottledClickDefault((ImageView) cameraBinding.titleFour, 0L, new Section3ArrowToggle(this), 1);
        ViewUtilsKt.setThrottledClickDefault((ImageView) cameraBinding.titleNine, 0L, new Survey3ToggleImageClick(this), 1);
        ViewUtilsKt.setThrottledClickDefault((ImageView) cameraBinding.iconNine, 0L, new Survey3ToggleListClick(this), 1);

        // The observers follow the view's lifecycle, so they go with the view and are added again
        // when it is re-created. The index picks which list the callback fills.
        viewModel.getType01Images().observe(getViewLifecycleOwner(), new Survey3Callback(this, 0));
        viewModel.getType02Images().observe(getViewLifecycleOwner(), new Survey3Callback(this, 1));
        viewModel.getType03Images().observe(getViewLifecycleOwner(), new Survey3Callback(this, 2));
        viewModel.getType04Images().observe(getViewLifecycleOwner(), new Survey3Callback(this, 3));
        viewModel.getType99Images().observe(getViewLifecycleOwner(), new Survey3Callback(this, 4));
        viewModel.getSelfImages().observe(getViewLifecycleOwner(), new Survey3Callback(this, 5));
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) binding.third;
        // Index 6 makes the same callback class the pull-refresh listener.
        refreshLayout.setOnRefreshListener(new Survey3Callback(this, 6));
        // The farmer's own photos of a self survey are fetched by the refresh; the button starts it.
        ((Button) binding.first).setOnClickListener(v -> refreshLayout.autoRefresh());

        // Each list loads by the case type, and setting its trigger starts the load.
        viewModel.getType01Trigger().setValue(viewModel.surveyNo);
        viewModel.getType02Trigger().setValue(viewModel.surveyNo);
        viewModel.getType03Trigger().setValue(viewModel.surveyNo);
        viewModel.getType04Trigger().setValue(viewModel.surveyNo);
        viewModel.getType99Trigger().setValue(viewModel.surveyNo);
        // Only case type 9 shows the button and queries the farmer's photos by registration
        // number. For other types the button keeps the layout's visibility.
        if ("9".equals(surveyModel.caseType)) {
            ((Button) binding.first).setVisibility(View.VISIBLE);
            HashMap<String, String> query = new HashMap<>();
            query.put("registNo", viewModel.registNo);
            viewModel.getSelfImagesQuery().setValue(query);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the lists on every resume, so a photo just taken shows on coming back from the camera.
        getViewModel().refreshByPicType("00");
    }

    /**
     * One category's photo list: taken in the case type's mode (self survey 5, document survey 7,
     * else 3, the modes the lists load by), watermarked with the case's risk, household, damage
     * reason and address; a deleted farmer's photo is deleted on the server too.
     */
    private CameraImageAdapter photoList(RecyclerView recyclerView, String picType) {
        String caseType = getSurveyModel().caseType;
        // Case type 9 gives mode 5, 2 gives 7, and any other type, null included, gives 3.
        int fromType = "9".equals(caseType) ? 5 : "2".equals(caseType) ? 7 : 3;
        // Each grid gets -1 as its pig number. The providers are given this fragment and read the
        // case's data from it when asked.
        CameraImageAdapter adapter = new CameraImageAdapter(this, getViewLifecycleOwner(), picType,
                getViewModel().registNo, null, fromType, "-1", new Survey3ImageAddedHandler(this), null,
                0, 0L, 0, null, new DamageAddressProvider(this), null, true, false,
                new RiskCodeProvider(this), new RiskCNameProvider(this), new Survey3FamilyNameProvider2(this),
                new Survey3ValueProvider(this), 0x10 | 0x100 | 0x200 | 0x400 | 0x800 | 0x1000 | 0x4000 | 0x10000, null);
        recyclerView.setHasFixedSize(true);
        // Three photos per row. The fixed-size flag means changes in the list do not resize the
        // view.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);
        return adapter;
    }
}
