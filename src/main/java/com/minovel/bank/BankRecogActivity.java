/*
 * Lets the user pick a picture, runs bank card recognition on it on a background thread, and
 * returns the card number and four info strings as the activity result. onCreate activates the
 * recognition core. If activation succeeds, it prepares the card info lookup and launches a picker
 * with request code 105. If activation fails, it shows the error text instead and opens no picker.
 * onActivityResult decodes a downscaled bitmap from the chosen file, scans it, and packs the
 * outcome into an Intent before finishing. onDestroy releases the core.
 */
package com.minovel.bank;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minovel.BankCard.BankCardAPI;
import com.minovel.BankCard.BankCardInfoAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ocr.BankErrorCodes;

import fileutil.FilePathUtils;

public class BankRecogActivity extends Activity {
    public BankCardAPI bankCardApi;
    public BankCardInfoAPI cardInfoApi;
    public int screenWidth = 0;
    public int screenHeight = 0;
    public ProgressDialog progressDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker (null data) or any other request code simply finishes the activity,
        // without setting a result here.
        if (data != null && requestCode == 105) {
            String path = FilePathUtils.getPathFromUri(this, data.getData());
            // If the URI does not resolve to a path, nothing else happens and the activity stays
            // open.
            if (!TextUtils.isEmpty(path)) {
                progressDialog = ProgressDialog.show(this, "", "正在识别...");
                new Thread(
                        new Runnable() {

                            @Override
                            public void run() {
                                int ret = 0;
                                // The scanner fills num with up to 30 characters, and GetCardInfo
                                // fills the four cardInfo slots.
                                char[] num = new char[30];
                                String[] cardInfo = new String[4];
                                Bitmap bitmapQue;
                                int desiredWidth = screenWidth;
                                int desiredHeight = screenHeight;
                                // 原始图片的宽和高
                                int srcWidth;
                                int srcHeight;
                                BitmapFactory.Options opts = new BitmapFactory.Options();
                                // A bounds-only decode reads the image size without loading any
                                // pixels.
                                opts.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(path, opts);
                                srcHeight = opts.outHeight;
                                srcWidth = opts.outWidth;
                                // 计算缩放比例
                                int scale = 1;
                                // Sampling applies only when a side exceeds the screen, and the
                                // smaller of the two rounded ratios is used. For example, a
                                // 4000x3000 file on a 1080x1920 screen gives heightRatio
                                // round(1.56)=2 and widthRatio round(3.70)=4, so scale is 2.
                                if (srcHeight > desiredHeight || srcWidth > desiredWidth) {
                                    final int heightRatio = Math.round((float) srcHeight / (float) desiredHeight);
                                    final int widthRatio = Math.round((float) srcWidth / (float) desiredWidth);
                                    scale = heightRatio < widthRatio ? heightRatio : widthRatio;
                                }
                                // 按缩放比例解码图片
                                opts.inSampleSize = scale;
                                opts.inJustDecodeBounds = false;
                                opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                opts.inDither = true;
                                bitmapQue = BitmapFactory.decodeFile(path, opts);
                                // A return of 0 means a card was read. Any other value takes the
                                // failure branch.
                                ret = bankCardApi.ScanBitmapImage(bitmapQue, num);
                                List<String> listResult = new ArrayList<>();
                                Intent mIntent = null;
                                if (ret == 0) {
                                    cardInfoApi.GetCardInfo(num, cardInfo);
                                    String num2 = new String(num);
                                    // Removes every non-digit, including the '\0' slots of the
                                    // 30-char buffer that the scan left unfilled.
                                    Pattern pattern = Pattern.compile("[^0-9]");
                                    Matcher matcher = pattern.matcher(num2);
                                    String strbanknum = matcher.replaceAll("");
                                    // The result list order is the card number first, then
                                    // cardInfo[0] to cardInfo[3].
                                    listResult.add(strbanknum.trim());
                                    listResult.add(cardInfo[0]);
                                    listResult.add(cardInfo[1]);
                                    listResult.add(cardInfo[2]);
                                    listResult.add(cardInfo[3]);
                                    mIntent = new Intent();
                                    mIntent.putStringArrayListExtra("listResult", (ArrayList<String>) listResult);
                                    mIntent.putExtra("imagePath", path);
                                    mIntent.putExtra("recogCode", "0");
                                } else {
                                    // On failure, the list holds one message and recogCode is
                                    // "-1". The image path is still returned.
                                    listResult.add("图像不清晰或图像中未发现银行卡");
                                    mIntent = new Intent();
                                    mIntent.putExtra("recogCode", "-1");
                                    mIntent.putStringArrayListExtra("listResult", (ArrayList<String>) listResult);
                                    mIntent.putExtra("imagePath", path);
                                }
                                // RESULT_OK is used in both branches, so callers must check the
                                // recogCode extra to tell success from failure.
                                setResult(Activity.RESULT_OK, mIntent);
                                finish();
                                progressDialog.dismiss();
                            }
                        }
                ).start();

            }
        } else {
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int errorCode = 0;
        // The screen size is stored here and later serves as the target size for choosing the
        // sample scale.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        bankCardApi = BankCardAPI.getInstance();
        // 激活识别核心
        errorCode = bankCardApi.activateCore(this);
        if (errorCode != 0) {
            // 显示激活失败信息
            LinearLayout linearLayout = new LinearLayout(this);
            setContentView(linearLayout);
            TextView editText = new TextView(this);
            editText.setText("OCR核心激活失败:" + errorCode + "\r\n错误信息：" + BankErrorCodes.getMessage(errorCode));
            editText.setTextColor(Color.BLACK);
            linearLayout.addView(editText);
        } else {
            // The card info API is created and initialised only once per activity instance.
            if (cardInfoApi == null) {
                cardInfoApi = new BankCardInfoAPI();
                cardInfoApi.InitCardInfo();
            }
            Log.e("BankScanActivity", "授权截止日期 ------------- " + bankCardApi.GetEndTime());
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // The picker is launched only if some app can handle the intent. Otherwise the
            // activity stays open with no content.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 105);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The core is released even when activation failed in onCreate.
        bankCardApi.release();
        super.onDestroy();
    }
}
