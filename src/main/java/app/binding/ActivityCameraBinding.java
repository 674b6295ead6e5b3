package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

<<<<<<< HEAD
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
=======
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;
>>>>>>> p-appui

import com.dalverio.base.view.AVICTabLayout;
import com.dalverio.base.view.CameraFrameLayout;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.norroren.DrawPigView;
import com.norroren.NorroRenView;

<<<<<<< HEAD
/**
 * Views of activity_camera, looked up by CameraActivity.
 */
public final class ActivityCameraBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView addressInfo;
    public final LinearLayoutCompat cameraChange;
    public final LinearLayoutCompat cameraExit;
    public final LinearLayoutCompat cameraLight;
    public final AVICTabLayout cameraTab;
    public final CameraFrameLayout cameraTake;
    public final TextView cameraTip;
    public final NorroRenView cameraView;
    public final LinearLayoutCompat clickGps;
    public final DrawPigView drawPigView;
    public final PreviewView norroRenView;
    public final VerticalRangeSeekBar rangeSeekBar;
    public final RecyclerView recyclerView;
    public final RelativeLayout viewEnd;

    public ActivityCameraBinding(FrameLayout rootView, TextView addressInfo, LinearLayoutCompat cameraChange,
                                 LinearLayoutCompat cameraExit, LinearLayoutCompat cameraLight, AVICTabLayout cameraTab,
                                 CameraFrameLayout cameraTake, TextView cameraTip, NorroRenView cameraView,
                                 LinearLayoutCompat clickGps, DrawPigView drawPigView, PreviewView norroRenView,
                                 VerticalRangeSeekBar rangeSeekBar, RecyclerView recyclerView, RelativeLayout viewEnd) {
=======
import androidx.viewbinding.ViewBinding;

/**
 * View holder for activity_camera, the watermark camera: the preview views, the capture and
 * switch controls, the mode tabs and the zoom bar. getRoot returns the FrameLayout root.
 */
public final class ActivityCameraBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView addressInfo;

    @NonNull
    public final LinearLayoutCompat cameraChange;

    @NonNull
    public final LinearLayoutCompat cameraExit;

    @NonNull
    public final LinearLayoutCompat cameraLight;

    @NonNull
    public final AVICTabLayout cameraTab;

    @NonNull
    public final CameraFrameLayout cameraTake;

    @NonNull
    public final TextView cameraTip;

    @NonNull
    public final NorroRenView cameraView;

    @NonNull
    public final LinearLayoutCompat clickGps;

    @NonNull
    public final DrawPigView drawPigView;

    @NonNull
    public final PreviewView norroRenView;

    @NonNull
    public final VerticalRangeSeekBar rangeSeekBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout viewEnd;

    public ActivityCameraBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView addressInfo,
            @NonNull LinearLayoutCompat cameraChange,
            @NonNull LinearLayoutCompat cameraExit,
            @NonNull LinearLayoutCompat cameraLight,
            @NonNull AVICTabLayout cameraTab,
            @NonNull CameraFrameLayout cameraTake,
            @NonNull TextView cameraTip,
            @NonNull NorroRenView cameraView,
            @NonNull LinearLayoutCompat clickGps,
            @NonNull DrawPigView drawPigView,
            @NonNull PreviewView norroRenView,
            @NonNull VerticalRangeSeekBar rangeSeekBar,
            @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout viewEnd) {
>>>>>>> p-appui
        this.rootView = rootView;
        this.addressInfo = addressInfo;
        this.cameraChange = cameraChange;
        this.cameraExit = cameraExit;
        this.cameraLight = cameraLight;
        this.cameraTab = cameraTab;
        this.cameraTake = cameraTake;
        this.cameraTip = cameraTip;
        this.cameraView = cameraView;
        this.clickGps = clickGps;
        this.drawPigView = drawPigView;
        this.norroRenView = norroRenView;
        this.rangeSeekBar = rangeSeekBar;
        this.recyclerView = recyclerView;
        this.viewEnd = viewEnd;
    }

<<<<<<< HEAD
=======
    @NonNull
>>>>>>> p-appui
    @Override
    public View getRoot() {
        return rootView;
    }
}
<<<<<<< HEAD
=======

>>>>>>> p-appui
