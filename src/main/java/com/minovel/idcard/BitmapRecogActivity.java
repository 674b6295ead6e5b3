/*
 * Lets the user pick a gallery image, runs ID-card recognition on it and returns the fields and
 * saved image paths to the caller. onCreate prepares the save directory, reads the screen size and
 * recognition type, and starts the engine. Only if the engine starts with code 0 does it launch
 * the picker with request code 106; otherwise it shows the error text. onActivityResult decodes
 * the chosen file on a worker thread, scaled toward the screen size, then recognizes it, saves the
 * card and head images and posts a result intent back to the UI thread. onDestroy waits for that
 * thread before releasing the engine.
 */
package com.minovel.idcard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.minovel.SIDCard.SIDCardAPI;

import java.io.File;
import java.util.ArrayList;

import fileutil.FilePathUtils;
import util.IdcardConstants;
import util.TextLookup;

/**
 * 本地图片识别的Activity，弹出提示选择图片的框。
 */
public class BitmapRecogActivity extends Activity {

    /**
     * Screen size in pixels, set in onCreate and used only to choose the decode sample size.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * Engine instance from onCreate; initKernel must return 0 before recognition, and onDestroy
     * ends its use with releaseKernel.
     */
    public SIDCardAPI sIDCardAPI;

    /**
     * Read from the launching intent and handed to the engine just before recognition; with type
     * 1, six result fields and a head image are produced, while other types give two fields.
     */
    public int recogType;

    public ProgressDialog progressDialog;
    /**
     * Filled on the worker thread and read on the UI thread once runOnUiThread posts the result;
     * it holds either the field strings or a single failure message.
     */
    public ArrayList<String> resultList;

    private Thread recogThread;
    /**
     * Set by onDestroy so that the posted UI callback does nothing once the activity is going
     * away.
     */
    private boolean destroyed;

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Request code 106 matches the picker started in onCreate; a cancelled pick gives null
        // data, and either case closes the activity without setting a result.
        if (data == null || requestCode != 106) {

            finish();
            return;
        }

        // Turns the returned content URI into a file path; an empty path also closes the activity.
        final String imagePath = FilePathUtils.getPath(this, data.getData());

        if (TextUtils.isEmpty(imagePath)) {
            finish();
            return;
        }

        // The type is set before recognition because the engine reports it back later through
        // SIDCardGetRecogType.
        sIDCardAPI.SIDCardSetRecogType(recogType);

        //在识别的时候，拉起一个进度条
        progressDialog = ProgressDialog.show(this , "", "正在识别...");

