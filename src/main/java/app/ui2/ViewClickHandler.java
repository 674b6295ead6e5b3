/*
 * One click listener class serves three places. The constructor chosen fixes kind and stores a
 * matching pair in target and extra, and onClick casts that pair back according to kind, so kind
 * and the stored types must always agree. Kind 0 switches the video source inline, refreshes the
 * labels and highlight, and closes the popup. The other two kinds forward the host, dialog and
 * clicked view to the host class's static m.
 */
package app.ui2;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.luck.picture.lib.PictureCustomCameraActivity;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.dialog.PictureCustomDialog;

import cn.jzvd.JZDataSource;

/**
 * 按 {@code kind} 分发三种点击处理：
 * <ul>
 *   <li>kind=0：{@link JzvdStd} 弹出列表中的选项点击；</li>
 *   <li>kind=1：交给 {@link PictureCustomCameraActivity} 处理弹窗内的点击；</li>
 *   <li>kind=2：交给 {@link PictureExternalPreviewActivity} 处理弹窗内的点击。</li>
 * </ul>
 */
public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Set only by the three constructors, to 0, 1 or 2; onClick treats any value other than 0 and
     * 1 as 2.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    /** kind=0：JzvdStd 弹出列表中的选项 */
    public ViewClickHandler(JzvdStd speedView, LinearLayout changeSpeedLayout) {
        this.kind = 0;
        this.target = speedView;
        this.extra = changeSpeedLayout;
    }

    /** kind=1：PictureCustomCameraActivity 弹窗内的点击 */
    public ViewClickHandler(PictureCustomCameraActivity host, PictureCustomDialog dialog) {
        this.kind = 1;
        this.target = host;
        this.extra = dialog;
    }

    /** kind=2：PictureExternalPreviewActivity 弹窗内的点击 */
    public ViewClickHandler(PictureExternalPreviewActivity host, PictureCustomDialog dialog) {
        this.kind = 2;
        this.target = host;
        this.extra = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                JzvdStd speedView = (JzvdStd) target;
                LinearLayout changeSpeedLayout = (LinearLayout) extra;
                // 1.取出被点击项的索引，写回当前数据源
                int index = (Integer) v.getTag();
                JZDataSource source = speedView.jzDataSource;
                source.currentUrlIndex = index;
                // 2.记下当前播放位置后切换
                long position = speedView.getCurrentPositionWhenPlaying();
                speedView.jzDataSource = source;
                speedView.seekToInAdvance = position;
                speedView.onStatePreparingChangeUrl();
                // 3.刷新按钮文案
                speedView.titleTextView.setText(source.title);
                speedView.clarity.setText(speedView.jzDataSource.getCurrentKey().toString());
                // 4.遍历整个文本布局刷新高亮，选中项高亮色 #fff85959，其余白色
                for (int i = 0; i < changeSpeedLayout.getChildCount(); i++) {
                    TextView textView;
                    if (i == speedView.jzDataSource.currentUrlIndex) {
                        textView = (TextView) changeSpeedLayout.getChildAt(i);
                        textView.setTextColor(Color.parseColor("#fff85959"));
                    } else {
                        textView = (TextView) changeSpeedLayout.getChildAt(i);
                        textView.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
                // 5.关闭弹出窗口
                PopupWindow popupWindow = speedView.clarityPopWindow;
                // The popup field may be null, so dismiss is called only when a window exists.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case 1:
                // Kind 1 casts the stored pair back to the camera activity and its dialog and
                // passes them, together with the clicked view, to m.
                PictureCustomCameraActivity.m(
                        (PictureCustomCameraActivity) target, (PictureCustomDialog) extra, v);
                break;
            // The default branch handles kind 2, casting to the preview activity and its dialog.
            default:
                PictureExternalPreviewActivity.m(
                        (PictureExternalPreviewActivity) target, (PictureCustomDialog) extra, v);
                break;
        }
    }
}
