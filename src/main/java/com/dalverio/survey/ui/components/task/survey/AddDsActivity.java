/*
 * Edits one damage row. readExtras fills AddDsViewModel from the intent, the observers on the view
 * model's results fill the form groups, and the row's photos sit in a three-column grid tied to
 * the row's pig number. Checking runs through checkRow, which gathers the form values and passes
 * them to the Check function of a script page loaded in the web view; the answer goes to a
 * callback. Most work is done by separate handler and observer classes that take this activity and
 * reach its views and view model through the getters.
 */
package com.dalverio.survey.ui.components.task.survey;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.AVICWebView;
import com.dalverio.survey.R;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;
import com.dalverio.survey.logic.model.response.CollectItem;
import com.dalverio.survey.logic.model.response.CollectResponse;
import com.dalverio.survey.ui.view.dialog.ChooseDialogFragment;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Arrays;

import app.survey.callbacks.AddDsActivityClickAction;
import app.survey.callbacks.AddDsCaptureButtonHandler;
import app.survey.callbacks.AddDsDefaultClickHandler;
import app.survey.callbacks.AddDsJsResultCallback;
import app.survey.callbacks.AddDsLoader;
import app.survey.callbacks.AddDsObserver;
import app.survey.callbacks.AddDsToggleHandler;
import app.survey.callbacks.CollectItemValueBinder;
import app.survey.callbacks.ConfirmDeleteAction;
import app.survey.item.PubItemView;
import app.survey.callbacks.AddDsViewModel;
import app.binding.DualToolbarBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import network.json.GsonProvider;

/**
 * One damage row (定损) of a household: the row's items from the collection rules (own items, the
 * collapsible public items), the pig's AI photos, and the row's check by the case's form script,
 * which gives the row to save. Survey4Fragment opens it with the household, the rules and the row.
 */
public class AddDsActivity extends AppCompatActivity implements PubItemView.OnItemClickListener2 {
    /** The views of the damage-row form; bound with the screen's layout. */
    public static final class Binding {
        /** The form rows (LinearLayout), found by their tags. */
        public Object formLayout;
        /** The row's own items (isHead "00"), the collapsible public items (isHead "02") and the detail form. */
        public LinearLayout vg1;
        public LinearLayout vg2;
        public LinearLayout vgDetail;
        /** Shows or hides vg2. */
        public TextView tvMore;
    }

    /**
     * Filled by hand in onCreate, so its fields are null until the layout is set.
     */
    private final Binding binding = new Binding();
    /** The toolbar and the collect items (fieldD); bound with the screen's layout. */
    private DualToolbarBinding toolbarBinding;
    /** The photos of the damage row. */
    private CameraImageAdapter imageAdapter;
    /** The pig numbers still free for a new row. */
    private java.util.List<String> pids = new java.util.ArrayList<>();
    /** The screen's view model, made in onCreate. */
    private AddDsViewModel viewModel;

    /** The loading dialog shown while a job of the screen runs. */
    private ProgressDialog loadingDialog;

    public final AddDsViewModel getViewModel() {
        return viewModel;
    }

    /** Shows the loading dialog; the job's observer closes it with dismissDialog. */
    public final void showDialog() {
        // Created once and reused. It is not cancelable, so it stays until dismissDialog, which
        // does nothing if the dialog was never created.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public final void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final Binding getBinding() {
        return binding;
    }

    public final DualToolbarBinding getToolbarBinding() {
        return toolbarBinding;
    }

    public final CameraImageAdapter getImageAdapter() {
        return imageAdapter;
    }

    /**
     * Returns the same adapter as getImageAdapter.
     */
    public final CameraImageAdapter getAdapter() {
        return imageAdapter;
    }

    public final java.util.List<String> getPids() {
        return pids;
    }

    /** Loads the row's photos again. */
    public final void initData() {
        // setValue dispatches even when the value stays null, so every call reloads the photos.
        viewModel.getRefreshTrigger().setValue(null);
    }

    /** Loads the case's form script page; without it the script is downloaded first. */
    public final void initLoadJS() {
        // The script file is kept per case. The page loaded from it is the one that receives the
        // Check calls made by checkRow.
        File decoderFile = SurveyFilePaths.getDecoderFile(viewModel.getRegisNo());
        if (decoderFile.isFile()) {
            ((AVICWebView) toolbarBinding.inputB).loadUrl("file:///" + decoderFile.getAbsolutePath());
        } else {
            new AddDsLoader(this).invoke();
        }
    }

    /** Checks the row with the form script; the row it gives goes to onRow (null when the check fails). */
    public static void openSubmitDialog(AddDsActivity activity, Function1 onRow) {
        activity.checkRow(onRow);
    }

    /** Checks the row, AI values included, with the form script; the row goes to onRow. */
    public static void openAiCategory(AddDsActivity activity, Function1 onRow) {
        activity.checkRow(onRow);
    }

