/*
 * Builds a LedgerCreateRequest in LedgerCreateViewModel from the intent's extras, then attaches a
 * change listener built with this screen to each text input. The loss-label view works as a
 * tap-to-pick control for breeding and as a typed field otherwise, editable only under the account
 * rule. Pictures come from the view model's live data and are reloaded on every resume. The two
 * signature rows open the pad with 111 or 222. save checks the request and the inputs, then
 * creates the ledger through LedgerLiveData and hands the outcome to LedgerCreateObserver.
 */
package com.dalverio.survey.ui.components.ledger;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;

import app.api.BaseActivity;
import app.ledger.coroutine.AmountSetter;
import app.ledger.coroutine.IdCardNoSetter;
import app.ledger.coroutine.InsureNameSetter;
import app.ledger.coroutine.LedgerCreateObserver;
import app.ledger.coroutine.LedgerCreateViewModel;
import app.ledger.coroutine.LedgerLiveData;
import app.ledger.coroutine.LossAreaSetter;
import app.ledger.coroutine.LossLabelClickListener;
import app.ledger.coroutine.LossLabelSetter;
import app.ledger.coroutine.LossNumberSetter;
import app.ledger.coroutine.LossWeightSetter;
import app.ledger.coroutine.RemarkSetter;
import databinding.ActivityLedgerCreateBinding;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A new record of a breeding ("insureType" "1": the insurance picked, a head count) or plant
 * ("2": the loss target typed, a weight and an area) ledger, with its amount, remark and pictures.
 * Opened for an account ("accountId", with its insured's "insureName", "idCardNo" and the
 * "lossLabel" of its records, which stay as given) or with no account, when the insured is entered
 * and the server opens a new ledger. Saving creates the record, then sends its pictures and closes.
 */
public class LedgerCreateActivity extends BaseActivity {
    /** The new ledger's request and pictures, scoped to this screen. */
    private LedgerCreateViewModel viewModel;

    /** Views the loss-label pick writes to. */
    public ActivityLedgerCreateBinding binding;

    /**
     * The ledger's pictures, stored under the view model's generated registNo (fromType 1) until
     * the ledger is created; made on first use.
     */
    public final Lazy<CameraImageAdapter> imageAdapter = LazyKt.lazy(() -> new CameraImageAdapter(this, this,
            null, getViewModel().registNo, getViewModel().registNo, 1, null, null, null, 0, 0L, 0,
            null, null, null, false, false, null, null, null, null, 0x1FFFC4, null));

    /**
     * The two signature pictures of the ledger, the first (…_111) and the second (…_222), signed
     * on the pad its rows open (sign types 111 and 222) and shown in them.
     */
    private Image firstSignImage;
    /**
     * Both signature fields are set only through the setters below, which also show the picture in
     * its row.
     */
    private Image secondSignImage;

