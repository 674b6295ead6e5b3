/*
 * Runs the ID card capture screen: onCreate lays the overlay out around the camera preview,
 * onStart initialises the recognition kernel and applies the chosen card side, and onClick handles
 * back, flash, side selection, album picking and shutter. A shutter press goes to pictureCallback,
 * which crops and saves the frame, recognises it on a worker thread and returns the results to the
 * caller through setResult. An album pick comes back through onActivityResult, is recognised the
 * same way and hands off to RecogResultTask on the UI thread. Both paths share sidCardApi and the
 * results list, and both need onStart to have run first.
 */
package com.minovel.idcard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalverio.survey.R;
import com.minovel.SIDCard.SIDCardAPI;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import camera.CameraPreview;

import recog.RecogResultTask;

import util.IdcardConstants;
import fileutil.FilePathUtils;
import util.TextLookup;

public class IdcardCameraActivity extends Activity implements View.OnClickListener{

	public FrameLayout frameLayout;
	public CameraPreview cameraPreview;
	public ImageButton backButton, photographButton;
	public RadioButton headPageButton, nePageButton;
	public RadioGroup recogTypeGroup;
	public TextView headTitle;
	public TextView tipView;
	public LinearLayout bottomLayout,flashlightLayout, albumButton;
	public ImageView flashlightImage;
	public ProgressDialog progressDialog;
	public RelativeLayout rootLayout;
	
