/*
 * Renders the remote check-record data of a Remote1Fragment, with the constructor's mode fixing
 * which kind of value g receives and what it does with it. Mode 0 takes the loaded record result.
 * It builds loss-item check boxes when task detail and policy info are both available and attaches
 * the form's radio, text and click listeners. It then seeds view-model values (business type from
 * policy info; disposal way, its text, second surveyor, loss opinion and claim data from the saved
 * record) and fills read-only fields. Modes 1 to 5 and the default branch turn a single code or an
 * AddressBook into checked buttons, visible sections or label text. Each instance handles one
 * mode.
 */
package remote.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.logic.model.bean.AddressBook;
import com.dalverio.survey.logic.model.request.AppCheckRecordDto;
import com.dalverio.survey.logic.model.request.CheckMain;
import com.dalverio.survey.logic.model.request.RegestExt;
import com.dalverio.survey.logic.model.request.Sub;
import com.dalverio.survey.logic.model.response.PolicyInfoResponse;
import com.dalverio.survey.logic.model.response.RemoteResponse;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.remote.Remote1Fragment;
import app.binding.PreviewBinding;
import app.camera.image.CheckChangeListener;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** 远程查勘记录页各项数据的观察者，按 mode 区分 **/
public final class RemoteFragmentObserver implements androidx.lifecycle.y_2 {

    /**
     * The fragment whose binding and view model every branch of g reads or writes; it is fixed at
     * construction.
     */
    public final Remote1Fragment fragment;

    /**
     * Modes 0 to 5 each have their own branch in g; any other number reaches the default branch,
     * which expects an AddressBook.
     */
    public RemoteFragmentObserver(Remote1Fragment remote1Fragment, int mode) {
        this.mode = mode;
        this.fragment = remote1Fragment;
    }

    public final int mode;