        //开线程读取并识别图片
        recogThread = new Thread(new Runnable() {

            @Override
            public void run() {
                //从指定路径读取图片，并根据屏幕的宽高计算采样率
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true; //只读取图片长宽

                BitmapFactory.decodeFile(imagePath, opts); //由于设置了true,这里会返回null

                final int height = opts.outHeight; //原始图片的高
                final int width = opts.outWidth; //原始图片的宽

                int inSampleSize = 1;

                // The image is shrunk only when it exceeds the screen in either dimension, using
                // the smaller of the two rounded ratios. Example: a 4000x3000 image on a 1080x1920
                // screen gives round(3000/1920)=2 and round(4000/1080)=4, so inSampleSize is 2. A
                // ratio can round to 0, which BitmapFactory treats as 1.
                if (height > screenHeight || width > screenWidth) {
                    int halfHeight = Math.round((float) height / (float) screenHeight);
                    int halfWidth = Math.round((float) width / (float) screenWidth);
                    inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
                }

                opts.inSampleSize = inSampleSize;

                opts.inJustDecodeBounds = false; //读取图片内容

                opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                opts.inDither = true;

                //读取到当前的Bitmap
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath, opts);

                //调用识别方法
                final int recogCode = sIDCardAPI.SIDCardRecogBitmapImgae(bitmap);

                resultList = new ArrayList<>();

                String cropImagePath = "";

                String headImagePath = "";

                //识别成功时保存图像，需要判断文件夹是否存在
                if(recogCode==0){
                    File f = new File(IdcardConstants.savePath);
                    // Images are saved only if the directory created in onCreate exists; otherwise
                    // both paths stay empty strings in the result.
                    if (f.exists() && f.isDirectory()) {
                        cropImagePath = IdcardConstants.savePath + TextLookup.lookup("IdCard_");
                        sIDCardAPI.SIDCardSaveCardImage(cropImagePath);

                        if(sIDCardAPI.SIDCardGetRecogType()==1){
                            headImagePath = IdcardConstants.savePath + TextLookup.lookup("IdCard_Head_");
                            sIDCardAPI.SIDCardSaveHeadImage(headImagePath);
                        }
                    } else {
                        Log.e("IdcardScanActivity", "图像保存失败，目录不存在");
                    }

                    // Type 1 reads fields 0 to 5; any other type reads fields 6 and 7.
                    if(sIDCardAPI.SIDCardGetRecogType()==1){
                        for (int i = 0; i < 6; i++) {
                            resultList.add(sIDCardAPI.SIDCardGetResult(i));
                        }
                    }else{
                        resultList.add(sIDCardAPI.SIDCardGetResult(6));
                        resultList.add(sIDCardAPI.SIDCardGetResult(7));
                    }
                }else {
                    resultList.add("识别失败，图像不清晰或不完整，或者不是身份证");
                }

                // Copied into finals so the inner Runnable can capture them.
                final String finalCropImagePath = cropImagePath;
                final String finalHeadImagePath = headImagePath;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If onDestroy already ran, the dialog is gone and no result is delivered.
                        if (destroyed) return;
                        progressDialog.dismiss();

                        Intent resultIntent = new Intent();
                        resultIntent.putStringArrayListExtra("listResult", resultList);
                        // The type is read back from the engine rather than from the field.
                        resultIntent.putExtra("recogType", sIDCardAPI.SIDCardGetRecogType());
                        resultIntent.putExtra("recogCode", recogCode);
                        resultIntent.putExtra("cropImagePath",finalCropImagePath);
                        resultIntent.putExtra("headImagePath",finalHeadImagePath);
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                });
            }
        });
        recogThread.start();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The save directory is created up front when external storage is mounted; otherwise the
        // user is only warned, and later saves are skipped by the directory check.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File f = new File(IdcardConstants.savePath);

            if (!(f.exists() && f.isDirectory())) {
                f.mkdirs();
            }
        } else {
            Toast.makeText(getApplicationContext(), "sd卡不可用！无法保存图像", Toast.LENGTH_LONG).show();
        }

        //获取手机屏幕的宽和高
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        recogType = getIntent().getIntExtra("recogType", 1); //获取识别的类型，1带头像识别

        //初始化OCR引擎，需要传入一个当前的Activity进去
        sIDCardAPI = SIDCardAPI.getInstance();
        int ocrInit = sIDCardAPI.initKernel(this);

        // Only init code 0 opens the picker, and only if some activity resolves the pick intent.
        if(ocrInit == 0)	//Ocr_Init_Success = 0;
        {
            Log.e("身份证", "授权截止日期 ------------- " + sIDCardAPI.SIDCardGetEndTime());

            //拉起系统提供的选择框
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");

            if (intent.resolveActivity(getPackageManager()) != null) {

                startActivityForResult(intent, 106);
            }
        }else{

            // On failure, a plain layout shows the init code and its message.
            LinearLayout linearLayout = new LinearLayout(this);
            setContentView(linearLayout);

            TextView textView = new TextView(this);

            String errorMsg = "OCR核心激活失败:" + ocrInit + "\r\n错误信息：" + IdcardConstants.errorMessage(ocrInit);
            textView.setText(errorMsg);
            textView.setTextColor(Color.BLACK);
            linearLayout.addView(textView);
        }
    }

    @Override
    public void onDestroy() {
        // Set first so that a UI callback still pending is skipped.
        destroyed = true;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (recogThread != null) {
            try {
                // Waits for the worker so that releaseKernel never runs while recognition or image
                // saving still uses the engine; if the wait is interrupted, the interrupt flag is
                // restored.
                recogThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        sIDCardAPI.releaseKernel();
        super.onDestroy();
    }
}
