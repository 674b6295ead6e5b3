/*
 * Scans an ID card with the live camera preview. Preview frames arrive in onFrame and go to a
 * single-threaded detect executor, which runs detectFrame on at most one frame at a time.
 * detectFrame calls the native corner detector, maps the reported corners onto the detectView
 * overlay, switches guidance tips on the UI thread, and, when detection succeeds, queues one
 * recognition on a second single-threaded executor. recognizeCard collects the text fields, saves
 * the card and head images, and returns them in a result Intent. sidCardApi is assigned in
 * onStart, and frames only flow once the camera preview size is known; onDestroy releases the
 * kernel only after both executors drain.
 */
package com.minovel.idcard;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalverio.survey.R;
import com.minovel.SIDCard.SIDCardAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import camera.CameraPreview;

import task.MoveToFrontIntent;
import task.Lazy;
import task.ShowTipTask;

import util.IdcardConstants;
import util.TextLookup;

/**
 * Acts as the camera's frame listener and as the click handler for the back and flashlight
 * buttons; most state is public so that static helpers and task classes can reach it.
 */
public class IdcardScanActivity extends Activity implements CameraPreview.PreviewFrameListener, View.OnClickListener {
    public SIDCardAPI sidCardApi;
    public final ThreadPoolExecutor detectExecutor;
    public final ThreadPoolExecutor recognizeExecutor;
    public SoundPool soundPool;
    /**
     * Maps the keys 1 to 4 to the sound ids returned by soundPool.load in onCreate.
     */
    public final HashMap soundIds;
    public CameraPreview cameraHelper;
    public ImageButton backButton;
    public ImageButton flashlightButton;
    public boolean flashOn;
    public FrameLayout frameLayout;
    public IdcardDetectView detectView;
    public TextView tipText;
    public RadioGroup recogTypeGroup;
    /**
     * screenHeight may be reduced in the camera size callback so that it matches the preview's
     * aspect ratio.
     */
    public int screenWidth;
    public int screenHeight;
    public int previewWidth;
    public int previewHeight;
    public ImageView emblemImage;
    public ImageView portraitImage;
    public CameraRectView rectView;
    public RelativeLayout relativeLayout;
    public RelativeLayout rootLayout;
    public int recogType;
    /**
     * Is true when no detection is running, which lets onFrame drop frames that arrive while the
     * worker is busy.
     */
    public boolean frameReady;
    /**
     * frameCorners and targetCorners are output arrays that the native detector fills on each
     * call, and detectFrame then reads them to place the overlay.
     */
    public final int[] frameCorners;
    public final int[] targetCorners;
    /**
     * Counts consecutive frames that have degenerate corners; on the fifth such frame a tip may be
     * shown.
     */
    public int frameCounter;
    public boolean showingTip;
    /**
     * Is cleared before a recognition is queued and set back by recognizeCard if recognition
     * fails, so only one recognition is pending at a time.
     */
    public boolean needRecog;

    public IdcardScanActivity() {
        soundIds = new HashMap();
        flashOn = false;
        frameReady = true;
        frameCorners = new int[]{0, 0, 0, 0};
        targetCorners = new int[]{0, 0, 0, 0};
        // Each executor has exactly one thread and an unbounded FIFO queue, so tasks run strictly
        // one after another in the order they were submitted; onDestroy depends on this ordering.
        detectExecutor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        recognizeExecutor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        frameCounter = 0;
        showingTip = true;
        needRecog = true;
    }

