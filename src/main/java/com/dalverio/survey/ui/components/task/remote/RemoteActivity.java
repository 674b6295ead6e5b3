/*
 * Loads a remote survey record by the task's registration number through RemoteViewModel and shows
 * it on three pages once the case detail and the policy have both arrived. It then sends the
 * record back as either submitted or returned. The view model holds the shared state: the pages
 * and click handlers write the form into its fields, handleInput copies them into the loaded
 * RemoteResponse, and submit uploads the signatures before the record goes out. The record and the
 * photo page can arrive in either order, so fillPhotos is called from both places and each call
 * waits for the other half.
 */
package com.dalverio.survey.ui.components.task.remote;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.entity.Image;
import com.dalverio.base.entity.ImageKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;
import com.dalverio.survey.logic.model.bean.AddressBook;
import com.dalverio.survey.logic.model.request.AppCheckRecordDto;
import com.dalverio.survey.logic.model.request.CheckMain;
import com.dalverio.survey.logic.model.request.RegestExt;
import com.dalverio.survey.logic.model.request.RemoteImage;
import com.dalverio.survey.logic.model.request.Sub;
import com.dalverio.survey.logic.model.response.RemoteResponse;

import java.util.ArrayList;
import java.util.List;

import app.api.BaseActivity;
import app.calnovex.dao.UserPrefs;
import app.ui.callback.CallbackDispatcher2;
import kotlin.Result;
import remote.task.RemoteViewModel;
import remote.task.ReturnReasonClickHandler;
import remote.task.SignUploadKt;
import remote.task.SubmitClickHandler;

/**
 * The surveyor's review of a remote survey: the farmer's record (Remote1Fragment), the photos the
 * farmer sent (Remote2Fragment, any of them can be taken off) and the signatures (Remote4Fragment),
 * one page at a time under a tab row. The record is returned to the farmer with a reason, or
 * submitted once the checks of SubmitClickHandler pass and the signatures are uploaded.
 */
public class RemoteActivity extends BaseActivity {
    /** Read by the screen's callbacks before they call into it; no value but 0 is given. */
    public static final int FLAG = 0;
    public static final int INIT_FLAG = 0;

    /** Submitted by the surveyor (RemoteResponse.status). */
    public static final String STATUS_SUBMIT = "1";
    /** Returned to the farmer with returnMsg. */
    public static final String STATUS_RETURN = "2";

    /** The screen's pages in order; the submit check reads the loss items of the first. */
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * Made lazily by getViewModel. Read it through that method and not the field, which stays null
     * until the first call.
     */
    private RemoteViewModel viewModel;

    /**
     * The three tab labels, index for index with fragments. addPages and showPage walk both by the
     * same index, so a page added to fragments needs a tab here too.
     */
    private TextView[] tabs;

    public RemoteActivity() {
        super(R.layout.activity_remote);
        // The pages are built with the activity but attached only in addPages. handleInput casts
        // the first to Remote1Fragment and fillPhotos casts the second to Remote2Fragment, so this
        // order must hold.
        fragments.add(new Remote1Fragment());
        fragments.add(new Remote2Fragment());
        fragments.add(new Remote4Fragment());
    }

