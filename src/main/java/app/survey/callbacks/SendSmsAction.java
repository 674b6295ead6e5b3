/*
 * Opens an SMS composer addressed to the customer's phone number. The message is prefilled from a
 * fixed template that inserts the customer name, case number and interaction link.
 */
package app.survey.callbacks;

import android.content.Intent;
import android.net.Uri;

import com.dalverio.survey.ui.components.task.survey.SurveyActivity;

import java.util.Objects;

public final class SendSmsAction extends tc.j_2 implements sc.a_2 {

    public final SurveyActivity activity;
    /**
     * customerName and phoneNumber are ObjectRef holders shared with the creator, so b() reads
     * whatever element holds when it runs, not what it held at construction.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef<String> customerName;
    public final String caseNumber;
    public final String interactionLink;
    public final kotlin.jvm.internal.Ref.ObjectRef<String> phoneNumber;

    public SendSmsAction(SurveyActivity activity, kotlin.jvm.internal.Ref.ObjectRef<String> customerName, String caseNumber, String interactionLink, kotlin.jvm.internal.Ref.ObjectRef<String> phoneNumber) {
        super(0);
        this.activity = activity;
        this.customerName = customerName;
        this.caseNumber = caseNumber;
        this.interactionLink = interactionLink;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public Object b() {
        // The text is built before the phone check, and Java string concatenation turns a null
        // customerName element into the text null.
        final String s = "客户(" + customerName.element + ")，您好！案件(" + caseNumber + ")已被受理，请点击 " + interactionLink + " 开始互助查勘。请核实查勘信息并签字确认，根据查勘员指导拍摄事故现场、身份证、银行卡及相关理赔资料照片，并完成信息提交上传，谢谢！";
        final kotlin.Unit instance = jc.m_2.a;
        final SurveyActivity activity = this.activity;
        final int defaultValue = SurveyActivity.DEFAULT_VALUE;
        Objects.requireNonNull(activity);
        final String phone = this.phoneNumber.element;
        // A null phone number throws NullPointerException with this message, and no composer
        // opens.
        Objects.requireNonNull(phone, "Argument 'phoneNumber' of type String (#0 out of 2, zero-based) is marked by @androidx.annotation.NonNull but got null for it");
        // A SENDTO intent with an smsto: URI is answered by messaging apps. The number is
        // URI-encoded and the text travels in the sms_body extra. The start goes through the
        // application object, not this activity.
        com.blankj.utilcode.util.Utils.getApp().startActivity(d6.l_2.a(new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + Uri.encode(phone))).putExtra("sms_body", s), true));
        Objects.requireNonNull(this.activity.getViewModel());
        return instance;
    }
}
