/*
 * Collects app, Activity and Fragment events and exceptions into plain-text log files. logMessage
 * and logThrowable only queue a LogTask on a two-thread pool and return at once. writeLog is
 * synchronized on the shared instance. It builds one entry holding a time stamp, SDK level, device
 * and storage info, the stored GPS state, coordinates and address, and the login state, user code
 * and user name, then appends it with a type label to a log-<date>.txt file under <storage>/logs.
 * getStorageDir, txtLogPath and zipLogPath derive the folder and file paths for a given date.
 */
package com.dalverio.base.utils;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.callback.LikeUtils;
import com.blankj.utilcode.util.TimeUtils;
import util.FileUtils;
import com.blankj.utilcode.util.FileIOUtils;
import util.SpUtils;
import com.blankj.utilcode.util.SDCardUtils;
import ui2.LogTask;
import app.util.DateUtils;

import java.io.File;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 生命周期监听与日志打印
 */
public final class AppLogger implements com.blankj.utilcode.util.q_2.c_2 {

    /**
     * The single shared logger that the lifecycle callbacks, including ActivityLifecycleLogger,
     * call into; writeLog locks on this object.
     */
    public static final AppLogger instance = new AppLogger();

    /** The same instance, under the name some callers read. */
    public static final AppLogger INSTANCE = instance;

    /**
     * With two threads, two queued tasks can run at the same time and finish in either order,
     * which is why writeLog is synchronized.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(2);

    /**
     * Fragment生命周期监听器
     */
    public static final androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks fragmentCallback = new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {

        // Only destroy, pause, resume, start, stop and view-created events are overridden; every
        // other fragment callback keeps its empty default and is not logged.
        @Override
        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            // Type 6 selects the Fragment生命周期 label, and the message reads like
            // 12345_a.b.HomeFragment_onDestroy.
            AppLogger.instance.logMessage(f.hashCode() + "_" + f.getClass().getName() + "_onDestroy", 6);
        }