    /**
     * Dispatches each received value on mode. obj is cast to a Result, a String or an AddressBook
     * according to the branch, so an instance must only receive the kind of value its mode expects
     * or the cast throws ClassCastException.
     */
    @Override
    public final void g(Object obj) {

        switch (this.mode) {

            case 0:
                /** 远程查勘记录加载完成后初始化页面 **/

                Remote1Fragment remote1Fragment = this.fragment;
                kotlin.Result result = (kotlin.Result) obj;
                int responseFlag = Remote1Fragment.FLAG;

                v8.e_2.h(remote1Fragment, "this$0");
                v8.e_2.g(result, "it");
                Object resultValue = jc.g_2.value(result);

                // A value that is a Result.Failure ends the branch with the page unchanged, and no
                // listeners are attached in that case either.
                if (!(resultValue instanceof kotlin.Result.Failure)) {

                    RemoteResponse remoteResponse1 = (RemoteResponse) (resultValue instanceof kotlin.Result.Failure ? null : resultValue);

                    // Everything below, including all listener wiring, runs only for a non-null
                    // response, so a successful but empty result also leaves the form without
                    // listeners.
                    if (remoteResponse1 != null) {

                        /** 1. 隐藏 layout **/
                        ((LinearLayout)((PreviewBinding) remote1Fragment.getBinding().include).layout).setVisibility(8);

                        /** 2. 任务详情与保单信息都已获取时，生成受损标的选项 **/
                        String lossItem = "";
                        // Steps 2 to 6 need both the task-detail and the policy-info results to be
                        // present and successful. If either is null or failed, no loss-item boxes
                        // are built, the disposal group keeps its current visibility and business
                        // type is not set, while the steps after this block still run.
                        kotlin.Result result3 = remote1Fragment.getViewModel().taskDetailResult.getValue();
                        if (result3 != null) {

                            Object obj_taskDetail = jc.g_2.value(result3);
                            kotlin.Result result4 = remote1Fragment.getViewModel().policyInfoResult.getValue();
                            if (result4 != null) {
                                Object obj_policyInfo = jc.g_2.value(result4);
                                // A failed task-detail result becomes null here and skips the
                                // block.
                                TaskDetailResponse taskDetailResponse = (TaskDetailResponse) (obj_taskDetail instanceof kotlin.Result.Failure ? null : obj_taskDetail);

                                if (taskDetailResponse != null) {

                                    // Likewise, a failed policy-info result becomes null.
                                    PolicyInfoResponse response2 = (PolicyInfoResponse) (obj_policyInfo instanceof kotlin.Result.Failure ? null : obj_policyInfo);

                                    if (response2 != null) {

                                        /** 3. 已选中的受损标的 **/
                                        Sub jsonData = remoteResponse1.getJsonData();
                                        // lossItem stays "" when jsonData, checkMain or its
                                        // lossItem is null, so with several candidates no box
                                        // starts checked.
                                        if (jsonData != null) {
                                            CheckMain checkMain = jsonData.getCheckMain();
                                            if (checkMain != null) {
                                                String lossItemStr = checkMain.getLossItem();
                                                if (lossItemStr != null) {
                                                    lossItem = lossItemStr;
                                                }
                                            }
                                        }

                                        /** 4. 可选的受损标的，逐个生成勾选框 **/
                                        Map<String, String> lossItemMap = taskDetailResponse.getLossItemMap();
                                        // A null map builds no boxes.
                                        if (lossItemMap != null) {
                                            for (Map.Entry<String, String> entry : lossItemMap.entrySet()) {
                                                // Each box is created in code with the fragment's
                                                // context and tagged with its item key, while its
                                                // label joins value and key; e.g. key "01" with
                                                // value "A" reads "A[01]".
                                                androidx.appcompat.widget.AppCompatCheckBox box =
                                                        new androidx.appcompat.widget.AppCompatCheckBox( remote1Fragment.requireContext(), null);
                                                box.setTag(entry.getKey());

                                                box.setText((((String) entry.getValue() + "[") + ((String) entry.getKey())) + "]");
                                                /** 如果只有一个，直接勾选 **/
                                                if (lossItemMap.keySet().size() ==1) {
                                                    // With exactly one candidate, the box is checked
                                                    // whatever was saved. Otherwise it is checked when
                                                    // the saved lossItem text contains the key as a
                                                    // case-sensitive substring; e.g. saved "01,02"
                                                    // checks keys "01" and "02".
                                                    box.setChecked(true);
                                                }else{
                                                    /** 该标的已经被选中,回显  **/
                                                    box.setChecked(StringsKt.contains(lossItem, (String) entry.getKey(), false));
                                                }
                                                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used
                                                // for both width and height.
                                                box.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                                                ((LinearLayout)((PreviewBinding) remote1Fragment.getBinding().include).lossItemLayout).addView(box);
                                            }
                                        }

                                        /** 5. lastRegisNo 为 01 时才显示无害化处理方式 **/
                                        RadioGroup lastRegisNoRb = (RadioGroup) remote1Fragment.getBinding().survey1whhclfsRg;
                                        v8.e_2.g(lastRegisNoRb, "binding.survey1whhclfsRg");
                                        // 0 and 8 are View.VISIBLE and View.GONE; the disposal-way
                                        // group shows only when the view model's lastRegisNo
                                        // equals "01". The policy's business type is then stored
                                        // in message.
                                        lastRegisNoRb.setVisibility(v8.e_2.d(remote1Fragment.getViewModel().lastRegisNo, "01") ? 0 : 8);


                                        /** 6. 业务性质 **/
                                        remote1Fragment.getViewModel().message.setValue(response2.getBusinessType());


                                    }
                                }
                            }
                        }

                        /** 7 设置CheckedChangeListener **/
                        ((RadioGroup) remote1Fragment.getBinding().survey1IsBxzrRg).setOnCheckedChangeListener(new RemoteRadioListener(remote1Fragment, 0));
                        ((RadioGroup) remote1Fragment.getBinding().survey1whhclfsRg).setOnCheckedChangeListener(new RemoteRadioListener(remote1Fragment, 1));


                        /** 8. 无害化处理方式为其它时的输入，以及索赔资料名称 **/
                        EditText etnhhclfs9 = (EditText) remote1Fragment.getBinding().survey1whhclfsEt9;
                        v8.e_2.g(etnhhclfs9, "binding.survey1whhclfsEt9");
                        // Edits in the "other" disposal box go through RemarkTextChangeHandler
                        // into hint; the claim-data group and its Rb3 check box get their own
                        // listeners on the next lines.
                        ViewUtilsKt.addTextChangeListener(etnhhclfs9, new RemarkTextChangeHandler(remote1Fragment));
                        ((RadioGroup) remote1Fragment.getBinding().survey1spzlmcRg).setOnCheckedChangeListener(new RemoteRadioListener(remote1Fragment, 2));
                        ((CheckBox) remote1Fragment.getBinding().survey1spzlmcRb3).setOnCheckedChangeListener(new CheckChangeListener(remote1Fragment));

                        /** 9. 设置关于不属于保险责任原因文本  **/
                        EditText etnonBelong = (EditText) remote1Fragment.getBinding().survey1IsBxzrEt;
                        v8.e_2.g(etnonBelong, "binding.survey1IsBxzrEt");
                        // The three text boxes below get their watchers before the saved texts are
                        // set at the end of this branch.
                        ViewUtilsKt.addTextChangeListener(etnonBelong, new ViewModelNoSetter(remote1Fragment));
                        /** 10. 设置关于查勘记录备注  **/
                        EditText etremark = (EditText) remote1Fragment.getBinding().survey1CkjlbEt;
                        v8.e_2.g(etremark, "binding.survey1CkjlbEt");
                        ViewUtilsKt.addTextChangeListener(etremark, new ViewModelSecondSetter(remote1Fragment));
                        /** 11.设置关于备注说明  **/
                        EditText etbcsm = (EditText) remote1Fragment.getBinding().survey1BcsmEt;
                        v8.e_2.g(etbcsm, "binding.survey1BcsmEt");
                        ViewUtilsKt.addTextChangeListener(etbcsm, new ViewModelThirdSetter(remote1Fragment));
                        /** 12. 选择查勘员2 **/
                        ((TextView) (((PreviewBinding) remote1Fragment.getBinding().include).user2View)).setHint("请选择查勘员2");
                        // The second-surveyor view shows a prompt hint until a name is set; its
                        // taps are throttled and handled by OpenAddressBookClickListener.
                        ViewUtilsKt.setThrottledClickDefault((TextView) (((PreviewBinding) remote1Fragment.getBinding().include).user2View), 0L, new OpenAddressBookClickListener(remote1Fragment), 1);

                        /** 13. 回显已保存的记录：无害化处理方式及其文本 **/
                        Sub disposalData = remoteResponse1.getJsonData();
                        AppCheckRecordDto disposalDto = disposalData == null ? null : disposalData.getAppCheckRecordDto();
                        // Every saved field re-reads jsonData with its own null checks, so a
                        // missing jsonData or AppCheckRecordDto writes null into the view model
                        // instead of throwing.
                        remote1Fragment.getViewModel().subtitle.setValue(disposalDto == null ? null : disposalDto.getDisposalWay());
                        Sub disposalTextData = remoteResponse1.getJsonData();
                        AppCheckRecordDto disposalTextDto = disposalTextData == null ? null : disposalTextData.getAppCheckRecordDto();
                        remote1Fragment.getViewModel().hint.setValue(disposalTextDto == null ? null : disposalTextDto.getDisposalWayStr());
                        /** 查勘员2 **/
                        Sub addressData = remoteResponse1.getJsonData();
                        // The saved second-surveyor AddressBook is stored as is, null included.
                        remote1Fragment.getViewModel().selectedAddressBook.setValue(addressData == null ? null : addressData.getSurvey2Address());

                        /** 核定损失意见，为空时默认 01 **/
                        Sub opinionData = remoteResponse1.getJsonData();
                        AppCheckRecordDto opinionDto = opinionData == null ? null : opinionData.getAppCheckRecordDto();
                        String lossOpinion = opinionDto == null ? null : opinionDto.getLossOpinion();
                        // A null or empty saved opinion falls back to "01"; e.g. "" gives "01",
                        // while "00" is kept.
                        remote1Fragment.getViewModel().title.setValue( (lossOpinion != null && lossOpinion.length() > 0) ? lossOpinion :"01");
                        /** 索赔资料名称  **/
                        Sub claimData = remoteResponse1.getJsonData();
                        AppCheckRecordDto claimDto = claimData == null ? null : claimData.getAppCheckRecordDto();
                        remote1Fragment.getViewModel().status
                                .setValue(claimDto == null ? null : claimDto.getClaimDataName());


                        /** 14. 查勘方式：L 为查勘，否则为代查勘 **/
                        Sub checkData = remoteResponse1.getJsonData();
                        // checkMain is fetched once and shared by the remaining read-only fields.
                        // When it is null, the date, cause, site and handler get null, and the
                        // check-type label shows "代查勘", since only a value equal to "L" shows
                        // "查勘".
                        CheckMain checkMain = checkData == null ? null : checkData.getCheckMain();
                        ((PreviewBinding) remote1Fragment.getBinding().include).bcsmView.setText(v8.e_2.d(checkMain == null ? null : checkMain.getCheckType(), "L") ? "查勘" : "代查勘");
                        /** 15. 查勘日期  **/
                        String checkDate = checkMain == null ? null : checkMain.getCheckDate();
                        ((TextView) (((PreviewBinding) remote1Fragment.getBinding().include).ckrqView)).setText(checkDate);
                        /** 16. 固定为自助查勘   **/
                        ((TextView) (((PreviewBinding) remote1Fragment.getBinding().include).ckxzView)).setText("自助查勘");


                        /** 17. 损失数量  **/
                        ((TextView) (((PreviewBinding) remote1Fragment.getBinding().include).lossQuantityView)).setText(String.valueOf(checkMain == null ? null : checkMain.getLossQuantity()));
                        /** 18. 出险原因 **/
                        ((TextView) (((PreviewBinding) remote1Fragment.getBinding().include).damageAddressView)).setText(checkMain == null ? null : checkMain.getDamageName());
                        /** 19. 查勘地点  **/
                        ((TextView) (((PreviewBinding) remote1Fragment.getBinding().include).cklxView)).setText(checkMain == null ? null : checkMain.getCheckSite());
                        /** 20 处理人 **/
                        ((TextView) (((PreviewBinding) remote1Fragment.getBinding().include).user1View)).setText(checkMain == null ? null : checkMain.getHandlerName());


                        /** 设置备注  **/
                        Sub recordData = remoteResponse1.getJsonData();
                        AppCheckRecordDto appCheckRecordDto = recordData == null ? null : recordData.getAppCheckRecordDto();
                        Sub extData = remoteResponse1.getJsonData();
                        // Only the first RegestExt supplies the remark-explanation text, and a
                        // null or empty list leaves that box as it was. The record remark and the
                        // not-covered reason are set even when null.
                        List<RegestExt> list = extData == null ? null : extData.getRegestExts();
                        /** 获取关于备注说明的内容   **/
                        if (list != null && !list.isEmpty()) {
                            ((EditText)remote1Fragment.getBinding().survey1BcsmEt).setText(list.get(0).getContext());
                        }
                        /** 查勘记录备注    **/
                        ((EditText)remote1Fragment.getBinding().survey1CkjlbEt).setText(appCheckRecordDto == null ? null : appCheckRecordDto.getRemark());
                        /** 不属于保险责任原因    **/
                        ((EditText)remote1Fragment.getBinding().survey1IsBxzrEt).setText(appCheckRecordDto == null ? null : appCheckRecordDto.getNotBelong());
                    }
                }
                return;

            case 1:
                /** 业务性质文本 **/
                Remote1Fragment remote1Fragment0 = this.fragment;
                // Receives a business-type code and shows its label from
                // KeyValueKt.getBusinessAndPolicyType().
                String str = (String) obj;
                int businessFlag = Remote1Fragment.FLAG;

                v8.e_2.h(remote1Fragment0, "this$0");

                // Linear search that keeps the first entry whose key matches the code; later
                // entries with the same key are ignored.
                Iterator<KeyValue> it = KeyValueKt.getBusinessAndPolicyType().iterator();
                KeyValue value = null;
                while (it.hasNext()) {

                    KeyValue next = it.next();
                    if (v8.e_2.d(next.getKey(), str)){
                        Object value1 = next;
                        value = (KeyValue) value1;
                        break;
                    }
                }
                TextView kindCodeView = remote1Fragment0.getBinding().survey1ywxzValue;
                String str2 = value != null ? value.getValue() : null;
                // No match, or a matching entry with a null label, shows "" rather than null; e.g.
                // an unknown code blanks the label.
                if (str2 == null) {
                    str2 = "";
                }
                kindCodeView.setText(str2);
                return;

            case 2:
                /** 是否属于保险责任：控制相关区域显示 **/

                Remote1Fragment remote1Fragment1 = this.fragment;
                // Receives the loss-opinion code.
                String str3 = (String) obj;
                int opinionFlag = Remote1Fragment.FLAG;
                v8.e_2.h(remote1Fragment1, "this$0");

                // "01" checks Rb1, hides the not-covered reason box and shows the disposal,
                // claim-data and record-remark sections. "00" checks Rb2 and does the opposite.
                // Any other code leaves all of them as they are.
                if (v8.e_2.d(str3, "01")) {
                    ((RadioButton) remote1Fragment1.getBinding().survey1IsBxzrRb1).setChecked(true);
                    ((EditText) remote1Fragment1.getBinding().survey1IsBxzrEt).setVisibility(8);
                    ((LinearLayout) remote1Fragment1.getBinding().survey1whhclfsLl).setVisibility(View.VISIBLE);
                    ((LinearLayout) remote1Fragment1.getBinding().survey1spzlmcLl).setVisibility(View.VISIBLE);
                    ((LinearLayout) remote1Fragment1.getBinding().survey1CkjlbLl).setVisibility(View.VISIBLE);
                    return;

                } else if (v8.e_2.d(str3, "00")) {
                    ((RadioButton) remote1Fragment1.getBinding().survey1IsBxzrRb2).setChecked(true);
                    ((EditText) remote1Fragment1.getBinding().survey1IsBxzrEt).setVisibility(0);
                    ((LinearLayout) remote1Fragment1.getBinding().survey1whhclfsLl).setVisibility(8);
                    ((LinearLayout) remote1Fragment1.getBinding().survey1spzlmcLl).setVisibility(8);
                    ((LinearLayout) remote1Fragment1.getBinding().survey1CkjlbLl).setVisibility(8);
                    return;
                } else {
                    return;
                }

            case 3:
                /** 无害化处理方式：选中对应单选按钮，其它时显示输入框 **/

                Remote1Fragment remote1Fragment3 = this.fragment;
                // Receives the disposal-way code.
                String str4 = (String) obj;
                int disposalFlag = Remote1Fragment.FLAG;
                v8.e_2.h(remote1Fragment3, "this$0");
                RadioButton disposalButton;
                // Codes "01" to "06" check Rb1 to Rb6; null and every other code, "99" among them,
                // check Rb9.
                if (str4 != null) {
                    switch (str4) {
                        case "01":
                            disposalButton = (RadioButton) remote1Fragment3.getBinding().survey1whhclfsRb1;
                            break;
                        case "02":
                            disposalButton = (RadioButton) remote1Fragment3.getBinding().survey1whhclfsRb2;
                            break;
                        case "03":
                            disposalButton = (RadioButton) remote1Fragment3.getBinding().survey1whhclfsRb3;
                            break;
                        case "04":
                            disposalButton = (RadioButton) remote1Fragment3.getBinding().survey1whhclfsRb4;
                            break;
                        case "05":
                            disposalButton = (RadioButton) remote1Fragment3.getBinding().survey1whhclfsRb5;
                            break;
                        case "06":
                            disposalButton = (RadioButton) remote1Fragment3.getBinding().survey1whhclfsRb6;
                            break;
                        default:
                            disposalButton = (RadioButton) remote1Fragment3.getBinding().survey1whhclfsRb9;
                            break;
                    }
                } else {
                    disposalButton = (RadioButton) remote1Fragment3.getBinding().survey1whhclfsRb9;
                }
                disposalButton.setChecked(true);

                // Only exactly "99" shows the free-text box (0 is View.VISIBLE, 8 View.GONE); e.g.
                // "07" still checks Rb9 but keeps the box hidden.
                int visibility = v8.e_2.d(str4, "99") ? 0 : 8;
                EditText nhhclfsEt9 = (EditText) remote1Fragment3.getBinding().survey1whhclfsEt9;
                v8.e_2.g(nhhclfsEt9, "binding.survey1whhclfsEt9");
                nhhclfsEt9.setVisibility(visibility);
                return;

            case 4:
                /** 无害化处理方式为其它时 回显文本 **/

                Remote1Fragment remote1Fragment4 = this.fragment;
                // Receives the "other" disposal text and writes it into the box as is;
                // TextView.setText treats null as empty.
                String str5 = (String) obj;
                int disposalTextFlag = Remote1Fragment.FLAG;
                v8.e_2.h(remote1Fragment4, "this$0");
                ((EditText) remote1Fragment4.getBinding().survey1whhclfsEt9).setText(str5);
                return;

            case 5:
                /** 索赔资料名称，多个用,分割；无法识别时全部取消选中   **/

                Remote1Fragment remote1Fragment5 = this.fragment;
                // Receives the claim-data code, which may be two codes joined by a comma.
                String str6 = (String) obj;
                int claimDataFlag = Remote1Fragment.FLAG;
                v8.e_2.h(remote1Fragment5, "this$0");

                // Null, or any string not matched below such as "03,01", falls through to the code
                // after the switch and unchecks all three.
                if (str6 != null) {
                    // The hash switch only narrows the candidates, and each case confirms with
                    // equals. "01" or "02" checks that radio and unticks Rb3; adding ",03" also
                    // ticks Rb3; "03" alone unchecks both radios and ticks only Rb3.
                    switch (str6.hashCode()) {
                        case 1537:
                            if (str6.equals("01")) {
                                ((RadioButton) remote1Fragment5.getBinding().survey1spzlmcRb1).setChecked(true);
                                ((CheckBox) remote1Fragment5.getBinding().survey1spzlmcRb3).setChecked(false);
                                return;
                            }
                            break;
                        case 1538:
                            if (str6.equals("02")) {
                                ((RadioButton) remote1Fragment5.getBinding().survey1spzlmcRb2).setChecked(true);
                                ((CheckBox) remote1Fragment5.getBinding().survey1spzlmcRb3).setChecked(false);
                                return;
                            }
                            break;
                        case 45832590:
                            if (str6.equals("01,03")) {
                                ((RadioButton) remote1Fragment5.getBinding().survey1spzlmcRb1).setChecked(true);
                                ((CheckBox) remote1Fragment5.getBinding().survey1spzlmcRb3).setChecked(true);
                                return;
                            }
                            break;
                        case 45862381:
                            if (str6.equals("02,03")) {
                                ((RadioButton) remote1Fragment5.getBinding().survey1spzlmcRb2).setChecked(true);
                                ((CheckBox) remote1Fragment5.getBinding().survey1spzlmcRb3).setChecked(true);
                                return;
                            }
                            break;
                        case 1539:
                            if (str6.equals("03")) {
                                ((RadioButton) remote1Fragment5.getBinding().survey1spzlmcRb1).setChecked(false);
                                ((RadioButton) remote1Fragment5.getBinding().survey1spzlmcRb2).setChecked(false);
                                ((CheckBox) remote1Fragment5.getBinding().survey1spzlmcRb3).setChecked(true);
                                return;
                            }
                            break;
                    }
                }

                ((RadioButton) remote1Fragment5.getBinding().survey1spzlmcRb1).setChecked(false);
                ((RadioButton) remote1Fragment5.getBinding().survey1spzlmcRb2).setChecked(false);
                ((CheckBox) remote1Fragment5.getBinding().survey1spzlmcRb3).setChecked(false);
                return;

            default:
                /** 查勘记录-查勘员2  **/

                Remote1Fragment remote1Fragment6 = this.fragment;
                // Any mode outside 0 to 5 lands here and expects an AddressBook. Null leaves the
                // second-surveyor text unchanged; otherwise the user name is shown.
                AddressBook addressBook = (AddressBook) obj;
                int addressFlag = Remote1Fragment.FLAG;
                v8.e_2.h(remote1Fragment6, "this$0");

                if (addressBook != null) ((TextView) (((PreviewBinding) remote1Fragment6.getBinding().include).user2View)).setText(addressBook.getUserName());
                return;

        }
    }
}
