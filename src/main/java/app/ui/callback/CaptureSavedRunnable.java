/*
 * Handles the end of a video recording on the camera screen. On failure it deletes the target file
 * and shows an error. On success it builds an Image row from the camera view model and from stored
 * location and user preferences. It then hands the row to an IO executor, which inserts it, adds
 * it to the view model's list and posts saved.
 */
package app.ui.callback;

import app.camera.CameraViewModel;

import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.ui.components.other.camera.CameraActivity;

import java.io.File;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import util.SpUtils;

/**
 * Takes in a finished video recording on the camera screen's UI thread. savedFile is the written
 * video, or null when the recorder reported an error; file and fileName are where the recording
 * was started.
 */
public final class CaptureSavedRunnable implements Runnable {
    /**
     * Null or missing means the recording failed.
     */
    public final File savedFile;
    public final CameraActivity activity;
    public final File file;
    public final String fileName;

    public CaptureSavedRunnable(File savedFile, CameraActivity activity, File file, String fileName) {
        this.savedFile = savedFile;
        this.activity = activity;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        // A failed recording leaves no record; whatever part of the file was written is removed.
        if (savedFile == null || !savedFile.exists()) {
            // The exists check keeps delete from running when nothing was written.
            if (file.exists()) {
                file.delete();
            }
            ToastHelper.Companion.showError("视频保存失败");
            return;
        }
        // The video is recorded for the task like a photo: same task, parent, picture type and
        // location fields, under its own file name (the .mp4 suffix marks it as a video).
        CameraViewModel viewModel = activity.getViewModel();
        Image image = new Image(0, false, 3, null);
        // Each value comes from preferences. A stored null gets the same fallback as a missing
        // key: "" for the address and "0.0" for the coordinates.
        String fullAddress = SpUtils.getSp("districtSP").getString("location_ful_address", "");
        image.setFulAddress(fullAddress == null ? "" : fullAddress);
        String latitude = SpUtils.getSp("districtSP").getString("location_latitude", "0.0");
        image.setLatitude(latitude == null ? "0.0" : latitude);
        String longitude = SpUtils.getSp("districtSP").getString("location_longitude", "0.0");
        image.setLongitude(longitude == null ? "0.0" : longitude);
        // No default is passed here, so a missing user code is turned into "" below.
        String userCode = SpUtils.getSp("userSP").getString("user_code");
        image.setCreatedBy(userCode != null ? userCode : "");
        image.setPicName(fileName);
        // registNo and testInfoId both take the view model's testInfoId as text.
        image.setRegistNo(String.valueOf(viewModel.testInfoId));
        image.setTestInfoId(String.valueOf(viewModel.testInfoId));
        image.setPicType(viewModel.picType);
        // A null pid is stored as "-1", as for photos.
        image.setPid(viewModel.pid == null ? "-1" : viewModel.pid);
        image.setFromType(viewModel.fromType);
        // As for photos, the row is written before the list gets it, and saved then refreshes the
        // screen's list. The database is not opened on the UI thread.
        ExecutorsKt.asExecutor(Dispatchers.getIO()).execute(() -> {
            AppDatabase.Companion.getDatabase().imageDao().insertImage(image);
            viewModel.images.add(image);
            viewModel.saved.postValue(true);
        });
    }
}
