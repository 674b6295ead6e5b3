/*
 * Runnable built with the no-bind list activity and a kind code. Kind 0 resumes the camera view's
 * preview. Any other kind checks whether the camera view is open and, if it is not, shows a
 * confirmation dialog asking the user to connect the USB camera. The camera view is fetched from
 * the activity each time the task runs.
 */
package app.calnovex;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.survey.ui.components.calnovex.CalnoVexNoBindListActivity;

import v8.Intrinsics;

/**
 * 1. 启动USB摄像头
 * 2. 检测USB摄像头连接
 */
public final class CalnoVexNoBindDelayTask implements Runnable {

    public final CalnoVexNoBindListActivity activity;
    /**
     * 0 selects the preview resume; every other value, not only 1, selects the connection check.
     */
    public final int kind;

    public CalnoVexNoBindDelayTask(CalnoVexNoBindListActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    // region ==============================实现runable==============================================================
    @Override
    public final void run() {
        switch (this.kind)
        {
            case 0:
                CalnoVexNoBindListActivity activity1 = this.activity;
                int flag = CalnoVexNoBindListActivity.zero;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                activity1.getCameraView().resumePreview();
                break;
            default:
                CalnoVexNoBindListActivity activity2 = this.activity;
                int flag2 = CalnoVexNoBindListActivity.zero;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // The dialog appears only when the camera view reports it is not opened; otherwise
                // the task does nothing.
                if (!activity2.getCameraView().isOpened()) {
                    // 检测USB摄像头是否被连接
                    PopupUtilsKt.showConfirmDialog(
                            activity2,
                            null,
                            "请确认已连接USB摄像头！",
                            null,
                            null,
                            true,
                            false,
                            false,
                            false,
                            null,
                            null,
                            null,
                            2029);
                }
                break;
        }
    }
    // endregion
}
