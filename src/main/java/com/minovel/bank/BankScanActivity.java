/*
 * Shows a live camera preview, hands preview frames to a bank-card recognition engine one at a
 * time, and returns the recognized card number and details to the calling activity. onCreate
 * activates the engine, adds the preview and lays out the overlay. Decoding starts only after the
 * camera reports its preview size, which also sets the engine's recognition region. onFrame lets
 * only one decode run at a time on a single-thread executor. A success vibrates, collects the
 * fields, saves the 400x80 card-number image as a JPEG and finishes with RESULT_OK; a failure
 * re-opens the gate for the next frame.
 */
package com.minovel.bank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalverio.survey.R;
import com.minovel.BankCard.BankCardAPI;
import com.minovel.BankCard.BankCardInfoAPI;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ocr.BankErrorCodes;

import camera.CameraPreview;

import util.TextLookup;

public class BankScanActivity extends Activity implements
        CameraPreview.PreviewFrameListener, View.OnClickListener {
    public CameraPreview previewView;

    public FrameLayout frameLayout;
    public ImageButton backButton;
    public RelativeLayout rootLayout;

    public TextView tipText;
    public LinearLayout flashlightLayout;
    public ImageView flashlightIcon;
    public ImageView scanLine;


    /**
     * screenHeight can later be reduced by the preview-size callback to fit the preview's aspect
     * ratio.
     */
    public int screenWidth, screenHeight;

    /**
     * Set by the preview-size callback and read by the decode task as the dimensions of each NV21
     * frame.
     */
    public int cameraWidth, cameraHeight;
    /**
     * onFrame clears this before queueing a decode, and only a failed decode sets it back, so
     * after a success no further frame is queued.
     */
    public boolean canScan = true; // 是否允许扫描识别
    public boolean flashOn = false; // 闪光灯状态
    public BankCardAPI cardApi;
    public BankCardInfoAPI cardInfoApi;
    /**
     * Holds left, top, right, bottom in preview pixel coordinates, in the same order passed to
     * SetRegion.
     */
    public final int[] scanRegion = new int[4];
    /**
     * Filled in a fixed order (card number, issuer, name, validity, cvn) and returned under the
     * "listResult" extra.
     */
    public final ArrayList<String> resultList = new ArrayList<>();

    /**
     * One core and one maximum thread with an unbounded queue, so queued decodes run one after
     * another in submission order.
     */
    public final ThreadPoolExecutor decodeExecutor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    /**
     * Output buffer for the engine's recognized characters; unused slots stay '\0' and are later
     * removed by the digit filter.
     */
    public char[] cardNumberChars = new char[30];
    /**
     * Pixel output of the engine, sized 400 by 80 to match the Bitmap.createBitmap call that saves
     * it.
     */
    public final int[] pixelBuffer = new int[400 * 80];
    public final int[] scanRect = new int[4];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_scan);
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();


        rootLayout = findViewById(R.id.etop_bank_root_layout);
        backButton = findViewById(R.id.etop_bank_title_back);
        frameLayout = findViewById(R.id.etop_bank_frame_layout);
        tipText = findViewById(R.id.etop_bank_tv_tishi);
        flashlightLayout = findViewById(R.id.etop_bank_ll_flashlight);
        flashlightIcon = findViewById(R.id.etop_bank_iv_flashlight);
        scanLine = findViewById(R.id.etop_bank_iv_scanline);


        cardApi = BankCardAPI.getInstance();

        // A return of 0 is the success case in the switch below; any other value is shown as an
        // error.
        int code = cardApi.activateCore(BankScanActivity.this);

        // 模块初始化，核心授权成功后才可以使用;
        switch (code) {
            // On failure only the error is shown, and cardInfoApi is left unset.
            default:

                tipText.setText("OCR核心激活失败:" + code + "\r\n错误信息：" + BankErrorCodes.getErrorMessage(code));
                break;
            case 0:
                // The info helper is created and initialized only once, and only after activation
                // succeeds.
                if (cardInfoApi == null) {
                    cardInfoApi = new BankCardInfoAPI();
                    cardInfoApi.InitCardInfo();
                }
                String note = "授权截止日期 ------------- " + cardApi.GetEndTime();
                Log.e("BankScanActivity", note);
                break;
        }

        previewView = new CameraPreview(this, screenWidth, screenHeight, 0x14D);

        frameLayout.addView(previewView);

        backButton.setOnClickListener(this);
        flashlightLayout.setOnClickListener(this);



        // Example: screenWidth 1080 gives scanLineWidth 1214; with screenHeight 2340, start is
        // (2340-1214)/2 = 563 and top is (int)(1.1*1214) = 1335, so the flashlight button's top
        // margin is 1898.
        int scanLineWidth = (int) (screenWidth * 1.1248);
        int start = (screenHeight - scanLineWidth) / 2;
        int top = (int) (1.1 * scanLineWidth);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                flashlightLayout.getLayoutParams();
        layoutParams.topMargin = start + top;
        flashlightLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams)
                scanLine.getLayoutParams();
        // With the same 1080-wide screen, the scan line height is (int)(1214*0.95) = 1153.
        layoutParams1.height = (int) ((scanLineWidth) * 0.95);
        scanLine.setLayoutParams(layoutParams1);

        //参看文件夹是否存在，不存在则创建
        File folder = new File(BankErrorCodes.saveDir);
        // If the folder is missing when a card is recognized, the decode task skips saving the
        // image and returns no "bankPath".
        if (!folder.exists() || !folder.isDirectory()) {
            folder.mkdirs();
        }

        previewView.setOnCameraSizeListener(new CameraPreview.SizeListener() {
            @Override
            public void onCameraSizeChanged(int[] size) {
                // A null size is treated as missing camera permission, and frame delivery is never
                // started.
                if (size != null) {
                    cameraWidth = size[0];
                    cameraHeight = size[1];
                    if (cardApi != null) {
                        // Example: a 1920x1080 preview gives top 140 and bottom 940. Width is
                        // (int)(800*1.52) = 1216, left is (1920-1216)/2 = 352 and right is 1568: a
                        // centered box 74% of the preview height.
                        int top = (int) (cameraHeight * 0.13);
                        int bottom = cameraHeight - top;
                        int width = (int) ((bottom - top) * 1.52);
                        int left = (cameraWidth - width) / 2;
                        int right = left + width;
                        scanRegion[0] = left;
                        scanRegion[1] = top;
                        scanRegion[2] = right;
                        scanRegion[3] = bottom;
                        cardApi.SetRegion(left, top, right, bottom);
                    }

                    // Frames are delivered only from here, after cameraWidth and cameraHeight are
                    // set, so the decode task never sees zero dimensions.
                    previewView.setOnPreviewFrameListener(BankScanActivity.this);

                    //判断预览分辨率比例
                    double previewRatio = (double) cameraHeight / cameraWidth;
                    double screenRatio = (double) screenWidth / screenHeight;
                    if (Math.abs(previewRatio - screenRatio) > 0) {
                        if (previewRatio > screenRatio) {
                            //适应宽，并且缩小高与屏幕相等
                            ViewGroup.LayoutParams lp = rootLayout.getLayoutParams();
                            lp.height = (int) (screenWidth / previewRatio);
                            rootLayout.setLayoutParams(lp);
                            screenHeight = lp.height;
                        }
                    }
                } else {
                    Toast.makeText(BankScanActivity.this, "请开启相机权限", Toast.LENGTH_SHORT).show();
                }

            }
        });
        animateScanLine();
        scanLine.setVisibility(View.VISIBLE);
    }




    /**
     * 初始化启动动画
     */
    private void animateScanLine() {

        // The line slides horizontally from +36% to -36% of the screen width. For a 1080 screen
        // that is 388 to -388 px, taking 2 s per pass and repeating indefinitely.
        int top = (int) (screenWidth * 0.36);

        TranslateAnimation animation = new TranslateAnimation(top, -top, 0.0F, 0.0F);
        animation.setDuration(2000);
        animation.setRepeatCount(TranslateAnimation.INFINITE);
        scanLine.startAnimation(animation);
    }


    @Override
    public void onFrame(final byte[] data) {
        // Frames that arrive while a decode is queued or running are dropped rather than queued.
        if (canScan) {
            canScan = false;
            decodeExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (this) {
                        // A fresh array keeps characters from an earlier failed attempt out of
                        // this result.
                        cardNumberChars = new char[30];
                        // The engine reads the NV21 frame using the camera dimensions and fills
                        // scanRect, cardNumberChars and pixelBuffer; 0 means a card number was
                        // recognized.
                        int code = cardApi.ScanStreamNV21(data, cameraWidth, cameraHeight, scanRect, cardNumberChars, pixelBuffer);

                        if (code == 0) {
                            canScan = false;
                            Vibrator vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            vb.vibrate(100);

                            String[] bankInfo = new String[4];
                            // Slots 0 to 3 of bankInfo are then read as issuer, name, validity and
                            // cvn.
                            cardInfoApi.GetCardInfo(cardNumberChars, bankInfo);

                            String cardNumber = String.valueOf(cardNumberChars);
                            // Removes every non-digit, including spaces and '\0' padding, so "6222
                            // 0200\0\0" becomes "62220200".
                            Pattern p = Pattern.compile("[^0-9]");
                            Matcher m = p.matcher(cardNumber);
                            cardNumber = m.replaceAll("").trim();

                            String issuer = bankInfo[0];
                            String name = bankInfo[1];
                            String validity = bankInfo[2];
                            String cvn = bankInfo[3];

                            // Cleared first so that only this result's five entries are returned.
                            resultList.clear();
                            resultList.add(cardNumber);
                            resultList.add(issuer);
                            resultList.add(name);
                            resultList.add(validity);
                            resultList.add(cvn);

                            // savePath stays empty if the folder is missing or file creation
                            // throws, and then the "bankPath" extra is left out.
                            String savePath = "";
                            File folder = new File(BankErrorCodes.saveDir);
                            if (folder.exists() && folder.isDirectory()) {
                                Bitmap bitmap = Bitmap.createBitmap(pixelBuffer, 400, 80, Bitmap.Config.RGB_565);
                                BufferedOutputStream fos = null;
                                //将图像保存
                                try {
                                    File pic = new File(BankErrorCodes.saveDir, TextLookup.buildFileName("Bank"));
                                    pic.createNewFile();
                                    savePath = pic.toString();
                                    fos = new BufferedOutputStream(new FileOutputStream(pic));
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        if (fos != null) {
                                            fos.flush();
                                            fos.close();
                                            fos = null;
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Frees the bitmap's pixels once they are written, since the
                                // bitmap is not used again.
                                bitmap.recycle();
                            }
                            Intent intent = new Intent();
                            // 传必须参数
                            intent.putStringArrayListExtra("listResult",
                                    resultList);
                            // 传可选参数
                            if (!TextUtils.isEmpty(savePath))
                                intent.putExtra("bankPath", savePath);
                            if (!TextUtils.isEmpty(""))
                                intent.putExtra("imagePath", "");
                            // Unlike the optional extras, recogCode is always sent, as the string
                            // "0".
                            intent.putExtra("recogCode", "0");

                            setResult(Activity.RESULT_OK, intent);
                            finish();

                        } else {
                            // A failed recognition re-opens the gate so the next preview frame is
                            // decoded.
                            canScan = true;
                        }
                    }
                }
            });
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            default:
                break;
            case R.id.etop_bank_title_back:
                finish();
                break;
            case R.id.etop_bank_ll_flashlight:
                // The state flips first; the icon follows only if the preview accepts the new
                // mode, and otherwise a toast is shown.
                flashOn = !flashOn;
                boolean success = previewView.setFlashMode(flashOn ? 3 : 2);
                if (success) {
                    flashlightIcon.setBackgroundResource(flashOn ? R.mipmap.flash_light_on : R.mipmap.flash_light);
                } else {
                    Toast.makeText(BankScanActivity.this, "当前设备不支持闪光灯", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The engine is released before the activity's own teardown.
        cardApi.release();
        super.onDestroy();
    }


}
