/*
 * Collects an assistant's details and photos and submits them. The text fields write into the view
 * model's addRequest through their setters. The phone field also gives all four photo adapters the
 * new number and fires each group's trigger. Each group has its own adapter, trigger, imagesN
 * LiveData and AssistCameraObserver built with the group number. Pull-down goes to an
 * AssistCameraObserver built with 0. Each adapter checks addRequest's phone before a photo is
 * taken, so the phone has to be entered first.
 */
package com.dalverio.survey.ui.components.other;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.survey.R;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.BaseActivity;
import app.survey.assist.AssistCameraObserver;
import app.survey.assist.AssistCardNumSetter;
import app.survey.assist.AssistCardTypeClickListener;
import app.survey.assist.AssistPasswordSetter;
import app.survey.assist.AssistSubmitClickHandler;
import app.survey.assist.AssistSurveyorNameSetter;
import app.survey.assist.AssistViewModel;
import app.ui.binding.PlainRefreshHeader;
import app.util.RegexUtils;
import kotlin.Unit;

/**
 * 协查申请: adds an assistant (name, phone, password, card type and number) with four photo groups. The
 * photos are taken for the entered phone (fromType 11, groups "01" to "04") and uploaded as they are
 * saved; AssistSubmitClickHandler checks the fields and submits, and a saved assistant answers 200.
 */
public class AssistActivity extends BaseActivity {
    /**
     * The views that the shared handlers reach through getBinding(): the pull-down layout and the
     * card-type selector.
     */
    public static final class Binding {
        public final SmartRefreshLayout refreshLayout;
        public final SelectLayout cardTypeLayout;

        Binding(AssistActivity activity) {
            refreshLayout = activity.findViewById(R.id.refreshLayout);
            cardTypeLayout = activity.findViewById(R.id.cardTypeLayout);
        }
    }

    /** One adapter per image group, filled by AssistCameraObserver steps 1 to 4. */
    public final CameraImageAdapter adapter1 = newImageAdapter("01", 1);
    public final CameraImageAdapter adapter2 = newImageAdapter("02", 2);
    public final CameraImageAdapter adapter3 = newImageAdapter("03", 3);
    public final CameraImageAdapter adapter4 = newImageAdapter("04", 4);

    /**
     * Set in onCreate, so getBinding() returns null before then.
     */
    private Binding binding;

    private AssistViewModel viewModel;

    public AssistActivity() {
        super(-1);
    }

    /**
     * A group's photos, keyed by the phone entered (set later through refreshRegisNo); taking one needs
     * a valid phone, and saved photos reload the group. Every other argument from deleteCallback on
     * stays at its default.
     */
    private CameraImageAdapter newImageAdapter(String imageType, int group) {
        return new CameraImageAdapter(this, this, imageType, "", null, 11, null, null, () -> {
            // Checked before each photo against addRequest's phone as typed; an invalid number
            // such as "12345" shows assist_phone_first and returns false.
            boolean valid = RegexUtils.isMobile(getViewModel().addRequest.getSurveyorPhone());
            if (!valid) {
                ToastHelper.Companion.showError(getString(R.string.assist_phone_first));
            }
            return valid;
        }, 0, 0L, 0, () -> {
            MutableLiveData<Object> trigger = trigger(group);
            // Setting the trigger to its own current value makes it emit again, so the group's
            // photos reload while still following the same phone.
            trigger.setValue(trigger.getValue());
            return Unit.INSTANCE;
        }, null, null, false, false, null, null, null, null, 0x1FEED0, null);
    }

    private MutableLiveData<Object> trigger(int group) {
        AssistViewModel model = getViewModel();
        // Any group number other than 1 to 3 maps to trigger4, including 4 itself.
        return group == 1 ? model.trigger1 : group == 2 ? model.trigger2 : group == 3 ? model.trigger3 : model.trigger4;
    }

    public Binding getBinding() {
        return binding;
    }

    /**
     * Created on first call and cached; the photo checks, triggers and text setters all share this
     * instance's addRequest.
     */
    public AssistViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(AssistViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assist);
        binding = new Binding(this);
        binding.refreshLayout.setRefreshHeader(new PlainRefreshHeader(this));
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new AssistCameraObserver(this, 0));
        ViewUtilsKt.addTextChangeListener((EditText) findViewById(R.id.etAssistName), new AssistSurveyorNameSetter(this));
        ViewUtilsKt.addTextChangeListener((EditText) findViewById(R.id.etAssistPassword), new AssistPasswordSetter(this));
        ViewUtilsKt.addTextChangeListener((EditText) findViewById(R.id.etAssistCardNum), new AssistCardNumSetter(this));
        ViewUtilsKt.addTextChangeListener((EditText) findViewById(R.id.etAssistPhone), phone -> {
            // Runs on every keystroke, so the photo check and the submit handler always see the
            // phone exactly as typed.
            getViewModel().addRequest.setSurveyorPhone(phone);
            CameraImageAdapter[] adapters = {adapter1, adapter2, adapter3, adapter4};
            for (CameraImageAdapter adapter : adapters) {
                // The adapters take the text as typed, valid or not; the validity check runs only
                // when a photo is about to be taken.
                adapter.refreshRegisNo(phone);
            }
            // The groups show the photos already taken for this phone.
            for (int group = 1; group <= 4; group++) {
                // Each trigger carries the phone text itself, so a partial number also starts a
                // reload.
                trigger(group).setValue(phone);
            }
            return Unit.INSTANCE;
        });
        binding.cardTypeLayout.setSelectListener(new AssistCardTypeClickListener(this));
        bindGroup(R.id.rvImages1, adapter1);
        bindGroup(R.id.rvImages2, adapter2);
        bindGroup(R.id.rvImages3, adapter3);
        bindGroup(R.id.rvImages4, adapter4);
        AssistViewModel model = getViewModel();
        model.images1.observe(this, new AssistCameraObserver(this, 1));
        model.images2.observe(this, new AssistCameraObserver(this, 2));
        model.images3.observe(this, new AssistCameraObserver(this, 3));
        model.images4.observe(this, new AssistCameraObserver(this, 4));
        // Created once here and reused for every click on the button.
        AssistSubmitClickHandler submit = new AssistSubmitClickHandler(this);
        Button button = findViewById(R.id.btnAssistSubmit);
        button.setOnClickListener(v -> submit.invoke(button));
    }

    private void bindGroup(int id, CameraImageAdapter adapter) {
        RecyclerView recyclerView = findViewById(id);
        // Every group shows four photos per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
    }
}
