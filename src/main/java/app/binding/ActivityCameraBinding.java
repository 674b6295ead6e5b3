/*
 * Holds the camera screen's views. The caller hands in rootView and fourteen other views, and one
 * more, topLayout, is found inside rootView during construction. getRoot returns the FrameLayout
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalverio.base.view.AVICTabLayout;
import com.dalverio.base.view.CameraFrameLayout;
import com.dalverio.survey.R;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.norroren.DrawPigView;
import com.norroren.NorroRenView;

/**
 * Views of activity_camera, looked up by CameraActivity.
 */
public final class ActivityCameraBinding implements ViewBinding {
    /**
     * Also the search root for topLayout, so it must already hold the inflated layout when the
     * constructor runs.
     */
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
    /** The button column that is hidden while a video is recorded. */
    public final View topLayout;

    /**
     * No parameter is null-checked; each is stored as given.
     */
    public ActivityCameraBinding(FrameLayout rootView, TextView addressInfo, LinearLayoutCompat cameraChange,
                                 LinearLayoutCompat cameraExit, LinearLayoutCompat cameraLight, AVICTabLayout cameraTab,
                                 CameraFrameLayout cameraTake, TextView cameraTip, NorroRenView cameraView,
                                 LinearLayoutCompat clickGps, DrawPigView drawPigView, PreviewView norroRenView,
                                 VerticalRangeSeekBar rangeSeekBar, RecyclerView recyclerView, RelativeLayout viewEnd) {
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
        // findViewById searches rootView and its descendants and returns the first view with that
        // id, or null when there is none. A layout without topLayout therefore leaves this field
        // null, and it fails only when touched. A null rootView throws NullPointerException here,
        // so unlike the other arguments it cannot be null.
        this.topLayout = rootView.findViewById(R.id.topLayout);
    }

    @Override
    public View getRoot() {
        // Returns the same FrameLayout every time.
        return rootView;
    }
}
