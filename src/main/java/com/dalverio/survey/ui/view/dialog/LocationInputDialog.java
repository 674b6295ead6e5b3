/*
 * Collects a list of latitude/longitude points in a centered popup, in one of two modes: a single
 * point typed into separate latitude and longitude fields, or a batch of "longitude,latitude"
 * entries joined by '*' in one text field. The change button's text selects the mode: while it
 * reads "批量录入" the single-point inputs are shown, and both updateVisibility and addLocation branch
 * on that same text. Accepted points go into a lazily created LocationAdapter shown in a list, and
 * each row's delete icon removes its point through onLocationItemChildClick. The view fields are
 * null until onCreate assigns them, so addLocation and updateVisibility must only run after it.
 */
package com.dalverio.survey.ui.view.dialog;

import app.adapter.BaseListAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ixnomex.handlers.ScreenLiveObserver;
import app.survey.typeselect.LocationAdapter;
import app.survey.typeselect.LocationInputCancelAction;
import app.survey.typeselect.LocationInputClearAction;
import app.survey.typeselect.LocationInputSubmitAction;
import app.survey.typeselect.LocationInputToggleAction;
import app.util.SurveyUtils;

import com.amap.api.maps.model.LatLng;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.blankj.utilcode.util.ScreenUtils;

@SuppressLint("ViewConstructor")
public final class LocationInputDialog extends CenterPopupView {

    /**
     * Receives a list of points; it is stored for the dialog's actions and not called anywhere in
     * this class.
     */
    public final Function1<List<LatLng>, Unit> callback;
    /**
     * This and the other view fields below stay null until onCreate assigns them.
     */
    public EditText multiInput;
    public EditText latitudeInput;
    public EditText longitudeInput;
    public TextView singleHint1;
    public TextView singleHint2;
    public TextView mulHint;
    public Button changeButton;
    public TextView cancelButton;
    public TextView okButton;
    public ImageView addButton;
    public RecyclerView locationList;
    /**
     * Created on first access through AdapterFactory, giving one adapter per dialog that onCreate
     * binds to the list and addLocation fills.
     */
    public final Lazy adapterLazy = LazyKt.lazy(AdapterFactory.INSTANCE);

    private LocationAdapter getAdapter() {
        return (LocationAdapter) adapterLazy.getValue();
    }

    /**
     * Lets classes outside reach the private adapter getter.
     */
    public static final LocationAdapter adapterOf(LocationInputDialog dialog) {
        return dialog.getAdapter();
    }

    public LocationInputDialog(Context context, Function1<? super List<LatLng>, Unit> callback) {
        super(context);
        this.callback = (Function1<List<LatLng>, Unit>) callback;
    }

    /**
     * Only a click on the row's delete icon acts: it removes that point and re-runs
     * updateVisibility, so deleting the last point hides the list.
     */
    public static void onLocationItemChildClick(LocationInputDialog dialog, BaseListAdapter adapter, View view, int position) {
        if (view.getId() == R.id.imgLocationDelete) {
            dialog.getAdapter().removeAt(position);
            dialog.updateVisibility();
        }
    }

    /** The add icon's click: same as addLocation. */
    public static final void onIconClicked(LocationInputDialog dialog) {
        addLocation(dialog);
    }

