/*
 * Share action bound to one case: it builds a greeting from the customer name, case number and
 * link, then passes the link, the success text and the message to ShareAction.WX.share. The
 * customer name is held in a Ref.ObjectRef and read when b runs, so a name placed in the ref after
 * construction still appears, while caseNo and link are fixed when the action is built.
 */
package app.survey.callbacks;

import com.dalverio.base.utils.ShareAction;
import com.dalverio.survey.ui.components.task.survey.SurveyActivity;
import java.util.Objects;

/**
 * 拼装案件分享文案并通过微信分享查勘链接。
 */
public final class SurveyActivityShareAction extends tc.j_2 implements sc.a_2 {

    public final SurveyActivity activity;
    /**
     * A null element is appended as the text "null", which gives 客户(null) at the start of the
     * message.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef<String> customerName;
    public final String caseNo;
    public final String link;

    public SurveyActivityShareAction(SurveyActivity activity, kotlin.jvm.internal.Ref.ObjectRef<String> customerName,
                                     String caseNo, String link) {
        super(0);
        this.activity = activity;
        this.customerName = customerName;
        this.caseNo = caseNo;
        this.link = link;
    }

    @Override
    public Object b() {
        String customerName2 = customerName.element;
        String caseNo2 = caseNo;
        String link2 = link;
        StringBuilder shareBuilder =
            new StringBuilder()
                .append("客户(").append(customerName2).append(")");
        shareBuilder.append("，您好！案件(").append(caseNo2).append(")已被受理，请点击 ").append(link2).append(" 开始互助查勘。请核实查勘信息并签字确认，根据查勘员指导拍摄事故现场、身份证、银行卡及相关理赔资料照片，并完成信息提交上传，谢谢！");
        String context = shareBuilder.toString();
        ShareAction.WX.share(activity, link2, "该案件分享成功", context);
        Objects.requireNonNull(activity.getViewModel());
        return jc.m_2.a;
    }
}
