/*
 * Keeps direct references to every view the ear-tag binding screen uses, so code reads fields
 * instead of calling findViewById. The constructor only stores what it is given, so whoever
 * creates the binding must look up each view first. getRoot then hands back rootToolbar as the
 * view to attach.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.ToolbarLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for the screen that binds ear tags to a policy: the scan modes, the input, the
 * collected list and the upload button. getRoot returns the ToolbarLayout root.
 */
public final class ActivityCalnovexNoBindListBinding implements ViewBinding {

    /**
     * Also serves as the root view that getRoot returns.
     */
    @NonNull
    public final ToolbarLayout rootToolbar;

    @NonNull
    public final Button addEarNoBtn;

    @NonNull
    public final TextView btnBleState;

    @NonNull
    public final TextView btnQRCScan;

    @NonNull
    public final Button btnUpload;

    @NonNull
    public final Button clearInputBtn;

    @NonNull
    public final RadioGroup calnovexGroup;

    @NonNull
    public final TextView calnovexIdNo;

    @NonNull
    public final TextView calnovexName;

    @NonNull
    public final TextView calnovexRiskNo;

    @NonNull
    public final EditText etScanState;

    @NonNull
    public final FrameLayout layoutQRC;

    @NonNull
    public final RadioButton rbCalnoVexBle;

    @NonNull
    public final RadioButton rbCalnoVexQRCScan;

    @NonNull
    public final RadioButton rbCalnoVexScan;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwitchCompat sbUsb;

    @NonNull
    public final LinearLayout scanStateLayout;

    /**
     * Many neighbouring parameters share a type, such as the TextViews calnovexIdNo, calnovexName
     * and calnovexRiskNo, or the three RadioButtons. Passing two of them in swapped order compiles
     * and silently binds the wrong view.
     */
    public ActivityCalnovexNoBindListBinding(
            @NonNull ToolbarLayout rootToolbar,
            @NonNull Button addEarNoBtn,
            @NonNull TextView btnBleState,
            @NonNull TextView btnQRCScan,
            @NonNull Button btnUpload,
            @NonNull Button clearInputBtn,
            @NonNull RadioGroup calnovexGroup,
            @NonNull TextView calnovexIdNo,
            @NonNull TextView calnovexName,
            @NonNull TextView calnovexRiskNo,
            @NonNull EditText etScanState,
            @NonNull FrameLayout layoutQRC,
            @NonNull RadioButton rbCalnoVexBle,
            @NonNull RadioButton rbCalnoVexQRCScan,
            @NonNull RadioButton rbCalnoVexScan,
            @NonNull RecyclerView recyclerView,
            @NonNull SwitchCompat sbUsb,
            @NonNull LinearLayout scanStateLayout) {
        // @NonNull is only an annotation for tools. Nothing here checks the arguments, so a null
        // would be stored and fail only when used.
        this.rootToolbar = rootToolbar;
        this.addEarNoBtn = addEarNoBtn;
        this.btnBleState = btnBleState;
        this.btnQRCScan = btnQRCScan;
        this.btnUpload = btnUpload;
        this.clearInputBtn = clearInputBtn;
        this.calnovexGroup = calnovexGroup;
        this.calnovexIdNo = calnovexIdNo;
        this.calnovexName = calnovexName;
        this.calnovexRiskNo = calnovexRiskNo;
        this.etScanState = etScanState;
        this.layoutQRC = layoutQRC;
        this.rbCalnoVexBle = rbCalnoVexBle;
        this.rbCalnoVexQRCScan = rbCalnoVexQRCScan;
        this.rbCalnoVexScan = rbCalnoVexScan;
        this.recyclerView = recyclerView;
        this.sbUsb = sbUsb;
        this.scanStateLayout = scanStateLayout;
    }

    /**
     * Returns the same ToolbarLayout on every call, never a fresh view.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootToolbar;
    }
}

