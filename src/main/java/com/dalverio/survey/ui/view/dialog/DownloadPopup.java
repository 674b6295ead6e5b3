/*
 * Shows a centered update dialog that downloads an APK from url, shows byte progress, and opens
 * the system installer when the download is done. Callers set url, title, content and confirmText
 * before the popup is created, because onCreate copies them into the views once. The confirm
 * button calls startDownload, which launches a DownloadTask in the shared DownloadViewModel. The
 * task's state reaches the popup only through managerLiveData, which is observed with the host
 * activity as lifecycle owner. So the context must be an AppCompatActivity, both for that observer
 * and for the lazily created ViewModel.
 */
package com.dalverio.survey.ui.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.blankj.utilcode.util.c_2;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.u_2;
import com.lxj.xpopup.core.CenterPopupView;

import androidx.core.content.FileProvider;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import app.download.DownloadTask;
import app.download.DownloadViewModel;

import util.FileUtils;

import mivoto.FormatUtil;

import java.io.File;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


import kotlin.text.StringsKt;

import androidx.lifecycle.ViewModelKt;

public final class DownloadPopup extends CenterPopupView {
    /**
     * View references are bound in onCreate and are null before it runs.
     */
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvConfirm;
    public ContentLoadingProgressBar progressBar;
    public TextView tvProgress;

    /**
     * Used both as the LiveData lifecycle owner and as the ViewModelStoreOwner, so both casts to
     * AppCompatActivity fail for any other context.
     */
    public final Context context;
    /**
     * url starts empty and startDownload sends whatever it holds, so it must be assigned before
     * the first click.
     */
    public String url, title, content;
    public String confirmText ="立即更新";

    /**
     * Lazy delays the ViewModelProvider lookup until the first call to
     * getDownloadManagerViewModel, which onCreate makes when it subscribes to progress.
     */
    public final Lazy viewModelLazy;

    public DownloadPopup(Context context){
        super(context);
        this.context = context;
        this.url = "";
        this.title = "";
        this.content = "";
        viewModelLazy = LazyKt.lazy(new ViewModelFactory());
    }
    private DownloadViewModel getDownloadManagerViewModel(){
        return (DownloadViewModel) viewModelLazy.getValue();
    }
    private class ViewModelFactory extends Lambda implements Function0{
        ViewModelFactory() {
            super(0);
        }

        @NonNull
        @Override
        public Object invoke() {
            // The provider is scoped to the activity, so every popup in that activity gets the
            // same DownloadViewModel and the same managerLiveData.
            return new ViewModelProvider((AppCompatActivity)getActivity()).get(DownloadViewModel.class);
        }
    }

