/*
 * The activity builds one of these with the recognition outcome and runs it. run reads the
 * activity's results list, recognition type and dialog at that moment, not at construction.
 */
package recog;

import android.app.Activity;
import android.content.Intent;

import com.minovel.idcard.IdcardCameraActivity;

/**
 * Runs on the UI thread once a picked image has been recognised: closes the progress dialog and
 * returns the results, the recognition code and the saved image paths to the caller.
 */
public final class RecogResultTask implements Runnable {
    /**
     * Only the code and the two paths are captured here; everything else comes from the activity.
     */
    private final IdcardCameraActivity activity;
    private final int recogCode;
    private final String cropPath;
    private final String headPath;

    public RecogResultTask(IdcardCameraActivity activity, int recogCode, String cropPath, String headPath) {
        this.activity = activity;
        this.recogCode = recogCode;
        this.cropPath = cropPath;
        this.headPath = headPath;
    }

    @Override
    public void run() {
        // The dialog may never have been created, hence the null check.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra("listResult", activity.results);
        intent.putExtra("recogType", activity.sidCardApi.SIDCardGetRecogType());
        intent.putExtra("recogCode", recogCode);
        intent.putExtra("cropImagePath", cropPath);
        intent.putExtra("headImagePath", headPath);
        // RESULT_OK is sent even when recognition failed; the caller checks recogCode.
        activity.setResult(Activity.RESULT_OK, intent);
        // setResult comes before finish so the caller receives this intent when the activity
        // closes.
        activity.finish();
    }
}
