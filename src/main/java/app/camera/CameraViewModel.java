/*
 * Holds the camera session that the screen reads and writes directly through public fields: who
 * the photos belong to, the picture type, the watermark lines and the list of photos. Picture-type
 * changes go through setPicType, which keeps picType non-null. saveImage is the only work started
 * here. It runs in viewModelScope, so a save still running when the ViewModel is cleared is
 * cancelled with it.
 */
package app.camera;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.dalverio.base.entity.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the watermark camera: the task and picture type the photos belong to, the watermark
 * lines, the photos taken so far, and the results of saving them.
 */
public final class CameraViewModel extends ViewModel {
    /** Task (registration) number the photos belong to. */
    public String testInfoId = "";
    /** Parent record of the photos; "-1" when there is none. */
    public String pid = "";
    /** Where the camera was opened from (see FromType); 3 by default. */
    public int fromType = 3;
    /** Picture type (tab) the next photos are taken under. */
    public String picType = "";
    /** Watermark lines set by the caller (risk code, risk name, insured name, street). */
    public String district = "";
    public String city = "";
    public String province = "";
    public String street = "";
    /** Photos taken in this session, in order. */
    public final List<Image> images = new ArrayList<>();
    /** Whether the last photo was watermarked and saved. */
    public final MutableLiveData<Boolean> saved = new MutableLiveData<>();
    /** Set once the screen has taken in a save result. */
    public final MutableLiveData<Boolean> saveFinished = new MutableLiveData<>();
    /** Whether the camera's switch and light controls are offered. */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public void setPicType(String picType) {
        // A null tag becomes the empty string, the same value picType starts with, so readers of
        // picType never need a null check.
        this.picType = picType == null ? "" : picType;
    }

    /** A tap on a picture-type tab: later photos are taken under that type. */
    public void selectTag(String tag) {
        // Only forwards to setPicType, so a null tag also gives the empty string.
        setPicType(tag);
    }

    /**
     * Watermarks the photo, saves it and records it for the task, on the IO dispatcher; saved
     * then receives whether the watermarked file was written.
     */
    public void saveImage(String address, Bitmap bitmap, boolean fromAlbum, String aiData, String aiWidth, String aiLength) {
        // Every argument goes into a new SaveImageCoroutine on each call, so two quick shots run
        // as two independent jobs on the IO pool.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new SaveImageCoroutine(address, this, bitmap, fromAlbum, aiData, aiWidth, aiLength, null));
    }
}