    /**
     * Whatever the mode, any failed check shows a toast and returns without changing the adapter,
     * and the inputs are cleared only after points are added.
     */
    public static final void addLocation(LocationInputDialog dialog) {
        // Only the change button is null-checked here; the input fields are used directly, so this
        // must run after onCreate.
        Button button = dialog.changeButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationInputChange");
            throw null;
        }
        // The button offers "批量录入" while the single point inputs are shown
        if (Intrinsics.areEqual(button.getText(), "批量录入")) {
            // Rejects short input before parsing: "30.5" (4 characters) is refused, while "30.123"
            // (6 characters) goes on to parsing.
            if (dialog.latitudeInput.getText().length() < 6) {
                ToastHelper.Companion.showToast("不是正确的经纬度");
                return;
            }
            if (dialog.longitudeInput.getText().length() < 6) {
                ToastHelper.Companion.showToast("不是正确的经纬度");
                return;
            }
            // Any parse failure, for example text that is not a number, lands in the catch below
            // with a format toast.
            try {
                double latitude = Double.parseDouble(dialog.latitudeInput.getText().toString());
                double longitude = Double.parseDouble(dialog.longitudeInput.getText().toString());
                LatLng point = new LatLng(latitude, longitude);
                boolean duplicate = false;
                // Compares exact double values, so "30.1" and "30.10" parse to the same double and
                // count as a duplicate.
                for (LatLng existing : dialog.getAdapter().getData()) {
                    if (existing.latitude == point.latitude && existing.longitude == point.longitude) {
                        duplicate = true;
                        break;
                    }
                }
                if (duplicate) {
                    ToastHelper.Companion.showToast("数据重复，请检查数据！");
                    return;
                }
                dialog.getAdapter().addData(point);
                dialog.latitudeInput.setText("");
                dialog.longitudeInput.setText("");
                dialog.updateVisibility();
            } catch (Exception e) {
                ToastHelper.Companion.showToast("经纬度文本不规范");
            }
        } else {
            // Batch mode: the whole text is parsed before anything is added, so one bad entry
            // rejects the entire batch.
            CharSequence text = dialog.multiInput.getText();
            if (text.length() == 0) {
                ToastHelper.Companion.showToast("请输入经纬度文本");
                return;
            }
            try {
                // Points are separated by '*', each written as "longitude,latitude"
                List<String> entries = StringsKt.split(text, new String[]{"*"}, false, 0);
                // Capacity is taken from the entry count, since each entry produces exactly one
                // point.
                ArrayList<LatLng> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                for (String entry : entries) {
                    List<String> parts = StringsKt.split(entry, new String[]{","}, false, 0);
                    double latitude = Double.parseDouble(parts.get(1));
                    double longitude = Double.parseDouble(parts.get(0));
                    points.add(new LatLng(latitude, longitude));
                }
                // Ends true only when every parsed point was checked and none matched a point
                // already in the adapter; new points are compared against the adapter's list, not
                // against each other.
                boolean noDuplicates = false;
                for (LatLng point : points) {
                    noDuplicates = true;
                    for (LatLng existing : dialog.getAdapter().getData()) {
                        if (existing.latitude == point.latitude && existing.longitude == point.longitude) {
                            noDuplicates = false;
                            break;
                        }
                    }
                    if (!noDuplicates) {
                        break;
                    }
                }
                // A single match rejects the whole batch, so either all parsed points are added or
                // none.
                if (!noDuplicates) {
                    ToastHelper.Companion.showToast("数据重复，请检查数据！");
                    return;
                }
                // Adds all parsed points in one call, then clears the text and refreshes
                // visibility so the list appears.
                dialog.getAdapter().addData(points);
                dialog.multiInput.setText("");
                dialog.updateVisibility();
            } catch (Exception e) {
                ToastHelper.Companion.showToast("经纬度文本不规范");
            }
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_location_input;
    }

