/*
 * Lists the home-screen functions as enum constants that each implement ServiceItem. Each constant
 * gives a title, an icon resource, a category label, a visibility rule and an open(Context)
 * action. Constants that do not override isVisible use the shared default, and every constant
 * reports sort order 0. Some open actions first write a static field on the target screen:
 * CalnoVex and BarCode install a callback, and SurveyHelper clears one. That write must stay ahead
 * of the launch. The two video entries check TRTCShareScreenService and the activities from
 * u_2.d() so they bring an existing screen forward rather than start a duplicate.
 */
package com.dalverio.survey.ui.components.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalverio.survey.ui.components.main.OcrTypeSelectListener;

import app.survey.adapter.StringChecker;
import app.survey.assist.SurveyInfoCallbackHolder;
import kotlin.Lazy;
import app.download.MapDrawLauncher;
import ocr.OcrSelectListener;
import com.blankj.utilcode.util.ServiceUtils;
import app.service.IntentFactory;
import app.util.ActivityLauncher;
import app.viewmodel.ServiceItem;

import com.dalverio.base.activity.AVICUSBCameraActivity;
import com.dalverio.base.activity.CalnoVexActivity;
import com.dalverio.base.activity.WebViewActivity;
import com.dalverio.base.service.TRTCShareScreenService;
import com.dalverio.base.utils.CpuAbiConfig;
import com.dalverio.base.utils.PoiNaviUtils;
import com.dalverio.base.utils.QrScanActivity;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.video.BaseTRTCVideoActivity;
import com.dalverio.fire.FireHomeActivity;
import com.dalverio.patrol.ui.PatrolHomeActivity;
import com.dalverio.survey.R;
import com.dalverio.survey.ui.components.agri.AgriServiceActivity;
import com.dalverio.survey.ui.components.agri.LoanActivity;
import com.dalverio.survey.ui.components.imageshare.ImageShareHomeActivity;
import com.dalverio.survey.ui.components.issue.Issue2ListActivity;
import com.dalverio.survey.ui.components.ixnomex.MixHomeActivity;
import com.dalverio.survey.ui.components.monitor.MonitorListActivity;
import com.dalverio.survey.ui.components.other.AddressBookActivity;
import com.dalverio.survey.ui.components.other.AssistListActivity;
import com.dalverio.survey.ui.components.other.ScreenLiveActivity;
import com.dalverio.survey.ui.components.other.UnitConversionActivity;
import com.dalverio.survey.ui.components.other.V2Activity;
import com.dalverio.survey.ui.components.other.camera.CameraActivity;
import com.dalverio.survey.ui.components.room.VideoRoomActivity;
import com.dalverio.survey.ui.components.warn.DisasterWarningListActivity;
import com.dalverio.survey.ui.components.warn.WarnListActivity;
import com.dalverio.survey.ui.view.dialog.AllHomeFunctionActivity;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.lxj.xpopup.impl.BottomListPopupView;

import java.util.Iterator;
import java.util.UUID;

/**
 * getCategory is declared abstract below, so every new constant must supply one. isVisible and
 * getSortOrder have defaults at the bottom of the enum.
 */
public enum HomeFunction implements ServiceItem {