    /**
     * Runs on the detect thread and uses the detect return value only as a flag: any nonzero value
     * allows recognition.
     */
    public static void detectFrame(IdcardScanActivity idcardScanActivity, byte[] frame) {
        if (idcardScanActivity.sidCardApi != null) {
            int detect = idcardScanActivity.sidCardApi.SIDCardDetectNV21Corner(frame, idcardScanActivity.previewWidth, idcardScanActivity.previewHeight, idcardScanActivity.frameCorners, idcardScanActivity.targetCorners);
            Log.e("detecState", detect + "");
            // Processes a frame only when frameCorners[2] is at least as large as both
            // targetCorners[2] and targetCorners[3]; otherwise the frame is ignored and no
            // counters change.
            if (idcardScanActivity.frameCorners[2] >= idcardScanActivity.targetCorners[2] && idcardScanActivity.frameCorners[2] >= idcardScanActivity.targetCorners[3]) {
                // Handles the case where the overlay view has no size yet or the corners coincide;
                // the corners are not mapped in that case.
                if (idcardScanActivity.detectView.width == 0 || idcardScanActivity.detectView.height == 0 || idcardScanActivity.frameCorners[0] == idcardScanActivity.frameCorners[3] || idcardScanActivity.targetCorners[2] == idcardScanActivity.targetCorners[0]) {
                    IdcardDetectView idcardDetectView = idcardScanActivity.detectView;
                    idcardDetectView.spareCount++;
                    // The overlay is cleared only after five such frames in a row, so brief misses
                    // don't make it flicker.
                    if (idcardDetectView.spareCount == 5) {
                        idcardDetectView.spareCount = 0;
                        idcardDetectView.isDetected = false;
                        idcardDetectView.postInvalidate();
                    }
                } else {
                    // Map the corners of the rotated preview frame onto the view
                    IdcardDetectView idcardDetectView2 = idcardScanActivity.detectView;
                    idcardDetectView2.spareCount = 0;
                    // The preview is rotated, so x is taken from targetCorners measured from the
                    // preview height and y from frameCorners scaled by the preview width. For
                    // example, with a 1280x720 preview and a 360x640 view, targetCorners[3]=120
                    // gives x=(720-120)*360/720=300 and frameCorners[3]=300 gives
                    // y=300*640/1280=150.
                    idcardDetectView2.xPoints[0] = ((idcardScanActivity.previewHeight - idcardScanActivity.targetCorners[3]) * idcardDetectView2.width) / idcardScanActivity.previewHeight;
                    idcardDetectView2.yPoints[0] = (idcardScanActivity.frameCorners[3] * idcardDetectView2.height) / idcardScanActivity.previewWidth;

                    idcardDetectView2.xPoints[1] = ((idcardScanActivity.previewHeight - idcardScanActivity.targetCorners[0]) * idcardDetectView2.width) / idcardScanActivity.previewHeight;
                    idcardDetectView2.yPoints[1] = (idcardScanActivity.frameCorners[0] * idcardDetectView2.height) / idcardScanActivity.previewWidth;

                    idcardDetectView2.xPoints[2] = ((idcardScanActivity.previewHeight - idcardScanActivity.targetCorners[1]) * idcardDetectView2.width) / idcardScanActivity.previewHeight;
                    idcardDetectView2.yPoints[2] = (idcardScanActivity.frameCorners[1] * idcardDetectView2.height) / idcardScanActivity.previewWidth;

                    idcardDetectView2.xPoints[3] = ((idcardScanActivity.previewHeight - idcardScanActivity.targetCorners[2]) * idcardDetectView2.width) / idcardScanActivity.previewHeight;
                    idcardDetectView2.yPoints[3] = (idcardScanActivity.frameCorners[2] * idcardDetectView2.height) / idcardScanActivity.previewWidth;
                    idcardDetectView2.isDetected = true;
                    idcardDetectView2.postInvalidate();
                }
                // This is the same degenerate-corner test as above, and here it drives the tip
                // logic and blocks recognition for this frame.
                if (idcardScanActivity.frameCorners[0] == idcardScanActivity.frameCorners[3] || idcardScanActivity.targetCorners[2] == idcardScanActivity.targetCorners[0]) {
                    idcardScanActivity.frameCounter++;
                    // The counter must equal exactly 5 and no tip may be showing already; the
                    // ShowTipTask is posted with runOnUiThread because this code runs on the
                    // detect thread.
                    if (idcardScanActivity.frameCounter == 5 && !idcardScanActivity.showingTip) {
                        idcardScanActivity.frameCounter = 0;
                        idcardScanActivity.runOnUiThread(new ShowTipTask(idcardScanActivity));
                    }
                    return;
                }
                // A frame with usable corners resets the counter and hides a showing tip once,
                // through MoveToFrontIntent on the UI thread.
                idcardScanActivity.frameCounter = 0;
                if (idcardScanActivity.showingTip) {
                    idcardScanActivity.showingTip = false;
                    idcardScanActivity.runOnUiThread(new MoveToFrontIntent(idcardScanActivity));
                }
                // needRecog is cleared here on the detect thread before the task is queued, so
                // later frames can't queue a second recognition before this one finishes.
                if (idcardScanActivity.needRecog && detect != 0) {
                    idcardScanActivity.needRecog = false;
                    idcardScanActivity.recognizeExecutor.execute(new Lazy(idcardScanActivity, frame));
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_scan);
        backButton = (ImageButton) findViewById(R.id.ais_ib_back);
        TextView tvhead = (TextView) findViewById(R.id.ais_tv_head);
        flashlightButton = (ImageButton) findViewById(R.id.ais_ib_flashlight);
        frameLayout = (FrameLayout) findViewById(R.id.ais_frame_layout);
        detectView = (IdcardDetectView) findViewById(R.id.ais_srv_view);
        tipText = (TextView) findViewById(R.id.aeis_tv_tishi);
        RadioButton radioButton = (RadioButton) findViewById(R.id.ais_rb_headpage);
        RadioButton radioButton2 = (RadioButton) findViewById(R.id.ais_rb_nepage);
        recogTypeGroup = (RadioGroup) findViewById(R.id.ais_radiogroup);
        rootLayout = (RelativeLayout) findViewById(R.id.aeis_root_layout);
        emblemImage = (ImageView) findViewById(R.id.aeis_iv_guohui);
        portraitImage = (ImageView) findViewById(R.id.aeis_iv_renxiang);
        rectView = (CameraRectView) findViewById(R.id.aeis_rect_view);
        relativeLayout = (RelativeLayout) findViewById(R.id.ais_relative);
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // Defaults to type 1 when the extra is absent; values other than 1 or 2 leave the radio
        // group unchecked and both guide images at their layout defaults.
        recogType = getIntent().getIntExtra("recogType", 1);
        File baseDirectory = new File(IdcardConstants.imageDir);
        if (!(baseDirectory.exists() && baseDirectory.isDirectory())) {
            baseDirectory.mkdirs();
        }
        // The camera view is added to frameLayout, and the guide images laid out below are
        // positioned relative to screen size.
        cameraHelper = new CameraPreview(this, screenWidth, screenHeight, 333);
        frameLayout.addView(cameraHelper);
        // Sizes derive from 80% of the screen width. For example, at 1080x1920: emblemMaxY=230,
        // MaxWidth=1309, emblem height 259, width 241, topMargin 230+86=316, rightMargin
        // 108+103=211, portrait topMargin 230+733=963, leftMargin 356, and relativeLayout
        // topMargin 230+1309=1539.
        int emblemMaxY = (int) (((double) screenHeight) * 0.12d);
        int MaxWidth = (int) ((((double) screenWidth) * 0.8d) / 0.66d);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) emblemImage.getLayoutParams();
        layoutParams.height = (int) ((((double) screenWidth) * 0.8d) * 0.3d);
        layoutParams.width = (int) ((((double) screenWidth) * 0.8d) * 0.28d);
        layoutParams.topMargin = emblemMaxY + ((int) ((((double) screenWidth) * 0.8d) * 0.1d));
        layoutParams.rightMargin = ((int) (((double) screenWidth) * 0.1d)) + ((int) ((((double) screenWidth) * 0.8d) * 0.12d));
        emblemImage.setLayoutParams(layoutParams);
        emblemImage.setRotation(90.0f);
        int portraitMaxX = (int) (((double) screenWidth) * 0.33d);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) portraitImage.getLayoutParams();
        layoutParams2.topMargin = emblemMaxY + ((int) (((double) MaxWidth) * 0.56d));
        layoutParams2.leftMargin = portraitMaxX;
        layoutParams2.height = (int) ((((double) screenWidth) * 0.8d) * 0.55d);
        layoutParams2.width = (int) ((((double) screenWidth) * 0.8d) * 0.52d);
        portraitImage.setLayoutParams(layoutParams2);
        portraitImage.setRotation(90.0f);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams3.topMargin = emblemMaxY + MaxWidth;
        relativeLayout.setLayoutParams(layoutParams3);
        long currentTimeMillis = System.currentTimeMillis();
        backButton.setOnClickListener(this);
        flashlightButton.setOnClickListener(this);
        if (recogType == 1) {
            recogTypeGroup.check(R.id.ais_rb_headpage);
            emblemImage.setVisibility(View.INVISIBLE);
            portraitImage.setVisibility(View.VISIBLE);
        } else if (recogType == 2) {
            recogTypeGroup.check(R.id.ais_rb_nepage);
            emblemImage.setVisibility(View.VISIBLE);
            portraitImage.setVisibility(View.INVISIBLE);
        }
        // Switching sides updates the native recognition type immediately; the guide images change
        // only while a tip is showing.
        recogTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.ais_rb_headpage) {
                    recogType = 1;
                    IdcardScanActivity.this.sidCardApi.SIDCardSetRecogType(recogType);
                    if (showingTip) {
                        emblemImage.setVisibility(View.INVISIBLE);
                        portraitImage.setVisibility(View.VISIBLE);
                    }
                } else if (i == R.id.ais_rb_nepage) {
                    recogType = 2;
                    IdcardScanActivity.this.sidCardApi.SIDCardSetRecogType(recogType);
                    if (showingTip) {
                        emblemImage.setVisibility(View.VISIBLE);
                        portraitImage.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        // The frame listener is registered only here, after previewWidth and previewHeight are
        // set, because detectFrame and recognizeCard use both values.
        cameraHelper.setOnCameraSizeListener(new CameraPreview.SizeListener() {
            public void onCameraSizeChanged(int[] iArr) {
                // A null size array leads to the toast below instead of any frame processing.
                if (iArr != null) {
                    previewWidth = iArr[0];
                    previewHeight = iArr[1];
                    cameraHelper.setOnPreviewFrameListener(IdcardScanActivity.this);
                    double d = ((double) previewHeight) / ((double) previewWidth);
                    double d2 = ((double) screenWidth) / ((double) screenHeight);
                    // Shrinks the root layout when the preview is relatively wider than the
                    // screen. For example, with a 1280x720 preview (d=0.5625) on a 1080x2340
                    // screen (d2≈0.4615), the height becomes 1080/0.5625=1920 and screenHeight is
                    // set to 1920.
                    if (Math.abs(d - d2) > 0.0d && d > d2) {
                        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
                        layoutParams.height = (int) (((double) screenWidth) / d);
                        rootLayout.setLayoutParams(layoutParams);
                        screenHeight = layoutParams.height;
                    }
                    System.currentTimeMillis();
                    return;
                }
                Toast.makeText(IdcardScanActivity.this, "\u8bf7\u5f00\u542f\u76f8\u673a\u6743\u9650", 0).show();
            }
        });
        // Creates a pool with one simultaneous stream on stream type 3
        // (AudioManager.STREAM_MUSIC); the four prompts are only loaded here.
        soundPool = new SoundPool(1, 3, 0);
        soundIds.put(Integer.valueOf(1), soundPool.load(this, R.raw.too_far, 1));
        soundIds.put(Integer.valueOf(2), soundPool.load(this, R.raw.tilt_angle, 1));
        soundIds.put(Integer.valueOf(3), soundPool.load(this, R.raw.rotate_angle, 1));
        soundIds.put(Integer.valueOf(4), soundPool.load(this, R.raw.scene_dark, 1));
    }

    @Override
    public void onFrame(final byte[] frame) {
        // frameReady is set false before the task is submitted and set true by the worker when it
        // finishes, so the queue holds at most one detection.
        if (frameReady) {
            frameReady = false;
            detectExecutor.execute(new Runnable() {
                public void run() {
                    synchronized (this) {
                        IdcardScanActivity.detectFrame(IdcardScanActivity.this, frame);
                        frameReady = true;
                    }
                }
            });
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ais_ib_back) {
            finish();
        } else if (id == R.id.ais_ib_flashlight) {
            flashOn = !flashOn;
            // flashOn is toggled before the mode change is attempted, and the button icon changes
            // only if setFlashMode reports success; otherwise a toast is shown.
            if (cameraHelper.setFlashMode(flashOn ? 3 : 2)) {
                flashlightButton.setImageResource(flashOn ? R.mipmap.flash_light_on : R.mipmap.flash_light);
            } else {
                Toast.makeText(this, "当前设备不支持闪光灯", 0).show();
            }
        }
    }

    public void onDestroy() {
        // Captured into a local variable so the queued release calls the instance that exists when
        // the activity is destroyed.
        final SIDCardAPI api = sidCardApi;
        if (detectExecutor != null && !detectExecutor.isShutdown()) {
            // Runs after any detection in progress; the release is then queued behind any
            // pending recognition, so the kernel is released only when both executors are idle.
            detectExecutor.execute(new Runnable() {
                public void run() {
                    if (recognizeExecutor != null && !recognizeExecutor.isShutdown()) {
                        recognizeExecutor.execute(new Runnable() {
                            public void run() {
                                api.releaseKernel();
                            }
                        });
                        // shutdown still runs tasks that are already queued, including the release
                        // above, but rejects new ones.
                        recognizeExecutor.shutdown();
                    }
                }
            });
            // Called after execute so that the chaining task is already queued and still runs.
            detectExecutor.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Runs on the recognize thread; a return value of 0 from recognition means success, and any
     * other value re-arms needRecog so a later frame can try again.
     */
    public static void recognizeCard(IdcardScanActivity idcardScanActivity, byte[] frame, int[] frameCorners, int[] targetCorners) {
        if (idcardScanActivity.sidCardApi.SIDCardRecognizeNV21Corner(frame, idcardScanActivity.previewWidth, idcardScanActivity.previewHeight, frameCorners, targetCorners) == 0) {
            idcardScanActivity.needRecog = false;
            ((Vibrator) idcardScanActivity.getSystemService("vibrator")).vibrate(50);
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.clear();
            String SIDCardGetResult;
            // Type 1 reads result fields 0 to 5; any other type reads only fields 6 and 7.
            if (idcardScanActivity.sidCardApi.SIDCardGetRecogType() == 1) {
                for (int i = 0; i < 6; i++) {
                    SIDCardGetResult = idcardScanActivity.sidCardApi.SIDCardGetResult(i);
                    arrayList.add(SIDCardGetResult);
                }
            } else {
                arrayList.add(idcardScanActivity.sidCardApi.SIDCardGetResult(6));
                arrayList.add(idcardScanActivity.sidCardApi.SIDCardGetResult(7));
            }
            SIDCardGetResult = IdcardConstants.imageDir;
            File file = new File(SIDCardGetResult);
            String str = "";
            String str2;
            // Images are saved only if the image directory exists; otherwise both path extras are
            // empty strings.
            if (file.exists() && file.isDirectory()) {
                str = SIDCardGetResult + TextLookup.buildFileName("Idcard");
                idcardScanActivity.sidCardApi.SIDCardSaveCardImage(str);
                str2 = SIDCardGetResult + TextLookup.buildFileName("Head");
                idcardScanActivity.sidCardApi.SIDCardSaveHeadImage(str2);
            } else {
                str2 = "";
            }
            Intent intent = new Intent();
            intent.putStringArrayListExtra("listResult", arrayList);
            intent.putExtra("recogType", idcardScanActivity.sidCardApi.SIDCardGetRecogType());
            intent.putExtra("recogCode", 0);
            intent.putExtra("cropImagePath", str);
            intent.putExtra("headImagePath", str2);
            // -1 is Activity.RESULT_OK, and recogCode 0 signals success to the caller.
            idcardScanActivity.setResult(-1, intent);
            idcardScanActivity.finish();
            SystemClock.sleep(1000);
            return;
        }
        idcardScanActivity.needRecog = true;
    }

    public void onStart() {
        super.onStart();
        // Initializes the kernel on every start; on a nonzero code the tip text shows that code
        // with its message from IdcardConstants, and the recognition type and parameter are left
        // unset.
        sidCardApi = SIDCardAPI.getInstance();
        int result = sidCardApi.initKernel(this);
        if (result != 0) {
            tipText.setText(new StringBuilder().append("OCR激活失败，ErrorCode:").append(result).append("\r\n").append("错误信息：").append(IdcardConstants.getErrorMessage(result)).toString());
            tipText.setVisibility(View.VISIBLE);
            return;
        }
        // Applies the type chosen from the intent or the radio group so that the kernel matches
        // the visible guide.
        sidCardApi.SIDCardSetRecogType(recogType);
        sidCardApi.SIDCardSetRecogParam(0);
    }

    /**
     * When visible is true, type 1 shows the portrait guide and every other type shows the emblem
     * guide; when it is false, both guides are hidden.
     */
    public static void updateEmblemVisibility(IdcardScanActivity idcardScanActivity, boolean visible) {
        if (visible) {
            if (idcardScanActivity.recogType != 1) {
                idcardScanActivity.emblemImage.setVisibility(View.VISIBLE);
                idcardScanActivity.portraitImage.setVisibility(View.INVISIBLE);
            } else {
                idcardScanActivity.portraitImage.setVisibility(View.VISIBLE);
                idcardScanActivity.emblemImage.setVisibility(View.INVISIBLE);
            }
        } else {
            idcardScanActivity.portraitImage.setVisibility(View.INVISIBLE);
            idcardScanActivity.emblemImage.setVisibility(View.INVISIBLE);
        }
    }
}
