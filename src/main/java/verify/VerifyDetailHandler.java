/*
 * Acts both as a LiveData observer and as the land list's item and child click listener for the
 * verify detail screen. type chooses which observed value onChanged handles, and each case casts
 * obj to its own type. An instance must therefore be observing only the matching live data.
 * Results replace or refill the activity's verifyDetail, adapters and dialog, and some paths post
 * "Refresh_Verify" on BusUtils and finish the screen. Item clicks open the land edit dialog; child
 * clicks delete a land or preview its screenshot.
 */
package verify;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.dalverio.base.entity.Image;
import com.dalverio.base.model.FarmerModel;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.entity.VerifyDetail;
import com.dalverio.survey.ui.components.map.PrpcmobileLandDetailDto;
import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;
import com.blankj.utilcode.util.BusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.survey.adapter2.LandDetailAdapter;
import app.util.LandDialogs;
import network.json.GsonProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyDetailHandler implements Observer<Object>, OnItemClickListener, OnItemChildClickListener {
    /**
     * Values 0 to 7 and 10 have their own cases; 8, 9 and any other value fall to the default
     * branch, which treats obj as a delete result.
     */
    public final int type;
    public final VerifyDetailActivity activity;

    public VerifyDetailHandler(VerifyDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        // Stays empty unless a failure carries a message, so a failure without one shows an empty
        // toast.
        String message = "";
        Object detailValue = null;
        switch (this.type) {
            case 0: {
                List list = (List) obj;
                // The list is cleared and refilled in place rather than replaced, so verifyDetail
                // keeps the same earBussDtos object, and the adapter is then told everything
                // changed.
                this.activity.verifyDetail.getEarBussDtos().clear();
                List earBussDtos = this.activity.verifyDetail.getEarBussDtos();
                earBussDtos.addAll(list);
                this.activity.getCalnoVexAdapter().notifyDataSetChanged();
                return;
            }
            case 1: {
                List list = (List) obj;
                List images;
                // When pictures can be updated, a placeholder Image leads the list, shifting real
                // images by one. For example, three queried images give four items, with the real
                // ones at positions 1 to 3.
                if (this.activity.canUpdatePicture()) {
                    // leading placeholder item for adding a new picture
                    images = com.blankj.utilcode.util.f_2.q(new Image[]{new Image(-1, false, 2, null)});
                } else {
                    images = new ArrayList<>();
                }
                images.addAll(list);
                // Each queried image is logged as JSON; this does not change what the adapter
                // receives.
                for (Image image : (List<Image>) list) {
                    String json = GsonProvider.gson.toJson(image);
                    CommonUtils.log(json, null, 1);
                }
                this.activity.getImageAdapter().setNewInstance(images);
                return;
            }
            case 2: {
                Boolean editable = (Boolean) obj;
                LandDetailAdapter landAdapter = this.activity.getLandAdapter();
                boolean value = editable;
                // The adapter is redrawn only when the flag flips, so posting the same value again
                // costs nothing.
                if (value != landAdapter.deletable) {
                    landAdapter.deletable = value;
                    landAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 3: {
                // Dismissing before finish keeps the dialog from staying attached while the screen
                // closes.
                this.activity.dismissDialog();
                this.activity.finish();
                return;
            }
            case 4: {
                this.activity.dismissDialog();
                this.activity.getCalnoVexAdapter().notifyDataSetChanged();
                return;
            }
            case 5: {
                VerifyDetail detail = (VerifyDetail) obj;
                // The land adapter is reset from the new record before refreshUi, so the UI reads
                // only the fetched detail.
                this.activity.verifyDetail = detail;
                this.activity.getLandAdapter().setNewInstance(this.activity.verifyDetail.getPrpcmobileLandDetailDtos());
                this.activity.refreshUi();
                this.activity.dismissDialog();
                this.activity.setShouldPersist(true);
                return;
            }
            case 6: {
                kotlin.Result result = (kotlin.Result) obj;
                // The unwrapped value is tested for Result.Failure. On failure the error's
                // message, if any, is toasted and the screen finishes, and both branches then call
                // setShouldPersist(true).
                Object value = jc.g_2.value(result);
                boolean failed = value instanceof kotlin.Result.Failure;
                if (!failed) {
                    if (!failed) {
                        detailValue = value;
                    }
                    // Throws if a successful result held null, so a success is assumed to always
                    // carry a detail.
                    Intrinsics.checkNotNull(detailValue);
                    this.activity.verifyDetail = (VerifyDetail) detailValue;
                    this.activity.getLandAdapter().setNewInstance(this.activity.verifyDetail.getPrpcmobileLandDetailDtos());
                    this.activity.refreshUi();
                    this.activity.dismissDialog();
                } else {
                    this.activity.dismissDialog();
                    Throwable error = jc.g_2.a(jc.g_2.value(result));
                    if (error != null) {
                        String errorMessage = error.getMessage();
                        if (errorMessage != null) {
                            message = errorMessage;
                        }
                    }
                    ToastHelper.Companion.show(message);
                    this.activity.finish();
                }
                this.activity.setShouldPersist(true);
                return;
            }
            case 7: {
                FarmerModel model = (FarmerModel) obj;
                this.activity.dismissDialog();
                // A null model only dismisses the dialog. Otherwise a confirm dialog naming the
                // farmer opens, and its answer goes to VerifyDetailVideoLambda.
                if (model != null) {
                    PopupUtilsKt.showConfirmDialog(this.activity, null,
                            "\u786e\u8ba4\u8981\u5411\u519c\u6237\u3010" + model.getFarmerName()
                            + "\u3011\u62e8\u6253\u9a8c\u6807\u89c6\u9891\u7535\u8bdd\u5417\uff1f", null, null,
                            false, false, false, false, null, null, new VerifyDetailVideoLambda(this.activity, model), 1021);
                }
                return;
            }
            case 10: {
                kotlin.Result result = (kotlin.Result) obj;
                this.activity.dismissDialog();
                Object value = jc.g_2.value(result);
                boolean failed = value instanceof kotlin.Result.Failure;
                if (!failed) {
                    // On success the status becomes "1" and only the id is copied from the
                    // returned detail into the existing record; the screen then refreshes, posts
                    // Refresh_Verify, shows a toast and finishes.
                    this.activity.verifyStatus = "1";
                    VerifyDetail verifyDetail = this.activity.verifyDetail;
                    if (!failed) {
                        detailValue = value;
                    }
                    Intrinsics.checkNotNull(detailValue);
                    verifyDetail.setId(((VerifyDetail) detailValue).getId());
                    this.activity.refreshUi();
                    BusUtils.post("Refresh_Verify", "nULl");
                    ToastHelper.Companion.show("\u540c\u6b65\u6838\u5fc3\u4fe1\u606f\u6210\u529f");
                    this.activity.finish();
                } else {
                    Throwable error = jc.g_2.a(value);
                    if (error != null) {
                        String errorMessage = error.getMessage();
                        if (errorMessage != null) {
                            message = errorMessage;
                        }
                    }
                    // One specific server message is replaced by a different text before showing;
                    // any other message is shown as received.
                    if (Intrinsics.areEqual(message, "\u9a8c\u6807\u6ca1\u6709\u7167\u7247\uff0c\u4e0d\u80fd\u63d0\u4ea4\uff01")) {
                        message = "\u63d0\u4ea4\u9a8c\u6807\u3001\u9700\u8981\u91cd\u65b0\u4e0a\u4f20\u4e00\u5f20\u56fe\u7247";
                    }
                    ToastHelper.Companion.show(message);
                }
                return;
            }
            default: {
                Boolean success = (Boolean) obj;
                this.activity.dismissDialog();
                // deleteLandData(-1, true) runs before success is checked, so it also happens when
                // the delete failed.
                this.activity.deleteLandData(-1, true);
                if (success) {
                    BusUtils.post("Refresh_Verify", "nULl");
                    ToastHelper.Companion.show("\u5220\u9664\u6210\u529f");
                    this.activity.finish();
                } else {
                    ToastHelper.Companion.show("\u7f51\u7edc\u5f02\u5e38,\u5220\u9664\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }
                return;
            }
        }
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int id = view.getId();
        // Child clicks other than landDelete and landScreenShot are ignored.
        if (id != R.id.landDelete) {
            if (id == R.id.landScreenShot) {
                // position indexes the land adapter's own data, which is the list the screenshot's
                // file name is read from.
                PrpcmobileLandDetailDto dto = (PrpcmobileLandDetailDto) this.activity.getLandAdapter().getData().get(position);
                File file = SurveyFilePaths.landImageFile(this.activity.verifyDetail.getId(), dto.getFileName());
                // fall back to the remote picture when no local copy exists
                Object source = !file.exists() ? dto.getAbsPicUrl() : file;
                Context context = view.getContext();
                PopupUtilsKt.previewImages(context, (ImageView) view.findViewById(R.id.cameraIv), 0,
                        com.blankj.utilcode.util.f_2.o(source), false, false, 0, 0, 0, false, null, 1016);
            }
        } else if (Intrinsics.areEqual(this.activity.getViewModel().editable.getValue(), Boolean.TRUE)) {
            this.activity.deleteLandData(position, true);
        } else {
            ToastHelper.Companion.show("\u6570\u636e\u5df2\u63d0\u4ea4\u5230\u6838\u5fc3,\u4e0d\u5141\u8bb8\u5220\u9664\u5730\u5757!");
        }
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The entry is read from verifyDetail's land list at the adapter position, and
        // NotifyItemChanged gets the same position. Editing is enabled only when editable holds
        // exactly TRUE.
        LandDialogs.showLandEditDialog(this.activity, (PrpcmobileLandDetailDto) this.activity.verifyDetail.getPrpcmobileLandDetailDtos().get(position),
                "\u4fee\u6539\u5730\u5757\u4fe1\u606f", Intrinsics.areEqual(this.activity.getViewModel().editable.getValue(), Boolean.TRUE), new NotifyItemChanged(this.activity, position));
    }
}