    public final Context getActivity() {
        return context;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_download_progress;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvConfirm = findViewById(R.id.tv_confirm);
        progressBar = findViewById(R.id.progressBar);
        tvProgress = findViewById(R.id.tv_progress);

        tvTitle.setText(title);
        tvContent.setText(content);
        tvConfirm.setText(confirmText);
        // The bar stays hidden at zero until the first click, so no stale progress shows before a
        // download starts.
        progressBar.hide();
        progressBar.setProgress(0);

        ViewUtilsKt.setThrottledClickDefault(tvConfirm, 0L, new Function1<TextView, Unit>() {
            @Override
            public Unit invoke( TextView textView) {
                progressBar.show();

                // After a success the label contains the text set in state 1, so the button stays
                // enabled; the click still calls startDownload, and its completion runs the
                // install path again.
                if (!StringsKt.contains(tvConfirm.getText(), "成功", false)) {
                    tvConfirm.setText("下载中...");
                    tvConfirm.setEnabled(false);
                }
                startDownload();

                return Unit.INSTANCE;
            }
        }, 1);

        // The observer follows the activity's lifecycle, not the popup's, so it keeps receiving
        // updates while the activity lives.
        getDownloadManagerViewModel().managerLiveData.observe((AppCompatActivity) context, t->{
            // Progress is scaled to 0..10000 rather than 0..100; for example 5 MB received of 10
            // MB gives 5000, and an unknown length of 0 or less gives 0 instead of dividing by
            // zero.
            int p = t.getLength()<=0? 0 :(int) (t.getTotal()*10000 / t.getLength());

            // Byte counts are divided by 1024*1024 and shown with one decimal; for example 1572864
            // bytes becomes "1.5".
            String total = FormatUtil.format(new Object[]{t.getTotal() / (1024 * 1024f)}, 1, "%.1f", "format(format, *args)");
            String length = FormatUtil.format(new Object[]{t.getLength() / (1024 * 1024f)}, 1, "%.1f", "format(format, *args)");
            tvProgress.setText(total+"MB / "+length+"MB");

            setProgressBar(p);

            // State 0 means in progress, 1 success and 2 failure, going by the labels; any other
            // value only updates the progress text and bar.
            switch (t.getState()){
                case 0:
                    tvConfirm.setText("下载中...");
                    tvConfirm.setEnabled(false);
                    break;
                case 1:
                    tvConfirm.setText("下载成功，点击跳转安装...");
                    tvConfirm.setEnabled(true);
                    File file = t.file();

                    Intent intent = null;
                    c_2.a_2 appInfo0 = null;
                    // The archive is only parsed when the file exists and u_2.h(apkPath) returns
                    // false; otherwise appInfo0 stays null.
                    if (null!=file && file.isFile() && file.exists()){
                        String apkPath = file.getAbsolutePath();
                        if(!u_2.h(apkPath)) {
                            PackageManager pm = Utils.getApp().getPackageManager();
                            PackageInfo pi = null!=pm ? pm.getPackageArchiveInfo(apkPath, 0) : null;
                            if(null!=pi){
                                ApplicationInfo appInfo = pi.applicationInfo;
                                // Pointing both source paths at the downloaded file lets loadLabel
                                // and loadIcon read resources from the uninstalled archive.
                                appInfo.sourceDir = apkPath;
                                appInfo.publicSourceDir = apkPath;
                                String pn = pi.packageName;
                                String an = appInfo.loadLabel(pm).toString();
                                Drawable ai = appInfo.loadIcon(pm);
                                String ap = appInfo.sourceDir;
                                String av = pi.versionName;
                                int ac = pi.versionCode;
                                boolean isSystem = (ApplicationInfo.FLAG_SYSTEM & appInfo.flags) != 0;
                                appInfo0 = new c_2.a_2( pn, an, ai, ap, av, ac, isSystem);
                            }
                        }
                    }
                    // 安装包版本号大于 318 才安装，否则删除后重新下载
                    if((null!=appInfo0 ? appInfo0.f : 0)>318){
                        //安装更新
                        File apkFile = t.file();
                        if(FileUtils.isFileExists(apkFile)) {
                            Uri uri;
                            int sdkInt = Build.VERSION.SDK_INT;
                            // Before API 24 a plain file URI is used. From API 24 a FileProvider
                            // content URI is required, and the authority built here must match a
                            // provider declared in the manifest, or getUriForFile throws.
                            if (sdkInt < 24) {
                                uri = Uri.fromFile(apkFile);
                            } else {
                                String authority = Utils.getApp().getPackageName() + ".utilcode.fileprovider";
                                uri = FileProvider.getUriForFile(Utils.getApp(),  authority, apkFile);
                            }
                            if (null!=uri) {
                                intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                                if (sdkInt >= 24) {
                                    // setFlags sets the read grant, so the installer can open the
                                    // content URI; addFlags then adds NEW_TASK without clearing
                                    // it.
                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                }
                                // NEW_TASK is required because the activity is started from the
                                // application context, not from an activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                        }
                        if(null!=intent) {
                            Utils.getApp().startActivity(intent);
                        }
                    }else{
                        // This branch is also taken when the archive could not be read, since the
                        // compared value then falls back to 0. The file is deleted and the same
                        // url is downloaded again, and its completion re-enters state 1.
                        FileUtils.delete(t.file());
                        startDownload();
                    }
                    break;
                case 2:
                    tvConfirm.setText("下载失败，点击重试...");
                    tvConfirm.setEnabled(true);
                    break;
            }
        });
    }
    /**
     * Each call records the url in tags and starts a new DownloadTask on the IO dispatcher in the
     * ViewModel's scope. The coroutine therefore outlives the popup and is cancelled only when the
     * ViewModel is cleared.
     */
    public final void startDownload(){
        DownloadViewModel downloadManagerViewModel = getDownloadManagerViewModel();
        String url = this.url;
        downloadManagerViewModel.tags.add(url);
        BuildersKt.launch(ViewModelKt.getViewModelScope(downloadManagerViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new DownloadTask(url, "apk", downloadManagerViewModel, null));
    }

    private void setProgressBar(int pg){
        progressBar.setProgress(pg);
    }

}
