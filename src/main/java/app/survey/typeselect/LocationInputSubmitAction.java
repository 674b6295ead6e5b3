/*
 * On click, decides whether the collected points can go straight to the callback or the user must
 * confirm first. Points live in the dialog's adapter. The mode comes from the label of
 * changeButton, which LocationInputToggleAction flips. In the mode labelled 批量录入 the latitude and
 * longitude fields are checked; otherwise the multi-line field is checked. Leftover text in the
 * checked fields opens a confirm popup whose action passes only the listed points.
 */
package app.survey.typeselect;

import android.content.Context;
import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.view.dialog.LocationInputDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationInputSubmitAction extends Lambda implements Function1 {
    public final LocationInputDialog dialog;

    public LocationInputSubmitAction(LocationInputDialog locationInputDialog) {
        super(1);
        this.dialog = locationInputDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((TextView) view, "it");
        // With no listed points nothing is submitted, and an error toast asks the user to add
        // points with the plus button first. Any text in the fields is not considered.
        if (LocationInputDialog.adapterOf(this.dialog).getData().isEmpty()) {
            ToastHelper.Companion.showError("请先点击上方蓝色加号添加坐标点！");
        } else {
            Button button = this.dialog.changeButton;
            if (button != null) {
                // The branch is chosen by comparing label text. If either label string in
                // LocationInputToggleAction changes, this comparison must change with it, or every
                // submit falls into the multi-line branch.
                if (Intrinsics.areEqual(button.getText(), "批量录入")) {
                    EditText editText = this.dialog.latitudeInput;
                    if (editText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etLatitude");
                        throw null;
                    }
                    Editable text = editText.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "etLatitude.text");
                    // Latitude text alone is enough to ask for confirmation. The longitude field
                    // is checked only when latitude is empty, and only two empty fields lead to a
                    // direct submit.
                    if (!(text.length() > 0)) {
                        EditText editText2 = this.dialog.longitudeInput;
                        if (editText2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("etLongitude");
                            throw null;
                        }
                        Editable text2 = editText2.getText();
                        Intrinsics.checkNotNullExpressionValue(text2, "etLongitude.text");
                        if (!(text2.length() > 0)) {
                            // nothing left in the input fields: hand over the collected points directly
                            LocationInputDialog locationInputDialog = this.dialog;
                            Function1<List<LatLng>, Unit> callback = locationInputDialog.callback;
                            if (callback != null) {
                                callback.invoke(LocationInputDialog.adapterOf(locationInputDialog).getData());
                            }
                            this.dialog.dismiss();
                            return Unit.INSTANCE;
                        }
                    }
                    Context context = this.dialog.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // The popup's confirm action is LocationInputAddPointsConfirm, so agreeing
                    // passes the listed points and closes this dialog while the text still in the
                    // fields is dropped.
                    PopupUtilsKt.showConfirmDialog$default(context, null,
                            "检测到经纬度录入框存在未添加点，是否直接开始地图打点？",
                            null, null, false, false, false, false, null, null,
                            new LocationInputAddPointsConfirm(this.dialog), 1005);
                } else {
                    EditText editText3 = this.dialog.multiInput;
                    if (editText3 != null) {
                        Editable text3 = editText3.getText();
                        Intrinsics.checkNotNullExpressionValue(text3, "etMul.text");
                        // An empty multi-line field submits directly. Any text there asks for
                        // confirmation first, with LocationInputAddMultiPointsConfirm as the
                        // confirm action.
                        if (text3.length() <= 0) {
                            LocationInputDialog locationInputDialog2 = this.dialog;
                            Function1<List<LatLng>, Unit> callback2 = locationInputDialog2.callback;
                            if (callback2 != null) {
                                callback2.invoke(LocationInputDialog.adapterOf(locationInputDialog2).getData());
                            }
                            this.dialog.dismiss();
                        } else {
                            Context context2 = this.dialog.getContext();
                            Intrinsics.checkNotNullExpressionValue(context2, "context");
                            PopupUtilsKt.showConfirmDialog$default(context2, null,
                                    "检测到经纬度录入框存在未添加点，是否直接开始地图打点？",
                                    null, null, false, false, false, false, null, null,
                                    new LocationInputAddMultiPointsConfirm(this.dialog), 1005);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("etMul");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
            // Reached only when changeButton was never assigned; an uninitialized-property
            // exception naming locationInputChange is thrown.
            Intrinsics.throwUninitializedPropertyAccessException("locationInputChange");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