    WaterCamera {
        @Override
        public String getTitle() {
            return "水印相机";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_shuiyinxiangji;
        }

        @Override
        public void open(Context context) {
            Intent intent = new Intent(context, CameraActivity.class);
            // Removing the four dashes from the random UUID leaves 32 hex characters. The
            // registration number is therefore "camera_" plus 32 characters, 39 in all, and it is
            // new on every tap.
            String uuid = UUID.randomUUID().toString().replace("-", "");
            intent.putExtra("regisNo", "camera_" + uuid);
            // fromType 4 and canVideo false are also the extras AIPig sends to CameraActivity.
            // AIPig adds a pid extra and keeps the dashes in its UUID.
            intent.putExtra("fromType", 4);
            intent.putExtra("canVideo", false);
            context.startActivity(intent);
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public String getCategory() {
            return "影像管理";
        }
    },
    /**
     * There is no isVisible override, so the enum default keeps this entry visible. The same holds
     * for Fire, ImageShare, Mix, VideoPhone2, Waring and Weather.
     */
    AgriService {
        @Override
        public String getTitle() {
            return "三农资讯";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_sannong;
        }

        @Override
        public void open(Context context) {
            ActivityLauncher.launchActivity(context, "context", context, AgriServiceActivity.class);
        }

        @Override
        public String getCategory() {
            return "服务三农";
        }
    },
    Fire {
        @Override
        public void open(Context context) {
            FireHomeActivity.Companion.start(context, "", "", "");
        }
        @Override
        public String getTitle() {
            return "火易见";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_huoyijian;
        }

        @Override
        public String getCategory() {
            return "气象灾害";
        }
    },
    SurveyHelper {
        @Override
        public String getTitle() {
            return "协查员";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_xiechayuan;
        }

        @Override
        public void open(Context context) {
            // The shared static SurveyInfoCallbackHolder.callback is set to null before the list
            // opens, so this launch never carries over a callback stored by an earlier caller.
            SurveyInfoCallbackHolder.callback = null;
            context.startActivity(new Intent(context, AssistListActivity.class));
        }

        @Override
        public String getCategory() {
            return "协同合作";
        }

        @Override
        public boolean isVisible() {
            // The entry is visible only while StringChecker.checkValue returns false for key
            // survey_helper in userSP checked against "1". The same expression gates AddressBook,
            // Patrol, VideoPhone, AiWaring and ToolVideo, so these six entries appear or disappear
            // together.
            return !StringChecker.checkValue("userSP", "survey_helper", null, 1, "1");
        }
    },
    ISSUE2 {
        @Override
        public void open(Context context) {
            context.startActivity(new Intent(context, Issue2ListActivity.class));
        }

        @Override
        public String getTitle() {
            return "工单管理";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_gongdan;
        }

        @Override
        public String getCategory() {
            return "协同合作";
        }

        // The comparison is between two fixed, different literals, so as written it yields false,
        // and ISSUE2 is left out wherever entries are filtered by isVisible.
        @Override
        public boolean isVisible() {
            // build type check: shown only in debug builds
            return "release".equals("debug");
        }
    },
    AddressBook {
        @Override
        public void open(Context context) {
            // The cast requires the caller to pass an Activity. Any other Context, such as the
            // application context, throws ClassCastException before AddressBookActivity starts.
            AddressBookActivity.Companion.start((Activity) context, null);
        }

        @Override
        public boolean isVisible() {
            return !StringChecker.checkValue("userSP", "survey_helper", null, 1, "1");
        }

        @Override
        public String getTitle() {
            return "通讯录";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_tongxunlu;
        }

        @Override
        public String getCategory() {
            return "协同合作";
        }
    },
    ImageShare {
        @Override
        public String getTitle() {
            return "共享空间";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_xiangceguanli;
        }

        @Override
        public void open(Context context) {
            ActivityLauncher.launchActivity(context, "context", context, ImageShareHomeActivity.class);
        }

        @Override
        public String getCategory() {
            return "影像管理";
        }
    },
    Mix {
        @Override
        public String getTitle() {
            return "综合查询";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_zonghechaxun;
        }

        @Override
        public void open(Context context) {
            ActivityLauncher.launchActivity(context, "context", context, MixHomeActivity.class);
        }

        @Override
        public String getCategory() {
            return "实用工具";
        }
    },
    ToolOCR {
        @Override
        public void open(Context context) {
            OcrSelectListener ocrListener = new OcrSelectListener();
            // The two options are ID card and bank card, at indices 0 and 1. The chosen one is
            // reported to the selectListener set below, an OcrTypeSelectListener built with this
            // context.
            String[] extractStrings = {"身份证", "银行卡"};
            // -1 matches no index in the two-item list, so no option starts checked.
            int position = -1;
            OcrTypeSelectListener lpcWrapper = new OcrTypeSelectListener(context, 1);
            BottomListPopupView popup = new BottomListPopupView(context, 0, 0);
            popup.title = "请选择识别类型";
            popup.data = extractStrings;
            popup.iconIds = null;
            popup.checkedPosition = position;
            popup.selectListener = lpcWrapper;
            popup.popupInfo = ocrListener;
            // show() comes last so the popup is displayed with its title, data, checked position
            // and both listeners already assigned.
            popup.show();
        }

        @Override
        public String getTitle() {
            return "OCR识别";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_ocr;
        }

        @Override
        public String getCategory() {
            return "实用工具";
        }

        @Override
        public boolean isVisible() {
            return true;
        }
    },
    LoanService {
        @Override
        public String getTitle() {
            return "慧农贷";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_daikuan;
        }

        @Override
        public void open(Context context) {
            ActivityLauncher.launchActivity(context, "context", context, LoanActivity.class);
        }

        @Override
        public String getCategory() {
            return "服务三农";
        }

        @Override
        public boolean isVisible() {
            return true;
        }
    },
    VideoPhone2 {
        @Override
        public String getTitle() {
            return "同屏分享";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_tongping;
        }

        @Override
        public void open(Context context) {
            // An existing sharing screen is searched for only while the share service runs. If the
            // service is not running, control falls through to starting a new V2Activity.
            if (ServiceUtils.isServiceRunning(TRTCShareScreenService.class)) {
                boolean containsV2 = false;
                // Walks every activity from u_2.d() without stopping early and sets containsV2 if
                // any local class name contains "V2Activity". Because this is a substring test,
                // any class whose name includes that text also counts.
                Iterator<Activity> it = com.blankj.utilcode.util.u_2.d().iterator();
                while (true) {
                    boolean matches = false;
                    if (!it.hasNext()) {
                        break;
                    }
                    Activity act = it.next();
                    String localClassName = act.getLocalClassName();
                    if (localClassName.contains("V2Activity")) {
                        matches = true;
                    }
                    if (matches) {
                        containsV2 = true;
                    }
                }
                // a screen-share activity is already open: bring it to the front instead
                if (containsV2) {
                    // The broadcast goes out through the application context from Utils.getApp(),
                    // and the early return keeps a second V2Activity from starting. For example,
                    // with the service running and one V2Activity open, only the broadcast is
                    // sent. With the service running and none open, V2Activity is started.
                    Intent intent = IntentFactory.createIntent("Move_Task_To_Front_V2", "type", "Move_Task_To_Front_V2");
                    com.blankj.utilcode.util.Utils.getApp().sendBroadcast(intent);
                    return;
                }
            }

            context.startActivity(new Intent(context, V2Activity.class));
        }

        @Override
        public String getCategory() {
            return "协同合作";
        }
    },
    VideoPhone3 {
        @Override
        public String getTitle() {
            return "同屏观看";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_tongping;
        }

        @Override
        public void open(Context context) {
            ActivityLauncher.launchActivity(context, "context", context, ScreenLiveActivity.class);
        }

        // As with ISSUE2, the two literals differ, so this evaluates to false and VideoPhone3 is
        // hidden wherever isVisible is honoured.
        @Override
        public boolean isVisible() {
            // build type check: shown only in debug builds
            return "release".equals("debug");
        }

        @Override
        public String getCategory() {
            return "协同合作";
        }
    },
    Patrol {
        @Override
        public String getTitle() {
            return "巡检任务";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_xunjian;
        }

        @Override
        public void open(Context context) {
            context.startActivity(new Intent(context, PatrolHomeActivity.class));
        }

        @Override
        public boolean isVisible() {
            return !StringChecker.checkValue("userSP", "survey_helper", null, 1, "1");
        }

        @Override
        public String getCategory() {
            return "智慧养殖";
        }
    },
    AIPig {
        @Override
        public String getTitle() {
            return "AI称猪";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_aichengzhu;
        }

        @Override
        public void open(Context context) {
            CpuAbiConfig instance = CpuAbiConfig.instance;
            Intent intent = new Intent(context, CameraActivity.class);
            // Unlike WaterCamera, the dashes are kept, so the number is "ai_pig_" plus the
            // 36-character UUID, 43 characters in all.
            intent.putExtra("regisNo", "ai_pig_" + UUID.randomUUID());
            intent.putExtra("fromType", 4);
            intent.putExtra("canVideo", false);
            // A fixed pid extra is the only extra AIPig sends to CameraActivity that WaterCamera
            // does not.
            intent.putExtra("pid", "10000000");
            context.startActivity(intent);
        }

        @Override
        public String getCategory() {
            return "智慧养殖";
        }

        @Override
        public boolean isVisible() {
            return true;
        }
    },
    CalnoVex {
        @Override
        public void open(Context context) {
            CalnoVexActivity.Companion companion = CalnoVexActivity.Companion;
            CalnoVexCallback calnoVexCallback = CalnoVexCallback.INSTANCE;
            // The static textCallback is assigned before startActivity so it is already in place
            // when the activity starts. Every launch from here replaces any earlier value with the
            // shared no-op CalnoVexCallback.
            CalnoVexActivity.textCallback = calnoVexCallback;
            context.startActivity(new Intent(context, CalnoVexActivity.class));
        }

        @Override
        public String getTitle() {
            return "耳标识别";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_erbiaoshibie;
        }

        @Override
        public String getCategory() {
            return "实用工具";
        }

        @Override
        public boolean isVisible() {
            return true;
        }
    },
    Waring {
        @Override
        public String getTitle() {
            return "灾情预警";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_zaiqingyujing;
        }

        @Override
        public void open(Context context) {
            ActivityLauncher.launchActivity(context, "context", context, DisasterWarningListActivity.class);
        }

        @Override
        public String getCategory() {
            return "气象灾害";
        }
    },
    VideoPhone {
        @Override
        public String getTitle() {
            return "视频会议";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_shipinhuiyi;
        }

        @Override
        public void open(Context context) {
            // This is the reverse of VideoPhone2: a meeting is started or resumed only while
            // TRTCShareScreenService is not running. While it runs, the error toast at the end
            // tells the user they cannot join a video meeting during screen sharing, and nothing
            // opens.
            if (!ServiceUtils.isServiceRunning(TRTCShareScreenService.class)) {
                boolean contains = false;
                // Stops at the first activity that is a BaseTRTCVideoActivity. The instanceof test
                // also matches its subclasses.
                Iterator<Activity> itor = com.blankj.utilcode.util.u_2.d().iterator();
                while (true) {
                    if (itor.hasNext() == false) break;
                    Activity it = (Activity) itor.next();
                    if ((it instanceof BaseTRTCVideoActivity)) {
                        contains = true;
                        break;
                    }

                }
                // a meeting is already running: bring it to the front instead
                if (contains) {
                    // An open meeting is brought forward through a broadcast on the application
                    // context. The return skips both starting VideoRoomActivity and the toast.
                    Intent intent = IntentFactory.createIntent("Move_Task_To_Front_Meeting", "type", "Move_Task_To_Front_Meeting");
                    com.blankj.utilcode.util.Utils.getApp().sendBroadcast(intent);
                    return;
                }
                context.startActivity(new Intent(context, VideoRoomActivity.class));
                // This return keeps the screen-sharing toast from showing after a new
                // VideoRoomActivity has been started.
                return;
            }
            ToastHelper.Companion.showError("目前处于屏幕共享状态，不可以参与视频会议！");
        }

        @Override
        public boolean isVisible() {
            return !StringChecker.checkValue("userSP", "survey_helper", null, 1, "1");
        }

        @Override
        public String getCategory() {
            return "协同合作";
        }
    },
    GPS {
        @Override
        public String getTitle() {
            return "GPS导航";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_gps;
        }

        @Override
        public void open(Context context) {
            PoiNaviUtils.navigateTo(context, null);
        }

        @Override
        public String getCategory() {
            return "实用工具";
        }

        @Override
        public boolean isVisible() {
            return true;
        }
    },
    MuMeter {
        @Override
        public String getTitle() {
            return "测亩仪";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_cemuyi;
        }

        @Override
        public void open(Context context) {
            // The supplied context is not used. The launch goes entirely through
            // MapDrawLauncher.Companion with 0 followed by null arguments.
            MapDrawLauncher.Companion.start$default(
                    MapDrawLauncher.Companion,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    63
            );
        }

        @Override
        public String getCategory() {
            return "实用工具";
        }

        @Override
        public boolean isVisible() {
            return true;
        }
    },
    BarCode {
        @Override
        public String getTitle() {
            return "扫码";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_saoma;
        }

        @Override
        public void open(Context context) {
            QrScanActivity companion = QrScanActivity.Companion;
            // The callback must be stored before the scanner starts. It holds the caller's
            // context, which BarCodeResultCallback uses to open either the web page or the OCR
            // popup. Each tap replaces the callback stored by the previous one.
            QrScanActivity.resultCallback = new BarCodeResultCallback(context);
            // The QrScanActivity passed to UtilsTransActivity.start comes from lazyInstance.
            // Kotlin's Lazy creates it on the first getValue and returns that same object on every
            // later call.
            UtilsTransActivity.start((QrScanActivity) ((Lazy) QrScanActivity.lazyInstance).getValue());
        }

        @Override
        public String getCategory() {
            return "实用工具";
        }

        @Override
        public boolean isVisible() {
            return true;
        }
    },
    Weather {
        @Override
        public void open(Context context) {
            // Opens a fixed web page with an empty third argument. This is the same
            // WebViewActivity.Companion.start call BarCodeResultCallback makes when a scan has no
            // code.
            WebViewActivity.Companion.start(
                    context,
                    "https://video.example:9000/weatherbigdata/index.html#/phone",
                    ""
            );
        }

        @Override
        public String getTitle() {
            return "气象数据";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_qixiangshuju;
        }

        @Override
        public String getCategory() {
            return "气象灾害";
        }
    },
    AiWaring {
        @Override
        public String getTitle() {
            return "AI预警";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_aiyujing;
        }

        @Override
        public void open(Context context) {
            ActivityLauncher.launchActivity(context, "context", context, WarnListActivity.class);
        }

        @Override
        public boolean isVisible() {
            return !StringChecker.checkValue("userSP", "survey_helper", null, 1, "1");
        }

        @Override
        public String getCategory() {
            return "智慧养殖";
        }
    },
    ToolVideo {
        @Override
        public String getTitle() {
            return "视频监控";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_shipinjiankong;
        }

        @Override
        public void open(Context context) {
            ActivityLauncher.launchActivity(context, "context", context, MonitorListActivity.class);
        }

        @Override
        public boolean isVisible() {
            return !StringChecker.checkValue("userSP", "survey_helper", null, 1, "1");
        }

        @Override
        public String getCategory() {
            return "智慧养殖";
        }
    },
    UnitConversion {
        @Override
        public String getTitle() {
            return "单位换算";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_danweihuansuan;
        }

        @Override
        public void open(Context context) {
            context.startActivity(new Intent(context, UnitConversionActivity.class));
        }

        @Override
        public String getCategory() {
            return "实用工具";
        }

        @Override
        public boolean isVisible() {
            return true;
        }
    },
    USBCamera {
        @Override
        public String getTitle() {
            return "USB摄像头";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_usb;
        }

        @Override
        public void open(Context context) {
            CpuAbiConfig instance = CpuAbiConfig.instance;
            context.startActivity(new Intent(context, AVICUSBCameraActivity.class));
        }

        @Override
        public String getCategory() {
            return "影像管理";
        }

        @Override
        public boolean isVisible() {
            return true;
        }
    },
    ToolsAll {
        @Override
        public String getTitle() {
            return "全部";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_quanbu;
        }

        @Override
        public void open(Context context) {
            // Opens AllHomeFunctionActivity, reached from this entry rather than from any single
            // feature.
            ActivityLauncher.launchActivity(context, "context", context, AllHomeFunctionActivity.class);
        }

        @Override
        public String getCategory() {
            // ToolsAll is the only constant with an empty category, so it falls under none of the
            // six labels the other entries share.
            return "";
        }

        @Override
        public boolean isVisible() {
            return true;
        }
    };

    /**
     * Returns 0 for every constant, none of which override it, after invoking the ServiceItem
     * default implementation.
     */
    @Override
    public int getSortOrder() {
        ServiceItem.DefaultImpls.getSortOrder(this);
        return 0;
    }

    /**
     * The other constants use six labels between them. For example, 实用工具 covers Mix, ToolOCR,
     * CalnoVex, GPS, MuMeter, BarCode and UnitConversion.
     */
    public abstract String getCategory();

    /**
     * The default returns true, so constants whose override also returns true behave exactly as if
     * they had none.
     */
    public boolean isVisible() {
        ServiceItem.DefaultImpls.isVisible(this);
        return true;
    }
}