    /** The form's values by item code, with the row's pig number, passed to the script's Check. */
    private void checkRow(Function1 onRow) {
        JsonObject row = new JsonObject();
        // vg2 is read after vg1, so a code present in both keeps its vg2 value. pid is written
        // last, over any item coded pid.
        collectValues(binding.vg1, row);
        collectValues(binding.vg2, row);
        row.addProperty("pid", viewModel.getPid());
        // The row becomes JSON text and then a quoted JavaScript string, so the script gets text
        // and not an object. For example, the row {"a":"1"} gives
        // javascript:Check("{\"a\":\"1\"}").
        String script = "javascript:Check(" + GsonProvider.GSON.toJson(row.toString()) + ")";
        ((AVICWebView) toolbarBinding.inputB).evaluateJavascript(script, new AddDsJsResultCallback(onRow, this));
    }

    private static void collectValues(LinearLayout group, JsonObject row) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Only item views carry a value; other children of the group are passed over.
            if (!(child instanceof PubItemView)) {
                continue;
            }
            String code = ((PubItemView) child).item.getItemCode();
            // The value view is found by using the item code as its tag. An item with no view
            // under that tag adds nothing to the row.
            View valueView = child.findViewWithTag(code);
            if (valueView instanceof RadioGroup) {
                RadioGroup radioGroup = (RadioGroup) valueView;
                String value = "";
                for (int j = 0; j < radioGroup.getChildCount(); j++) {
                    // Every child of the group is taken to be a RadioButton. The text of the last
                    // checked one is kept, or an empty string when none is checked.
                    RadioButton radioButton = (RadioButton) radioGroup.getChildAt(j);
                    if (radioButton.isChecked()) {
                        value = radioButton.getText().toString();
                    }
                }
                row.addProperty(code, value);
            } else if (valueView instanceof TextView) {
                // Text fields, edit boxes included, give their text as shown.
                row.addProperty(code, ((TextView) valueView).getText().toString());
            }
        }
    }

    /** Clicks on the form items: options to choose, the ear-tag search and the item's formula. */
    @Override
    public void onItemClick(String itemCode, CollectItem dataNode) {
        switch (itemCode) {
            case "select": {
                ChooseDialogFragment fragment = new ChooseDialogFragment();
                // The options are the comma-separated dataRange, so A,B,C gives three choices. The
                // chosen one is written to the item by CollectItemValueBinder, and the dialog is
                // tagged with the item code.
                fragment.setStringItems(Arrays.asList(dataNode.getDataRange().split(",")));
                fragment.setListener(new CollectItemValueBinder(this, dataNode));
                fragment.show(getSupportFragmentManager(), dataNode.getItemCode());
                break;
            }
            case "search":
                showDialog();
                // The loading dialog is shown before the ear data is requested; the observer with
                // mode 7 gets the answer.
                viewModel.earsData().observe(this, new AddDsObserver(this, 7));
                break;
            case "question":
                // Passes the item's name and formula to the confirm dialog.
                PopupUtilsKt.showConfirmDialog(this, dataNode.getItemName(), dataNode.getFormula(), null, null,
                        true, false, false, false, null, null, null, 2028);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before the views and readExtras, since readExtras and the photo adapter both use
        // it.
        viewModel = new ViewModelProvider(this).get(AddDsViewModel.class);
        setContentView(R.layout.activity_add_ds);
        LinearLayout form = findViewById(R.id.addDsForm);
        binding.formLayout = form;
        binding.vgDetail = findViewById(R.id.addDsDetail);
        binding.vg1 = findViewById(R.id.addDsVg1);
        binding.vg2 = findViewById(R.id.addDsVg2);
        binding.tvMore = findViewById(R.id.addDsMore);
        toolbarBinding = new DualToolbarBinding(findViewById(R.id.addDsRoot), findViewById(R.id.addDsTitle),
                findViewById(R.id.addDsWebView), form, findViewById(R.id.addDsImageRv),
                findViewById(R.id.addDsDelete));
        // Must run before the photo adapter is built, because the adapter reads the case number
        // and the pig number that readExtras sets.
        readExtras();

        RecyclerView imageRv = (RecyclerView) toolbarBinding.sideBar;
        // The pig's AI photos: category 01 of the case, at most three, tied to the row's pig number.
        imageAdapter = new CameraImageAdapter(this, this, "01", viewModel.getRegisNo(), null, 3, viewModel.getPid(),
                null, null, 3, 0L, 0, () -> {
                    initData();
                    return Unit.INSTANCE;
                }, null, null, false, false, null, null, null, null,
                0x10 | 0x80 | 0x100 | 0x400 | 0x800 | 0x2000 | 0x4000 | 0x8000 | 0x10000
                        | 0x20000 | 0x40000 | 0x80000 | 0x100000, null);
        imageRv.setLayoutManager(new GridLayoutManager(this, 3));
        imageRv.setAdapter(imageAdapter);

        viewModel.getAiResult().observe(this, result -> {
            // The AI result is kept in aiParams before the observer with mode 0 handles it.
            viewModel.aiParams.setValue(result);
            new AddDsObserver(this, 0).onChanged(result);
        });
        // All observers share AddDsObserver and differ only in mode: 0 AI result, 1 unit code, 2
        // images, 3 toggle, 4 row, 5 submit, 6 house file, 7 ear data.
        viewModel.getUnitCodeResult().observe(this, result -> new AddDsObserver(this, 1).onChanged(result));
        viewModel.getImageList().observe(this, result -> new AddDsObserver(this, 2).onChanged(result));
        viewModel.toggleLiveData.observe(this, shown -> new AddDsObserver(this, 3).onChanged(shown));
        // A null row is skipped, so setting dsDetail to null leaves the form as it is.
        viewModel.getDsDetail().observe(this, row -> {
            if (row != null) {
                new AddDsObserver(this, 4).onChanged(row);
            }
        });
        // The checked row is shown on the form before it is saved.
        viewModel.resultData.observe(this, row -> viewModel.getDsDetail().setValue(row));
        viewModel.submitResult.observe(this, mode -> new AddDsObserver(this, 5).onChanged(mode));
        viewModel.getHouseFileResult().observe(this, result -> new AddDsObserver(this, 6).onChanged(result));

        ViewUtilsKt.setThrottledClickDefault(binding.tvMore, 0L, new AddDsToggleHandler(this), 1);
        ViewUtilsKt.setThrottledClickDefault((Button) findViewById(R.id.addDsCalc), 0L, new AddDsDefaultClickHandler(this), 1);
        ViewUtilsKt.setThrottledClickDefault((Button) findViewById(R.id.addDsSaveNext), 0L, new AddDsCaptureButtonHandler(this), 1);
        ViewUtilsKt.setThrottledClickDefault((Button) findViewById(R.id.addDsSave), 0L, new AddDsActivityClickAction(this), 1);
        AppCompatImageView deleteView = (AppCompatImageView) toolbarBinding.inputA;
        // Only a stored row can be deleted.
        deleteView.setVisibility(viewModel.isDetail() ? View.VISIBLE : View.GONE);
        deleteView.setOnClickListener(v -> new ConfirmDeleteAction(this).invoke());

        // The household file, the photos and the script page are loaded last, once every observer
        // above is registered.
        viewModel.getHouseFileTrigger().setValue(viewModel.houseFileName);
        initData();
        initLoadJS();
    }

    /** The household, the rules and the row Survey4Fragment put in the intent. */
    private void readExtras() {
        viewModel.setRegisNo(orEmpty(getIntent().getStringExtra("regisNo")));
        // Unlike the other strings, policyNo stays null when the extra is missing.
        viewModel.policyNo = getIntent().getStringExtra("policyNo");
        viewModel.setFamilyNo(orEmpty(getIntent().getStringExtra("familyNo")));
        viewModel.houseFileName = orEmpty(getIntent().getStringExtra("houseFileName"));
        viewModel.setCollect((CollectResponse) getIntent().getSerializableExtra("collect"));
        String publicJson = getIntent().getStringExtra("public");
        viewModel.setPublicItem(publicJson == null ? new JsonObject() : GsonProvider.GSON.fromJson(publicJson, JsonObject.class));
        viewModel.setRiskCode(orEmpty(getIntent().getStringExtra("riskCode")));
        viewModel.setHandleUnitCode(orEmpty(getIntent().getStringExtra("handleUnitCode")));
        viewModel.setPageIndex(getIntent().getIntExtra("position", 0));
        boolean isAdd = getIntent().getBooleanExtra("isAdd", true);
        // A missing isAdd extra counts as a new row. isDetail is its opposite, and it decides both
        // the delete button and lossEnabled.
        viewModel.setDetail(!isAdd);
        String[] freePids = getIntent().getStringArrayExtra("pids");
        if (freePids != null) {
            // Copied into an ArrayList because Arrays.asList is fixed-size and the pid taken below
            // is removed from it.
            pids = new java.util.ArrayList<>(Arrays.asList(freePids));
        }
        String dsJson = getIntent().getStringExtra("dsJson");
        JsonObject row = dsJson == null ? null : GsonProvider.GSON.fromJson(dsJson, JsonObject.class);
        viewModel.setDsData(row == null ? new JsonObject() : row);
        // A stored row keeps its own pid. A row with no pid gets none from here when no free
        // numbers are left.
        if (row != null && row.has("pid")) {
            viewModel.setPid(row.get("pid").getAsString());
        } else if (!pids.isEmpty()) {
            // A new row takes the first free pig number; the rest stay for the next row.
            viewModel.setPid(pids.remove(0));
        }
        // True only for a stored row of risk code 3201.
        viewModel.lossEnabled = "3201".equals(viewModel.getRiskCode()) && viewModel.isDetail();
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