        @Override
        public void onFragmentPaused(FragmentManager fm, Fragment f) {
            AppLogger.instance.logMessage(f.hashCode() + "_" + f.getClass().getName() + "_onPause", 6);
        }

        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            AppLogger.instance.logMessage(f.hashCode() + "_" + f.getClass().getName() + "_onResume", 6);
        }

        @Override
        public void onFragmentStarted(FragmentManager fm, Fragment f) {
            AppLogger.instance.logMessage(f.hashCode() + "_" + f.getClass().getName() + "_onStart", 6);
        }

        @Override
        public void onFragmentStopped(FragmentManager fm, Fragment f) {
            AppLogger.instance.logMessage(f.hashCode() + "_" + f.getClass().getName() + "_onStop", 6);
        }

        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            // This event is logged under the suffix _onViewCreate, not the callback's own name.
            AppLogger.instance.logMessage(f.hashCode() + "_" + f.getClass().getName() + "_onViewCreate", 6);
        }
    };

    // ================= 日志写入操作 ================

    /**
     * 应用进入后台，用于监听应用启动与退出计入日志
     */
    @Override
    public void b(Activity activity) {
        // Type 10 has no case in writeLog's switch, so if the entry reaches writeLog it gets the
        // default 其它日志 label.
        logMessage("APP进入后台", 10);
    }

    /**
     * 应用进入前台，用于监听应用启动与退出计入日志
     */
    @Override
    public void a(Activity activity) {
        // Uses the same type 10 as the background message, so only the text tells the two entries
        // apart.
        logMessage("APP进入前台", 10);
    }

    /**
     * 获取文件存放的存储路径
     */
    public final File getStorageDir() {
        // getExternalFilesDir returns null when external storage is not available, and the
        // internal cache directory is used instead, so callers always get a directory.
        File dir = com.blankj.utilcode.util.Utils.getApp().getExternalFilesDir(null);
        return dir != null ? dir : com.blankj.utilcode.util.Utils.getApp().getCacheDir();
    }

    /**
     * Joins the storage path with /logs through DateUtils.join and adds getLogFileName(date,
     * ".txt"), so callers can locate the text log for a given date.
     */
    public final String txtLogPath(Date date) {
        String path = DateUtils.join(getStorageDir().getAbsolutePath(), "/logs");
        String file = path + "/" + getLogFileName(date, ".txt");
        return file;
    }

    /**
     * Same folder and name as txtLogPath with a .zip suffix; nothing in this class creates that
     * file.
     */
    public final String zipLogPath(Date date) {
        String path = DateUtils.join(getStorageDir().getAbsolutePath(), "/logs");
        String file = path + "/" + getLogFileName(date, ".zip");
        return file;
    }

    /**
     * Formats the date with StringUtils.formatDateDefault(date, null, 1), the same call writeLog
     * uses, then concatenates it between the log- prefix and the suffix.
     */
    public final String getLogFileName(Date date, String suffix) {
        String upLoadTime = StringUtils.formatDateDefault(date, null, 1);
        String log = "log-";
        return LikeUtils.concat(log, upLoadTime, suffix);
    }

    /**
     * Synchronized so that entries from the two pool threads are never appended to the file at the
     * same time.
     */
    public final synchronized void writeLog(final int type, final String msg) {
        // 获取文件存放的存储路径
        String path = getStorageDir().getAbsolutePath() + "/logs";
        // The directory is created before the file, so the first write on a new install does not
        // fail for want of a logs folder.
        FileUtils.mkdirs(FileUtils.getFile(path));// 创建日志目录
        // The date is taken on each call, so entries go to whichever file name the current time
        // formats to.
        String upLoadTime = StringUtils.formatDateDefault(new Date(), null, 1);
        String logFileName = "log-" + upLoadTime + ".txt";
        String file = path + "/" + logFileName;// 日志文件的路径
        // The file is created up front so the append at the end always has a target.
        FileUtils.createFile(FileUtils.getFile(file));
        String classify = "网络请求数据:";
        // The initial value only matters for type 0, which sets the same text. Any type without a
        // case, such as 10, falls to 其它日志.
        switch (type) {
            case 0:
                classify = "网络请求数据:";
                break;
            case 1:
                classify = "网络返回数据:";
                break;
            case 2:
                classify = "应用Crash:";
                break;
            case 3:
                classify = "定位信息:";
                break;
            case 4:
                classify = "CameraX异常收集:";
                break;
            case 5:
                classify = "Activity生命周期:";
                break;
            case 6:
                classify = "Fragment生命周期:";
                break;
            case 7:
                classify = "WebSocket长连接数据:";
                break;
            case 9:
                classify = "点击事件:";
                break;
            case 8:
                classify = "DNS解析信息:";
                break;
            case 11:
                classify = "查勘定损日志:";
                break;
            default:
                classify = "其它日志:";
                break;
        }

        StringBuffer buffer = new StringBuffer();
        // The leading newline separates this entry from the tilde line that ends the previous one
        // in the same file.
        buffer.append('\n');
        long occurTime = System.currentTimeMillis();
        // This time is second-precise and independent of the date format used for the file name.
        String occurTimeString = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(occurTime));
        buffer.append("发生时间:" + occurTimeString);
        buffer.append('\n');
        int sdkInt = Build.VERSION.SDK_INT;
        buffer.append("Android SDK:" + sdkInt);
        buffer.append('\n');
        String phoneInfo = com.blankj.utilcode.util.l_2.a();
        buffer.append("手机信息:" + phoneInfo);
        buffer.append('\n');
        String phoneStorageInfo = String.valueOf(SDCardUtils.getSDCardInfo());
        buffer.append("手机存储信息:" + phoneStorageInfo);
        buffer.append('\n');

        //获取定位的信息
        boolean addressIsSuccess = SpUtils.of("districtSP").getBoolean("gps_state", true);
        String addressisSuccess = "失败";
        if (addressIsSuccess) {
            addressisSuccess = "成功";
        }
        // The null check covers a null stored under the key, since the default applies only when
        // the key is missing.
        String longitudeSp = SpUtils.of("districtSP").prefs.getString("location_longitude", "0.0");
        if (longitudeSp == null) {
            longitudeSp = "0.0";
        }
        String longitude = longitudeSp;
        longitude = StringUtils.orDefault(longitude, "NULL");
        String latitudeSp = SpUtils.of("districtSP").prefs.getString("location_latitude", "0.0");
        if (latitudeSp == null) {
            latitudeSp = "0.0";
        }
        String latitude = latitudeSp;
        latitude = StringUtils.orDefault(latitude, "NULL");
        // The address defaults to an empty string, not "0.0" like the coordinates.
        String locatAddress = SpUtils.of("districtSP").prefs.getString("location_ful_address", "");
        if (locatAddress == null) {
            locatAddress = "";
        }
        locatAddress = StringUtils.orDefault(locatAddress, "NULL");

        buffer.append("GPS地址信息:" + addressisSuccess + ',' + "经度:" + longitude + ',' + "纬度:" + latitude + ',' + "地址:" + locatAddress);
        buffer.append('\n');

        //获取登录状态和信息
        String token = SpUtils.of("userSP").getString("user_token");
        if (token == null) {
            token = "";
        }
        // isLogin is true when the token is empty, which selects 未登录; any non-empty token gives
        // 已登录. LogoutAction stores "" here, so later entries show 未登录.
        boolean isLogin = token.length() == 0;
        String isLoginStatus = "已登录";
        if (isLogin) {
            isLoginStatus = "未登录";
        }
        String userCodeSP = SpUtils.of("userSP").getString("user_code");
        if (userCodeSP == null) {
            userCodeSP = "";
        }
        String loginAccount = userCodeSP;
        loginAccount = StringUtils.orDefault(loginAccount, "NULL");

        String userNameSP = SpUtils.of("userSP").getString("user_name");
        if (userNameSP == null) {
            userNameSP = "";
        }
        // loginPassword holds the user_name preference and is printed after the userName: tag.
        String loginPassword = userNameSP;
        loginPassword = StringUtils.orDefault(loginPassword, "NULL");

        buffer.append("登录状态与信息:" + isLoginStatus + ',' + "userCode:" + loginAccount + ',' + "userName:" + loginPassword);
        buffer.append('\n');
        // A blank line separates the device and user header from the data line.
        buffer.append('\n');

        // The data line reads data----<label>,<msg>, e.g. data----点击事件:,<msg> for type 9.
        buffer.append("data----" + classify + "," + msg);
        buffer.append('\n');
        buffer.append("~~~~~~~~~~~~~~~~~~~~~~~~~~");
        String data = buffer.toString();
        // The true flag appends, so earlier entries in the same file are kept.
        FileIOUtils.writeFileFromString(FileUtils.getFile(file), data, true);
    }


    /**
     * 单独记录日志至指定类型
     *
     * @param message 日志消息
     * @param type 日志类型
     * */
    public final void logMessage(final String message, final int type) {
        // Returns before anything is written, and because two threads take tasks, two messages
        // logged in quick succession may be handled out of order.
        LogTask task = new LogTask(type, message);
        executor.submit(task);
    }

    /**
     * 单独记录日志至指定类型
     *
     * @param e     异常
     * @param type 日志类型
     * */
    public final void logThrowable(final Throwable e, final int type) {
        // Takes the same queued path as logMessage, with the Throwable handed to LogTask instead
        // of a string.
        LogTask task = new LogTask(type, e);
        executor.submit(task);
    }
}