    @Override
    public void onCreate() {
        View findViewById = findViewById(R.id.etMul);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.etMul)");
        multiInput = (EditText) findViewById;
        View findViewById2 = findViewById(R.id.etLatitude);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.etLatitude)");
        latitudeInput = (EditText) findViewById2;
        View findViewById3 = findViewById(R.id.etLongitude);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.etLongitude)");
        longitudeInput = (EditText) findViewById3;
        View findViewById4 = findViewById(R.id.tvSingleHint1);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.tvSingleHint1)");
        singleHint1 = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.tvSingleHint2);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.tvSingleHint2)");
        singleHint2 = (TextView) findViewById5;
        View findViewById6 = findViewById(R.id.tvMulHint);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.tvMulHint)");
        mulHint = (TextView) findViewById6;
        View findViewById7 = findViewById(R.id.locationInputChange);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.locationInputChange)");
        changeButton = (Button) findViewById7;
        View findViewById8 = findViewById(R.id.btnCancel);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.btnCancel)");
        cancelButton = (TextView) findViewById8;
        View findViewById9 = findViewById(R.id.btnOk);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.btnOk)");
        okButton = (TextView) findViewById9;
        View findViewById10 = findViewById(R.id.imgLocationAdd);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(R.id.imgLocationAdd)");
        addButton = (ImageView) findViewById10;
        View findViewById11 = findViewById(R.id.etMul);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(R.id.etMul)");
        multiInput = (EditText) findViewById11;
        View findViewById12 = findViewById(R.id.rvLocation);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(R.id.rvLocation)");
        locationList = (RecyclerView) findViewById12;

        // Both coordinate fields get the same extra input configuration from SurveyUtils, with the
        // arguments 30 and 27.
        SurveyUtils.configureInputField(latitudeInput, 30, 27);
        SurveyUtils.configureInputField(longitudeInput, 30, 27);

        // Each button gets a throttled click handler that receives this dialog, and the toggle
        // handler is what switches modes between the two input layouts.
        ViewUtilsKt.setThrottledClickDefault(changeButton, 0L, new LocationInputToggleAction(this), 1);
        ViewUtilsKt.setThrottledClickDefault(cancelButton, 0L, new LocationInputCancelAction(this), 1);
        ViewUtilsKt.setThrottledClickDefault(okButton, 0L, new LocationInputSubmitAction(this), 1);
        ViewUtilsKt.setThrottledClickDefault(addButton, 0L, new LocationInputClearAction(this), 1);

        RecyclerView recyclerView = locationList;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvLocation");
            throw null;
        }
        // A LinearLayoutManager shows the points as a single vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        RecyclerView recyclerView2 = locationList;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvLocation");
            throw null;
        }
        // Binds the same lazily created adapter that addLocation and the delete handler work on.
        recyclerView2.setAdapter(getAdapter());

        // Only the delete icon is registered for child clicks, which matches the single ID that
        // onLocationItemChildClick checks.
        getAdapter().addChildClickViewIds(R.id.imgLocationDelete);
        getAdapter().setOnItemChildClickListener(new ScreenLiveObserver(this));
    }

    @Override
    public void beforeShow() {
        updateVisibility();
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE: while the button text equals "批量录入" the latitude,
     * longitude and both single hints are visible and the batch input and its hint are gone, and
     * any other text gives the reverse.
     */
    public final void updateVisibility() {
        Button button = changeButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationInputChange");
            throw null;
        }
        CharSequence text = button.getText();
        View view = latitudeInput;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etLatitude");
            throw null;
        }
        view.setVisibility(Intrinsics.areEqual(text, "批量录入") ? 0 : 8);
        View view2 = longitudeInput;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etLongitude");
            throw null;
        }
        view2.setVisibility(Intrinsics.areEqual(text, "批量录入") ? 0 : 8);
        View view3 = singleHint1;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSingleHint1");
            throw null;
        }
        view3.setVisibility(Intrinsics.areEqual(text, "批量录入") ? 0 : 8);
        View view4 = singleHint2;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSingleHint2");
            throw null;
        }
        view4.setVisibility(Intrinsics.areEqual(text, "批量录入") ? 0 : 8);
        View view5 = multiInput;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etMul");
            throw null;
        }
        view5.setVisibility(Intrinsics.areEqual(text, "批量录入") ? 8 : 0);
        View view6 = mulHint;
        if (view6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvMulHint");
            throw null;
        }
        view6.setVisibility(Intrinsics.areEqual(text, "批量录入") ? 8 : 0);
        View view7 = locationList;
        if (view7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvLocation");
            throw null;
        }
        // The list is shown only when the adapter holds at least one point, independent of the
        // mode.
        view7.setVisibility(getAdapter().getData().isEmpty() ? 8 : 0);
    }

    @Override
    public int getMaxHeight() {
        // Integer math: a 2000-pixel screen gives 2000 * 9 / 10 = 1800.
        return (ScreenUtils.getScreenHeight() * 9) / 10;
    }
}