	/**
	 * Fetched and initialised again in every onStart and released in onDestroy; every recognition
	 * call in this class goes through it.
	 */
	public SIDCardAPI sidCardApi;
	public int screenWidth = 0;
	public int screenHeight = 0;
	public boolean isFlash = false;
	/**
	 * 1 selects the portrait side and 2 the emblem side; the value is read from the launching
	 * intent and changed by the radio buttons.
	 */
	public int recogType = 0;
	public int errorCode;
	/**
	 * Cleared and refilled on a worker thread for each recognition, then read on the UI thread
	 * when the result is built, so it holds only the latest run.
	 */
	public final ArrayList<String> results = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_idcard_camera);
		
		frameLayout = (FrameLayout) findViewById(R.id.aic_frame_layout);
		backButton = (ImageButton) findViewById(R.id.aic_ib_back);
		headTitle = (TextView) findViewById(R.id.aic_tv_head);
		tipView = (TextView) findViewById(R.id.aic_tv_tishi);
		photographButton = (ImageButton) findViewById(R.id.aic_ib_photograph);
		albumButton = (LinearLayout) findViewById(R.id.aic_ll_album);
		bottomLayout = (LinearLayout) findViewById(R.id.rl_bottom);
		flashlightLayout = (LinearLayout) findViewById(R.id.aic_ll_flashlight);
		headPageButton = (RadioButton) findViewById(R.id.aic_rb_headpage);
		nePageButton = (RadioButton) findViewById(R.id.aic_rb_nepage);
		CameraRectView cameraRectView = (CameraRectView) findViewById(R.id.aic_srv_view);
		recogTypeGroup = (RadioGroup) findViewById(R.id.aic_radiogroup);
		flashlightImage = (ImageView) findViewById(R.id.aic_iv_flashlight);
		rootLayout = (RelativeLayout) findViewById(R.id.aic_root_layout);
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		
		cameraPreview = new CameraPreview(this, screenWidth, screenHeight, 333); 
		frameLayout.addView(cameraPreview);
		
		// Defaults to 1 when the extra is missing; any value other than 1 or 2 leaves the radio
		// group unchecked and is not passed to the kernel in onStart.
		recogType = getIntent().getIntExtra("recogType", 1);
		tipView.setRotation(90);//设置竖屏时提示语竖立显示
		
		if(recogType == 1){//根据默认识别模式设置默认选择按钮
			recogTypeGroup.check(R.id.aic_rb_headpage);
		}else if(recogType == 2){
			recogTypeGroup.check(R.id.aic_rb_nepage);
		}
		
		//按屏幕尺寸计算屏幕上预览框的位置
		int topX = (int)(screenHeight * 0.12);//预览框上边位置Y
		// The long side is the width scaled by 0.8/0.68; on a 1080x1920 screen topX is 230,
		// rectWidth is 1270 and bottomX is 1500.
		int rectWidth = (int)(screenWidth * 0.8 / 0.68);//预览框长边长度，对应竖屏时高度
		int bottomX = topX + rectWidth;//预览框下边位置Y
		
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) flashlightLayout.getLayoutParams();//获取闪光灯按钮的布局参数
		// 50dp is converted to pixels with rounding; at density 3 that is 150, so the flash
		// button's top margin becomes 1500 - 150 = 1350.
		int marginTop = bottomX - (int)(50.0F * getResources().getDisplayMetrics().density + 0.5F);//闪光灯按钮位于预览框下边上方50dp
		lp.topMargin = marginTop;//设置闪光灯按钮上边位置
		flashlightLayout.setLayoutParams(lp);
		
		lp = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();//获取底部框的布局参数
		lp.topMargin = bottomX;//设置底部框上边位置
		bottomLayout.setLayoutParams(lp);
		
		//改变提示语位置
		int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		tipView.measure(width, width);
		int tipW = tipView.getMeasuredWidth();
		int tipH = tipView.getMeasuredHeight();
		int margin = rectWidth;
		// Centres the unrotated tip on the frame's long side, then shifts it by half the
		// width/height difference because setRotation turns it about its own centre; with tipW 600
		// and tipH 60 the margin is 565 + 270 = 835, which puts the rotated centre at 865, the
		// frame's midpoint.
		margin = (margin-tipW)/2 + topX;//竖屏时的提示框上边位置
		margin += (tipW-tipH)/2;//旋转后提示框宽高差的一半
		lp = (RelativeLayout.LayoutParams) tipView.getLayoutParams();//获取提示框的布局参数
		lp.topMargin = margin;//设置提示框上边位置
		tipView.setLayoutParams(lp);
		
		File dir = new File(IdcardConstants.SAVE_DIR);
		if (!dir.exists() || !dir.isDirectory()) {
			dir.mkdirs();
		}
		
		// A null size is treated as the camera failing to open, so the user is asked to grant
		// camera permission.
		cameraPreview.setOnCameraSizeListener(new CameraPreview.SizeListener() {
			
			@Override
			public void onCameraSizeChanged(int[] size) {
				if (size != null) {
					double surfaceRatio = (double)size[1] / size[0];//SurfaceView宽度与高度的比例
					double screenRatio = (double)screenWidth / screenHeight;
					// The root layout is shortened only when the preview is relatively wider than
					// the screen; e.g. size {1920, 1080} on a 1080x2340 screen gives 0.5625 >
					// 0.46, so the height becomes 1080 / 0.5625 = 1920 and screenHeight is updated
					// to match.
					if (Math.abs(surfaceRatio - screenRatio) > 0.0) {
						if (surfaceRatio > screenRatio) {//按SurfaceView比例重新计算布局的高
							ViewGroup.LayoutParams lp = rootLayout.getLayoutParams();
							int height = (int) (screenWidth / surfaceRatio);
							lp.height = height;
							rootLayout.setLayoutParams(lp);
							screenHeight = height;
						}
					}
				} else {
					Toast.makeText(IdcardCameraActivity.this, "请开启相机权限", Toast.LENGTH_SHORT).show();
				}
			}
		});
		backButton.setOnClickListener(this);
		flashlightLayout.setOnClickListener(this);
		headPageButton.setOnClickListener(this);
		nePageButton.setOnClickListener(this);
		albumButton.setOnClickListener(this);
		photographButton.setOnClickListener(this);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick returns no data, so nothing runs and the preview stays open.
		if (data == null) {
			return;
		}
		// 105 is the request code the album button passes to startActivityForResult.
		if(requestCode == 105){//选取相册照片的回调
			Uri uri = data.getData();
			String filePath = FilePathUtils.getPath(this, uri);
			if (!TextUtils.isEmpty(filePath)) {
				progressDialog = ProgressDialog.show(IdcardCameraActivity.this, "", "正在识别...");
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						// Recognition runs off the UI thread; the progress dialog shown above
						// stays up until RecogResultTask takes over.
						final int recogCode = sidCardApi.SIDCardRecogImgaeFile(filePath);//获取识别结果错误码
						if(results != null)
							results.clear();
						String cropPath = "";
						String headPath = "";
						if (recogCode == 0) {//识别成功
							File dir = new File(IdcardConstants.SAVE_DIR);
							if (dir.exists() && dir.isDirectory()) {
								cropPath = IdcardConstants.SAVE_DIR + TextLookup.fileName("IdCard_");//身份证图片保存路径
								sidCardApi.SIDCardSaveCardImage(cropPath);
								// Only the portrait side gets a separate face crop; headPath stays
								// empty for the emblem side.
								if (sidCardApi.SIDCardGetRecogType() == 1) {//头像面模式下进行图像保存
									headPath = IdcardConstants.SAVE_DIR + TextLookup.fileName("IdCard_Head_");//人脸头像截取图片保存路径
									sidCardApi.SIDCardSaveHeadImage(headPath);//获取头像面的人脸头像图片
								}
							} else {
								Log.e("IdcardScanActivity", "图像保存失败，目录不存在");
							}
							// Portrait recognition reads result indexes 0 to 5, the emblem side
							// reads 6 and 7, and a failed run gets one message entry instead.
							if (sidCardApi.SIDCardGetRecogType() == 1) {//头像面识别取6项结果
								for (int i = 0;i < 6; ++i) {
									results.add(sidCardApi.SIDCardGetResult(i));
								}
							}else{
								results.add(sidCardApi.SIDCardGetResult(6));//国徽面识别结果
								results.add(sidCardApi.SIDCardGetResult(7));//国徽面识别结果
							}
						} else {
							results.add("识别失败，图像不清晰或不完整，或者不是身份证");
						}
						// The error code and both image paths, empty when not saved, are passed to
						// RecogResultTask, which runs on the UI thread.
						runOnUiThread(new RecogResultTask(IdcardCameraActivity.this, recogCode, cropPath, headPath));//识别成功或识别失败在主UI页面更新界面
					}
				}).start();
			}
		}
	}
	
	@Override
	public void onDestroy() {
		sidCardApi.releaseKernel();
		super.onDestroy();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		headTitle.setText("请拍摄身份证");
		tipView.setText("请将身份证放入框内");
		sidCardApi = SIDCardAPI.getInstance();
		// A non-zero code leaves the kernel unconfigured, and the error text replaces the framing
		// tip.
		errorCode = sidCardApi.initKernel(this);//获取授权激活的错误码
		if (errorCode != 0) {//授权激活失败
			tipView.setText("授权激活失败，ErrorCode：" + errorCode
							+ "\r\n错误信息：" + IdcardConstants.getErrorMessage(errorCode));
		} else {
			sidCardApi.SIDCardSetRecogParam(0);//设置识别参数
			if (recogType == 1 || recogType == 2) {//按当前选择设置识别类型
				sidCardApi.SIDCardSetRecogType(recogType);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.aic_ib_back) {
			finish();
		} else if (id == R.id.aic_ll_flashlight) {
			isFlash = !isFlash;
			// The icon is switched only when the preview accepts the new mode; otherwise a toast
			// reports that the device has no flash.
			boolean isFlashSuccess = cameraPreview.setFlashMode(isFlash ? 3 : 2);
			if (isFlashSuccess) {
				flashlightImage.setBackgroundResource(isFlash ? R.mipmap.flash_light_on : R.mipmap.flash_light);
			} else {
				Toast.makeText(IdcardCameraActivity.this, "当前设备不支持闪光灯", Toast.LENGTH_SHORT).show();
			}
		} else if (id == R.id.aic_rb_headpage) {
			if (sidCardApi != null) {
				recogType = 1;
			}
			sidCardApi.SIDCardSetRecogType(1);//选择识别类型：人像面
		} else if (id == R.id.aic_rb_nepage) {
			if (sidCardApi != null) {
				recogType = 2;
			}
			sidCardApi.SIDCardSetRecogType(2);//选择识别类型：国徽面
		} else if (id == R.id.aic_ll_album) {
			// The chooser result comes back to onActivityResult with code 105; nothing is launched
			// if no app can handle the intent.
			Intent it = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
			it.setType("image/*");
			if(it.resolveActivity(this.getPackageManager()) != null){
				startActivityForResult(it, 105); 
			}
		} else if (id == R.id.aic_ib_photograph) {
			// Capture is handed to the preview, which delivers the JPEG bytes to pictureCallback.
			cameraPreview.setTakePicture(pictureCallback);
		}
	}
	
	public Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(final byte[] data, final Camera camera) {
			// The preview is stopped so the captured frame stays on screen while recognition runs.
			camera.stopPreview();
			progressDialog = ProgressDialog.show(IdcardCameraActivity.this, "", "正在识别...");
			Thread imageProcessThread = new Thread(new Runnable() {
				
				@Override
				public void run() {
					String filePath = "";
					Bitmap bitmapTemp = null;
					
					BufferedOutputStream outputStream = null;
					try {
						Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
						// bitmapTemp always refers to the most recent bitmap, so the finally block
						// recycles the cropped copy after it has been written.
						bitmapTemp = bitmap;
								
						/*裁剪小Bitmap，减少识别扫描内存消耗
						 * 图像裁剪规则：左侧去掉12%，上下各去掉10%
						 */
						int bX = (int)(bitmap.getWidth() * 0.12);
						// The crop keeps x from 12% of the width and y from 10% of the height,
						// with a size of 1.25x by 0.8x the height; a 1920x1080 frame gives x 230,
						// y 108, width 1350 and height 864.
						double bH = bitmap.getHeight() * 0.1;
						double bW = bitmap.getHeight() * 1.25;
						double bT = bitmap.getHeight() * 0.8;
						bitmap = Bitmap.createBitmap(bitmap, bX, (int)bH, (int)bW, (int)bT, new Matrix(), false);
						bitmapTemp = bitmap;

						// The cropped JPEG is written to a temporary file in SAVE_DIR because
						// recognition reads it from a file path; the file is deleted once the
						// result is sent.
						File tmpFile = new File(IdcardConstants.SAVE_DIR, TextLookup.fileName("Idcard"));
						filePath = tmpFile.toString();
						if (!tmpFile.exists()) {
							tmpFile.createNewFile();
						}
						outputStream = new BufferedOutputStream(new FileOutputStream(tmpFile));
						
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
					} catch (Exception e) {
						// Errors are only printed, and recognition below still runs on whatever
						// filePath holds.
						e.printStackTrace();
					}finally{
						try {
							if (outputStream != null) {
								outputStream.flush();
								outputStream.close();
							}
							if (bitmapTemp != null) {
								bitmapTemp.recycle();
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					
					final int recogCode = sidCardApi.SIDCardRecogImgaeFile(filePath);//获取识别结果错误码
					if(results != null)
						results.clear();
					String cropPath = "";
					String headPath = "";
					if (recogCode == 0) {//识别成功
						File dir = new File(IdcardConstants.SAVE_DIR);
						if (dir.exists() && dir.isDirectory()) {
							cropPath = IdcardConstants.SAVE_DIR + TextLookup.fileName("IdCard_");//身份证图片保存路径
							sidCardApi.SIDCardSaveCardImage(cropPath);
							if (sidCardApi.SIDCardGetRecogType() == 1) {//头像面模式下进行图像保存
								headPath = IdcardConstants.SAVE_DIR + TextLookup.fileName("IdCard_Head_");//人脸头像截取图片保存路径
								sidCardApi.SIDCardSaveHeadImage(headPath);
							}
						} else {
							Log.e("IdcardScanActivity", "图像保存失败，目录不存在");
						}
						if (sidCardApi.SIDCardGetRecogType() == 1) {//头像面识别取6项结果
							for (int i = 0;i < 6; ++i) {
								results.add(sidCardApi.SIDCardGetResult(i));
							}
						}else{
							results.add(sidCardApi.SIDCardGetResult(6));//国徽面识别结果
							results.add(sidCardApi.SIDCardGetResult(7));//国徽面识别结果
						}
					} else {
						results.add("识别失败，图像不清晰或不完整，或者不是身份证");
					}
					// Final copies are made so the UI-thread Runnable can capture these values.
					final String finalFile = filePath;
					final String headImagePath = headPath;
					final String cardImagePath = cropPath;
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							File file=new File(finalFile);
							file.delete();
							progressDialog.dismiss();
							Intent intent = new Intent();
							// The caller gets the results list, the side the kernel reports, the
							// error code, and the card and face image paths.
							intent.putStringArrayListExtra("listResult", results);
							intent.putExtra("recogType", sidCardApi.SIDCardGetRecogType());
							intent.putExtra("recogCode", recogCode);
							intent.putExtra("cropImagePath", cardImagePath);
							intent.putExtra("headImagePath", headImagePath);
							setResult(RESULT_OK, intent);
							finish();
						}
					});
				}
			});
			imageProcessThread.start();
		}
	};
}
