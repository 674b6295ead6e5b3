/*
 * Click handler for a monitor row: when the camera's status is "1" it posts the row item on the
 * bus tag "click_second_itrm", otherwise it shows an error toast saying the camera is offline.
 */
package app.monitor2;

import android.widget.TextView;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.adapter.monitor.SecondNode;
import com.blankj.utilcode.util.BusUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import v8.Intrinsics;

public final class SecondNodeClickAction extends Lambda implements Function1 {
    public SecondNodeClickAction(SecondNode secondNode, com.chad.library.adapter.base.entity.node.BaseNode k7b2) {
        super(1);
        node = secondNode;
        item = k7b2;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((TextView)obj);
        return Unit.INSTANCE;
    }

    public final void invoke(TextView it) {
        Intrinsics.h(it, "it");
        // Status is read again at click time, so a change since the row was bound decides the
        // outcome even if the row's colors are stale.
        if (Intrinsics.d(node.getMonitorListResponse().getStatus(), "1")) {
            BusUtils.post("click_second_itrm", item);
        } else {
            ToastHelper.Companion.showError("该摄像头处于离线状态");
        }
    }

    public final SecondNode node;
    public final com.chad.library.adapter.base.entity.node.BaseNode item;
}