    /** The view model shared with the pages, scoped to this activity. */
    public final RemoteViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(RemoteViewModel.class);
        }
        return viewModel;
    }

    public final List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Hands the checked form on: true after the submit confirmation (no reason), false with the
     * reason typed for returning the case. The form goes into the loaded record, which a submit
     * sends after the signatures are uploaded and a return sends at once.
     */
    public final void handleInput(boolean submit, String reason) {
        RemoteViewModel model = getViewModel();
        RemoteResponse response = model.response;
        // onRecord stores the record. After a failed or empty load this is still null, and there
        // is nothing to write the form into.
        if (response == null) {
            ToastHelper.Companion.showError("远程查勘数据未加载");
            return;
        }
        // reason is read only on the return path, so a submit may pass null. A return whose reason
        // is only spaces is refused.
        if (!submit && reason.trim().isEmpty()) {
            ToastHelper.Companion.show("请输入退回原因");
            return;
        }
        // A record without jsonData or a check record gets fresh objects, so the form is always
        // written somewhere and attached back below.
        Sub sub = response.getJsonData() != null ? response.getJsonData() : new Sub();
        AppCheckRecordDto record = sub.getAppCheckRecordDto() != null ? sub.getAppCheckRecordDto() : new AppCheckRecordDto();
        // Form fields from the view model are copied with null turned into an empty string.
        // notBelongReason and phone are copied as they are, null included.
        record.setBusinessNature(orEmpty(model.message.getValue()));
        record.setLossOpinion(orEmpty(model.title.getValue()));
        record.setDisposalWay(orEmpty(model.subtitle.getValue()));
        record.setDisposalWayStr(orEmpty(model.hint.getValue()));
        record.setClaimDataName(orEmpty(model.status.getValue()));
        record.setNotBelong(model.notBelongReason);
        record.setRemark(model.phone);
        sub.setAppCheckRecordDto(record);

        CheckMain checkMain = sub.getCheckMain() != null ? sub.getCheckMain() : new CheckMain();
        // The checked loss items are read only while the first page has a view: index 0 goes to
        // the code and index 1 to the name. With no view or no choice, the stored loss item stays.
        String[] lossItems = fragments.get(0).getView() != null ? ((Remote1Fragment) fragments.get(0)).getCheckedLossItems() : null;
        if (lossItems != null) {
            checkMain.setLossItem(lossItems[0]);
            checkMain.setLossItemName(lossItems[1]);
        }
        // Without a chosen second surveyor the handler fields keep their stored values, but
        // survey2Address is still set, to null.
        AddressBook surveyor2 = model.selectedAddressBook.getValue();
        if (surveyor2 != null) {
            checkMain.setHandlerCode2(orEmpty(surveyor2.getUserCode()));
            checkMain.setHandlerName2(orEmpty(surveyor2.getUserName()));
        }
        sub.setCheckMain(checkMain);
        sub.setSurvey2Address(surveyor2);
        // The text goes into the first extension entry. With none stored, one is made with the
        // current user's code. Otherwise only that entry's context is replaced and any later
        // entries stay.
        if (!model.email.isEmpty()) {
            List<RegestExt> exts = sub.getRegestExts() != null ? sub.getRegestExts() : new ArrayList<>();
            if (exts.isEmpty()) {
                exts.add(new RegestExt(model.email, "", "", UserPrefs.getCurrentUserCode(), ""));
            } else {
                exts.get(0).setContext(model.email);
            }
            sub.setRegestExts(exts);
        }
        response.setJsonData(sub);

        // A submit clears any earlier return message before the upload. A return records the
        // trimmed reason and who returned it, and setting remoteResultSource sends it with no
        // signature upload. onSent later reads this status to pick its toast.
        if (submit) {
            response.setStatus(STATUS_SUBMIT);
            response.setReturnMsg("");
            submit(sub);
        } else {
            response.setStatus(STATUS_RETURN);
            response.setReturnMsg(reason.trim());
            response.setReturnPersonCode(UserPrefs.getCurrentUserCode());
            model.remoteResultSource.setValue(response);
        }
    }

    /**
     * Sends the form: the signatures still on the phone are uploaded first, and the upload's end
     * (CallbackDispatcher2) posts the record. Called again with the same form on a retry.
     */
    public final void submit(Sub sub) {
        RemoteViewModel model = getViewModel();
        // Shows the upload dialog through the observer set in onCreate.
        model.uploading.setValue(Boolean.TRUE);
        List<Image> signs = new ArrayList<>();
        // Only filled signature slots are uploaded. With slots 1, 2 and 4 signed, the list holds
        // three images in slot order.
        for (Image image : new Image[]{model.signImage1.getValue(), model.signImage2.getValue(),
                model.signImage3.getValue(), model.signImage4.getValue(), model.signImage5.getValue()}) {
            if (image != null) {
                signs.add(image);
            }
        }
        SignUploadKt.uploadSignImages(signs).observe(this, new CallbackDispatcher2(this, sub));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RemoteViewModel model = getViewModel();
        String registNo = getIntent().getStringExtra("registNo");
        // Kept non-null because it seeds triggerLoad and is stamped on every photo in fillPhotos.
        model.regisNo = registNo != null ? registNo : "";

        tabs = new TextView[]{findViewById(R.id.remoteTab1), findViewById(R.id.remoteTab2), findViewById(R.id.remoteTab3)};

        ViewUtilsKt.setThrottledClickDefault((Button) findViewById(R.id.remoteSubmitBtn), 0L, new SubmitClickHandler(this), 1);
        ViewUtilsKt.setThrottledClickDefault((Button) findViewById(R.id.remoteReturnBtn), 0L, new ReturnReasonClickHandler(this), 1);

        model.loading.observe(this, this::onBusy);
        model.uploading.observe(this, uploading -> {
            if (Boolean.TRUE.equals(uploading)) {
                showDialog("正在上传签名...", false);
            } else {
                dismissDialog();
            }
        });
        // The record needs the case detail and the policy that the task keeps on the phone: they
        // are loaded with it, and the pages come in once both are there, so that the first page
        // reads them when it gets the record.
        model.taskDetailResult.observe(this, result -> addPages());
        // Both results call addPages, and whichever arrives second finds the other already set and
        // attaches the pages.
        model.policyInfoResult.observe(this, result -> addPages());
        model.remoteResult.observe(this, this::onRecord);
        model.remoteResultAlt.observe(this, this::onSent);
        // Set last, after every observer is in place, to start loading this record.
        model.triggerLoad.setValue(model.regisNo);
    }

    private void onBusy(Boolean busy) {
        if (Boolean.TRUE.equals(busy)) {
            showDialog("加载中...", false);
        } else {
            dismissDialog();
        }
    }

    private void addPages() {
        RemoteViewModel model = getViewModel();
        // Waits for both results, and stops once the first page is attached so that a repeated
        // result does not add the pages twice.
        if (model.taskDetailResult.getValue() == null || model.policyInfoResult.getValue() == null
                || fragments.get(0).isAdded()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            // A fragment the manager re-created under the same tag is removed. That leaves only
            // the instances held in fragments on screen, which are the ones handleInput and
            // fillPhotos read.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("remote" + i);
            if (restored != null) {
                transaction.remove(restored);
            }
            transaction.add(R.id.remoteContainer, fragments.get(i), "remote" + i);
            final int page = i;
            tabs[i].setOnClickListener(v -> showPage(page));
        }
        // Runs at once, so the pages are attached before showPage hides them and before fillPhotos
        // looks for the photo page's view. If the record came first, this is where its photos get
        // shown.
        transaction.commitNow();
        showPage(0);
        fillPhotos();
    }

    private void showPage(int page) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == page) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
            tabs[i].setTextColor(getResources().getColor(i == page ? R.color.colorPrimary : R.color.blackText, null));
        }
        transaction.commitNow();
    }

    /**
     * The farmer's record: kept for the submit, and its photos go into the photo page. The saved
     * loss opinion (within liability by default) decides whether the
     * disposal choice shows on the first page.
     */
    private void onRecord(Result<RemoteResponse> result) {
        RemoteViewModel model = getViewModel();
        model.loading.setValue(Boolean.FALSE);
        // The unwrapped value is either a Result.Failure, whose message is toasted, or the record
        // itself, which may be null.
        Object value = jc.g_2.value(result);
        if (value instanceof Result.Failure) {
            ToastHelper.Companion.showError(orEmpty(((Result.Failure) value).exception.getMessage()));
            return;
        }
        RemoteResponse response = (RemoteResponse) value;
        if (response == null) {
            ToastHelper.Companion.showError("该案件没有远程查勘数据");
            return;
        }
        model.response = response;
        Sub sub = response.getJsonData();
        AppCheckRecordDto record = sub != null ? sub.getAppCheckRecordDto() : null;
        String opinion = record != null ? record.getLossOpinion() : null;
        // The opinion is kept in lastRegisNo, and a missing or empty one becomes 01.
        model.lastRegisNo = opinion != null && !opinion.isEmpty() ? opinion : "01";
        // Fills the grids now if the pages are already attached; otherwise addPages does it later.
        fillPhotos();
    }

    /** The farmer's photos of the loaded record go into the photo page's grids by their type. */
    private void fillPhotos() {
        RemoteViewModel model = getViewModel();
        Sub sub = model.response != null ? model.response.getJsonData() : null;
        Remote2Fragment photos = (Remote2Fragment) fragments.get(1);
        // Nothing is filled until the photo page has a view and a record with a photo list exists.
        // Only the later of onRecord and addPages gets past this check.
        if (photos.getView() == null || sub == null || sub.getImgSumList() == null) {
            return;
        }
        CameraImageAdapter[] grids = {photos.getAdapter1(), photos.getAdapter2(), photos.getAdapter3(), photos.getAdapter4(), photos.getAdapter9()};
        // types[i] belongs to grids[i], so a photo of type 99 goes to the fifth grid. A photo of
        // any type not listed here appears in no grid.
        String[] types = {"01", "02", "03", "04", "99"};
        for (int i = 0; i < grids.length; i++) {
            List<Image> images = new ArrayList<>();
            for (RemoteImage remote : sub.getImgSumList()) {
                if (types[i].equals(remote.getPicType())) {
                    // Each farmer photo becomes an Image whose url is its picName, marked as
                    // coming from FromH5 and tied to this case's registration number.
                    Image image = new Image(0, false);
                    image.setPicName(remote.getPicName());
                    image.setPicType(remote.getPicType());
                    image.setRegistNo(model.regisNo);
                    image.setUrl(remote.getPicName());
                    image.setFromType(ImageKt.FromH5);
                    image.setUpcliamflag(2);
                    images.add(image);
                }
            }
            // Every grid gets the list built for its type, which is empty when the record has none
            // of that type.
            grids[i].setNewInstance(images);
        }
    }

    /** The answer to a submit or a return: the screen closes on success. */
    private void onSent(Result<RemoteResponse> result) {
        RemoteViewModel model = getViewModel();
        model.loading.setValue(Boolean.FALSE);
        Object value = jc.g_2.value(result);
        if (value instanceof Result.Failure) {
            ToastHelper.Companion.showError(orEmpty(((Result.Failure) value).exception.getMessage()));
            return;
        }
        // The status set in handleInput tells which action this answer belongs to.
        RemoteResponse response = model.response;
        ToastHelper.Companion.show(response != null && STATUS_RETURN.equals(response.getStatus()) ? "退回成功" : "提交成功");
        setResult(RESULT_OK);
        finish();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
