/*
 * Copies the value of getRegistNo from the response captured at construction to the system
 * clipboard, labelled with the app's package name, then shows a warning toast saying it was
 * copied; the argument passed to h is ignored.
 */
package app.report.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.dalverio.base.utils.ToastUtils2;
import com.dalverio.survey.logic.model.response.ReportSubmitResponse;
import com.blankj.utilcode.util.Utils;
import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;

/**
 * 复制案件号。
 */
public final class CopyRegistNoHandler extends j_2 implements l_2 {

    public final ReportSubmitResponse response;

    public CopyRegistNoHandler(ReportSubmitResponse response) {
        super(1);
        this.response = response;
    }

    @Override
    public Object h(Object it) {
        ReportSubmitResponse response = this.response;
        // A null response gives a null clip text, but the clip is still set and the toast still
        // shown.
        String registNo = response == null ? null : response.getRegistNo();
        Object systemService = Utils.getApp().getSystemService("clipboard");
        ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(Utils.getApp().getPackageName(), registNo));
        ToastUtils2.Companion.showWarning("案件号已复制！");
        return m_2.a;
    }
}