    public LedgerCreateViewModel getViewModel() {
        // Created on first call and then reused. imageAdapter's initializer also goes through
        // here, so it reads registNo from the same scoped view model.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LedgerCreateViewModel.class);
        }
        return viewModel;
    }

    public void setFirstSignImage(Image image) {
        firstSignImage = image;
        // Glide loads the URL asynchronously into the row's image view, and the request is tied to
        // this activity's lifecycle.
        Glide.with(this).load(image.getUrl()).into(binding.ivFirstSign);
    }

    public void setSecondSignImage(Image image) {
        secondSignImage = image;
        Glide.with(this).load(image.getUrl()).into(binding.ivSecondSign);
    }

    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        // A missing extra becomes an empty string, so the callers test isEmpty without null
        // checks. For example, no "accountId" means a new ledger.
        return value == null ? "" : value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLedgerCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText(R.string.placeholder_title_ledger_create_activity);
        // An absent or empty type defaults to "1", breeding.
        String insureType = extra("insureType").isEmpty() ? "1" : extra("insureType");
        String accountId = extra("accountId");
        getViewModel().request.setInsureType(insureType);
        getViewModel().request.setAccountId(accountId);
        getViewModel().request.setInsureName(extra("insureName"));
        getViewModel().request.setIdCardNo(extra("idCardNo"));
        // The extras go into the request before any change listener is added, so the setText calls
        // below do not pass through the listeners.
        getViewModel().request.setLossLabel(extra("lossLabel"));
        binding.etInsureName.setText(extra("insureName"));
        binding.etIdCardNo.setText(extra("idCardNo"));
        binding.label.setText(extra("lossLabel"));
        // An account's insured is fixed; a new ledger's is entered here.
        boolean newAccount = accountId.isEmpty();
        binding.etInsureName.setEnabled(newAccount);
        binding.etIdCardNo.setEnabled(newAccount);
        ViewUtilsKt.addTextChangeListener(binding.etInsureName, new InsureNameSetter(this));
        ViewUtilsKt.addTextChangeListener(binding.etIdCardNo, new IdCardNoSetter(this));
        boolean breeding = "1".equals(insureType);
        if (breeding) {
            // the insurance is picked from the list; an account's label stays as its records have it
            binding.label.setFocusable(false);
            // For example, an account whose records carry a label keeps it and gets no picker. A
            // new ledger, or an account with an empty label, gets the picker.
            if (newAccount || extra("lossLabel").isEmpty()) {
                binding.label.setOnClickListener(v -> new LossLabelClickListener(this).invoke(v));
            }
        } else {
            ((TextView) findViewById(R.id.tvLabelTitle)).setText(R.string.ledger_loss_target);
            // Same rule as the picker: the label is editable for a new ledger or for an account
            // with no label.
            binding.label.setEnabled(newAccount || extra("lossLabel").isEmpty());
            // Only in this branch does typed text reach the request's label through a listener.
            // For breeding, the label comes from the pick.
            ViewUtilsKt.addTextChangeListener(binding.label, new LossLabelSetter(this));
        }
        ViewUtilsKt.setParentVisibility(binding.etLossNumber, !breeding);
        ViewUtilsKt.setParentVisibility(binding.etLossWeight, breeding);
        ViewUtilsKt.setParentVisibility(binding.etLossArea, breeding);
        ViewUtilsKt.addTextChangeListener(binding.etLossNumber, new LossNumberSetter(this));
        ViewUtilsKt.addTextChangeListener(binding.etLossWeight, new LossWeightSetter(this));
        ViewUtilsKt.addTextChangeListener(binding.etLossArea, new LossAreaSetter(this));
        ViewUtilsKt.addTextChangeListener(binding.etAmount, new AmountSetter(this));
        ViewUtilsKt.addTextChangeListener(binding.etRemark, new RemarkSetter(this));
        binding.ivFirstSign.setOnClickListener(v -> getViewModel().openSignature(this, 111));
        binding.ivSecondSign.setOnClickListener(v -> getViewModel().openSignature(this, 222));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(imageAdapter.getValue());
        // The observer built with 0 receives the picture list each time the view model publishes
        // it.
        getViewModel().pictures.observe(this, new LedgerCreateObserver(this, 0));
        binding.btnSave.setOnClickListener(v -> save());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pictures taken or signed meanwhile show on return
        getViewModel().loadPictures();
    }

    /** The first missing entry's prompt, or null when the record can be saved. */
    private String missing() {
        com.dalverio.survey.logic.model.request.LedgerCreateRequest request = getViewModel().request;
        // The name, ID and label are checked on the request, while count, weight, area and amount
        // are read straight from the inputs.
        if (request.getInsureName().trim().isEmpty()) {
            return "请输入被保险人姓名";
        }
        if (request.getIdCardNo().trim().isEmpty()) {
            return "请输入身份证号";
        }
        if (request.getLossLabel().trim().isEmpty()) {
            // With an empty label, a breeding ledger asks for the insurance name and a plant
            // ledger asks for the loss target.
            return "1".equals(request.getInsureType()) ? "请选择险种名称" : "请输入损失标的";
        }
        // Breeding needs a count. Any other type passes when either weight or area is filled, for
        // example a weight of 12 with no area.
        if ("1".equals(request.getInsureType())) {
            if (binding.etLossNumber.getText().toString().trim().isEmpty()) {
                return "请输入损失数量";
            }
        } else if (binding.etLossWeight.getText().toString().trim().isEmpty()
                && binding.etLossArea.getText().toString().trim().isEmpty()) {
            return "请输入损失重量或损失面积";
        }
        // The amount is required for every type.
        if (binding.etAmount.getText().toString().trim().isEmpty()) {
            return "请输入赔付金额";
        }
        return null;
    }

    private void save() {
        String missing = missing();
        if (missing != null) {
            ToastHelper.Companion.showError(missing);
            return;
        }
        showDialog("保存台账", false);
        // The observer built with 2 receives the create result, and whatever follows the save is
        // driven from there rather than from this method.
        LedgerLiveData.createLedger(getViewModel()).observe(this, new LedgerCreateObserver(this, 2));
    }
}
