/*
 * Checks the remote check-record form when submit is pressed and asks for confirmation only if
 * every check passes. Values come from the activity's view model in a fixed order, followed by the
 * loss-item selection from the first fragment. The first failing check shows a toast and stops,
 * and success opens a confirm dialog with RemoteActivityClearCallback as its callback.
 */
package remote.task;

import android.widget.Button;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.task.remote.Remote1Fragment;
import com.dalverio.survey.ui.components.task.remote.RemoteActivity;

/** 提交按钮：校验填写内容后弹出确认框 **/
public final class SubmitClickHandler extends tc.j_2 implements sc.l_2 {

    public final RemoteActivity activity;

    public SubmitClickHandler(RemoteActivity remoteActivity) {
        super(1);
        this.activity = remoteActivity;
    }

    @Override
    public Object h(Object obj) {
        v8.e_2.h((Button) obj, "it");

        RemoteActivity remoteActivity = this.activity;
        int flag = RemoteActivity.FLAG;

        /** 业务性质 **/
        String businessType = remoteActivity.getViewModel().message.getValue();
        /** 核定损失意见 **/
        String lossOpinion  = remoteActivity.getViewModel().title.getValue();
        /** 无害化处理方式及其它方式的文本 **/
        String disposalWay = remoteActivity.getViewModel().subtitle.getValue();
        String otherDisposal = remoteActivity.getViewModel().hint.getValue();
        /** 索赔资料名称 **/
        String claimDataName =  remoteActivity.getViewModel().status.getValue();

        // Business type and loss opinion are required in every case, checked in that order, so an
        // empty business type is reported first.
        if (businessType == null || businessType.length() == 0) {
            ToastHelper.Companion.show("请选择业务性质");
            return jc.m_2.a;
        }
        if (lossOpinion == null || lossOpinion.length() == 0) {
            ToastHelper.Companion.show("请选择核定损失意见");
            return jc.m_2.a;
        }

        /** 当属于保险责任时 **/
        if (v8.e_2.d(lossOpinion, "01")) {
            if (disposalWay == null || disposalWay.length() == 0){
                ToastHelper.Companion.show("请选择无害化处理方式");
                return jc.m_2.a;
            }
            /** 无害化处理方式为其它时，必须输入具体方式 **/
            else if (v8.e_2.d(disposalWay, "99") && (otherDisposal == null || otherDisposal.length() == 0) ) {
                ToastHelper.Companion.show("请输入其它类型的无害化处理方式");
                return jc.m_2.a;
            }
            else if (claimDataName == null || claimDataName.length() == 0){
                ToastHelper.Companion.show("请选择索赔资料名称");
                return jc.m_2.a;
            }
        }  /** 当不属于保险责任时 **/
          else {
            if (remoteActivity.getViewModel().notBelongReason.length() == 0) {
                ToastHelper.Companion.show("请填写不属于保险责任原因");
                return jc.m_2.a;
            }
        }

        // The cast assumes the activity's first fragment is the Remote1Fragment; anything else
        // throws ClassCastException.
        Remote1Fragment remote1Fragment = (Remote1Fragment) remoteActivity.getFragments().get(0) ;

        /** 是否选中受损标的 **/
        String[] checkedLossItems = remote1Fragment.getCheckedLossItems();
        // Null is reported as an error, and an empty first element is taken as no item chosen.
        if (checkedLossItems == null) {
            ToastHelper.Companion.show("受损标的出错");
            return jc.m_2.a;
        }else if(checkedLossItems[0].length() == 0) {
            ToastHelper.Companion.show("请选择受损标的");
            return jc.m_2.a;
        }

        /** 确认后提交 **/
        PopupUtilsKt.showConfirmDialog(remoteActivity, null, "确认要提交案件吗?",
                null, null, false, false, false, false, null, null,new RemoteActivityClearCallback(remoteActivity), 1021);




        // Nothing is submitted here; whatever follows is left to the confirm dialog's callback.
        return jc.m_2.a;

    }
}
