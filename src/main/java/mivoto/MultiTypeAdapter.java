/*
 * Binds several unrelated row kinds in one list adapter, chosen by the integer type fixed at
 * construction. The type picks the row layout, which click listeners are attached, and which
 * branch of convert casts and fills each item. The data handed to the adapter must therefore match
 * the type: SearchResult for 0, FireAreaData for 1, EngageInfo for 2, EarUploadNo for 3,
 * Issue2Response for 4, Issue for 5, MixPolicy for 6, Promotion for 7 and WarnListResponse for any
 * other value. The list-taking constructor is the one used for types 1 and 3, while the other
 * constructor passes null for the list.
 */
package mivoto;

import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseListAdapter;
import com.dalverio.base.activity.SearchResult;
import com.dalverio.base.entity.Issue;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.ImageTransform;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.base.view.KeyValueView;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.fire.model.FireAreaData;
import com.dalverio.insurance.model.EngageInfo;
import com.dalverio.insurance.wigdet.NumberAndDeleteLayout;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.Promotion;
import com.dalverio.survey.logic.model.entity.EarUploadNo;
import com.dalverio.survey.logic.model.response.Issue2Response;
import com.dalverio.survey.logic.model.response.MixPolicy;
import com.dalverio.survey.logic.model.response.WarnListResponse;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.helper.AppHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

public final class MultiTypeAdapter extends BaseListAdapter {
    /**
     * Fixed per instance, and convert switches on it for every row, so one adapter instance never
     * mixes row kinds.
     */
    public final int type;

    /**
     * Each case registers click handling, and the null argument is cast to a different tag type
     * only to choose which AdapterItemClickListener constructor runs. Types 6 and 7 first register
     * the phone or mobile view as clickable, because the child click listener only fires for
     * registered view ids. Any other type gets no click handling.
     */
    public MultiTypeAdapter(int type2) {
        super(layoutOf(type2), null, 2, null);
        type = type2;
        switch (type2) {
            case 4:
                setOnItemClickListener(new AdapterItemClickListener(this, (IssueClickTag) null));
                return;
            case 5:
                setOnItemClickListener(new AdapterItemClickListener(this, (IssueSearchClickTag) null));
                return;
            case 6:
                addChildClickViewIds(R.id.mixPolicyInsurePhone);
                setOnItemChildClickListener(new AdapterItemClickListener(this, (PhoneClickTag) null));
                return;
            case 7:
                addChildClickViewIds(R.id.tvMobile);
                setOnItemChildClickListener(new AdapterItemClickListener(this, null, null));
                return;
            default:
                return;
        }
    }

    /**
     * Maps a type to its row layout; any type not listed, including 0, falls back to the map
     * search row.
     */
    private static int layoutOf(int type2) {
        switch (type2) {
            case 2:
                return R.layout.adapter_specifically_agree;
            case 4:
                return R.layout.item_issue2;
            case 5:
                return R.layout.item_issue_search;
            case 6:
                return R.layout.item_mix_policy;
            case 7:
                return R.layout.item_promotio;
            case 8:
                return R.layout.item_warn_list;
            default:
                return R.layout.item_map_search;
        }
    }

    // Runs the parameter check before the super constructor receives the list
    private static List checkList(List list, String str) {
        Intrinsics.checkNotNullParameter(list, str);
        return list;
    }

    /**
     * Any type other than 3 gets the fire area layout, while 3 gets the ear-number list layout
     * plus a child click on its picture button. The name handed to checkList only changes which
     * parameter name is reported if the list is null.
     */
    public MultiTypeAdapter(List list, int type2) {
        super(type2 != 3 ? R.layout.adapter_fire_area_data : R.layout.item_calnovex_list,
                checkList(list, type2 != 3 ? "data" : "datas"));
        type = type2;
        if (type2 == 3) {
            addChildClickViewIds(R.id.calnoVexViewPicture);
            setOnItemChildClickListener(new AdapterItemClickListener(this));
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        String status;
        // Each branch casts the item to its model class and null-checks holder and item before
        // binding, so an item of the wrong class throws ClassCastException.
        switch (type) {
            case 0:
                SearchResult searchResult = (SearchResult) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(searchResult, "item");
                holder.setText(R.id.itemMapTitle, searchResult.getName());
                holder.setText(R.id.itemMapAddress, searchResult.getDistrict() + ' ' + searchResult.getAddress());
                return;
            case 1:
                FireAreaData fireAreaData = (FireAreaData) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(fireAreaData, "item");
                ((KeyValueView) holder.getView(R.id.kvName)).setKey(fireAreaData.getName());
                ((KeyValueView) holder.getView(R.id.kvName)).setValue(String.valueOf(fireAreaData.getValue()));
                return;
            case 2:
                EngageInfo engageInfo = (EngageInfo) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(engageInfo, "item");
                // 8 is View.GONE, so these rows never show the delete button.
                holder.getView(R.id.btnDelete).setVisibility(8);
                NumberAndDeleteLayout numberAndDeleteLayout = (NumberAndDeleteLayout) holder.getView(R.id.deleteLayout);
                // Numbers each row by its position in the data, one-based and zero-padded to three
                // digits, so the third item shows 特约003. indexOf returns the first equal item, so
                // items that are equal share that first number.
                String format = String.format("%03d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(getData().indexOf(engageInfo) + 1)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
                numberAndDeleteLayout.setNumber("特约" + format);
                numberAndDeleteLayout.setDeleteVisible(false);
                SelectLayout selectLayout = (SelectLayout) holder.getView(R.id.btnTitle);
                selectLayout.setText(engageInfo.getConventionTitle());
                // Both selectors are disabled with their red dots hidden, which keeps these rows
                // read-only.
                selectLayout.setEnable(false);
                selectLayout.setRedDotVisible(false);
                SelectLayout selectLayout2 = (SelectLayout) holder.getView(R.id.btnDetails);
                selectLayout2.setText(engageInfo.getConventionMessage());
                selectLayout2.setEnable(false);
                selectLayout2.setRedDotVisible(false);
                return;
            case 3:
                EarUploadNo earUploadNo = (EarUploadNo) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(earUploadNo, "item");
                ((TextView) holder.getView(R.id.calnovexNumber)).setText(earUploadNo.getEarNo());
                TextView textView = (TextView) holder.getView(R.id.calnovexStatus);
                String status2 = earUploadNo.getStatus();
                // Switches on hashCode and then confirms with equals, where 48 to 51 are the hash
                // codes of "0" to "3". Any other status, or a string with a matching hash that
                // fails equals, gets an empty label.
                switch (status2.hashCode()) {
                    case 48:
                        if (status2.equals("0")) {
                            status = "未使用";
                            break;
                        }
                        status = "";
                        break;
                    case 49:
                        if (status2.equals("1")) {
                            status = "关联投保单";
                            break;
                        }
                        status = "";
                        break;
                    case 50:
                        if (status2.equals("2")) {
                            status = "关联保单";
                            break;
                        }
                        status = "";
                        break;
                    case 51:
                        if (status2.equals("3")) {
                            status = "已出险理赔";
                            break;
                        }
                        status = "";
                        break;
                    default:
                        status = "";
                        break;
                }
                textView.setText(status);
                ((TextView) holder.getView(R.id.calnovexCollectPerson)).setText(earUploadNo.getHandlerName());
                // The picture button is removed when the image path is empty, so only rows that
                // have an image offer the child click registered in the constructor.
                holder.setGone(R.id.calnoVexViewPicture, earUploadNo.getImgPath().length() == 0);
                return;
            case 4:
                Issue2Response issue2Response = (Issue2Response) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(issue2Response, "item");
                holder.setText(R.id.issue2TicketCode, "工单编号：" + issue2Response.getTicketCode());
                holder.setText(R.id.issue2TicketSubTime, issue2Response.getSubmitTime() + "提交");
                // Each known status sets both badge colour and text. Any other value returns
                // without touching the badge, so the row keeps whatever it was bound to before.
                switch (issue2Response.getStatus()) {
                    case "0":
                        holder.setBackgroundResource(R.id.issue2TicketStatus, R.drawable.avic_solidsofered_radius12);
                        holder.setText(R.id.issue2TicketStatus, "待处理");
                        return;
                    case "1":
                        holder.setBackgroundResource(R.id.issue2TicketStatus, R.drawable.avic_solidbule_radius12);
                        holder.setText(R.id.issue2TicketStatus, "受理中");
                        return;
                    case "2":
                        holder.setBackgroundResource(R.id.issue2TicketStatus, R.drawable.avic_solidgreen_radius12);
                        holder.setText(R.id.issue2TicketStatus, "已解决");
                        return;
                    case "3":
                        holder.setBackgroundResource(R.id.issue2TicketStatus, R.drawable.avic_solidblack_radius12);
                        holder.setText(R.id.issue2TicketStatus, "已关闭");
                        return;
                    default:
                        return;
                }
            case 5:
                Issue issue = (Issue) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(issue, "item");
                holder.setText(R.id.issueSearchTitle, issue.getTitle());
                holder.setImageResource(R.id.imageView, AppHelper.getIssueIcon(issue));
                return;
            case 6:
                MixPolicy mixPolicy = (MixPolicy) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(mixPolicy, "item");
                holder.setText(R.id.mixPolicyRiskName, mixPolicy.getRiskName());
                holder.setText(R.id.mixPolicyNo, mixPolicy.getPolicyNo());
                holder.setText(R.id.mixPolicyInsureName, mixPolicy.getInsuredName());
                holder.setText(R.id.mixPolicyInsurePhone, mixPolicy.getInsuredPhoneNumber());
                holder.setText(R.id.mixPolicyComName, mixPolicy.getComName());
                holder.setText(R.id.mixPolicyDate, mixPolicy.getStartDate() + " 至 " + mixPolicy.getEndDate());
                holder.setText(R.id.mixPolicyAddress, mixPolicy.getAddress());
                holder.setText(R.id.mixPolicyQuality, mixPolicy.getQuantity() + ' ' + mixPolicy.getUnit());
                return;
            case 7:
                Promotion promotion = (Promotion) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(promotion, "item");
                ImageUtils.loadImageWithPlaceholder$default((ImageView) holder.getView(R.id.imageView), "",
                        new ImageTransform[]{ImageTransform.CircleCrop}, 0, 0, 0, 0, 0, 0, 44.0f,
                        promotion.getFarmerName(), true, 252);
                holder.setText(R.id.tvName, promotion.getFarmerName());
                holder.setText(R.id.tvMobile, promotion.getFarmerPhone());
                // The register time is parsed and then formatted again using the default patterns
                // of CommonUtils.
                holder.setText(R.id.tvCreateTime, CommonUtils.formatDateDefault$default(CommonUtils.parseDateDefault$default(promotion.getFarmerRegisterTime(), null, 1), null, 1));
                return;
            default:
                // Every type not handled above lands here, so the data must hold WarnListResponse
                // items or the cast fails.
                WarnListResponse warnListResponse = (WarnListResponse) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(warnListResponse, "item");
                holder.setText(R.id.tvTitle, warnListResponse.getWarnTitle());
                holder.setText(R.id.tvTime, warnListResponse.getWarnTime());
                // Shows the one-based layout position with two digits below ten: position 0 shows
                // 01, position 9 shows 10 and position 99 shows 100.
                holder.setText(R.id.tvNum, holder.getLayoutPosition() + 1 < 10 ? "0" + (holder.getLayoutPosition() + 1) : String.valueOf(holder.getLayoutPosition() + 1));
                // Only the exact string "0" counts as unread; any other value, null included,
                // shows the read icon.
                holder.setImageResource(R.id.ivIsRead, Intrinsics.areEqual(warnListResponse.isRead(), "0") ? R.mipmap.warn_un_read : R.mipmap.warn_is_read);
                // The title doubles as the row's accessibility description.
                holder.itemView.setContentDescription(warnListResponse.getWarnTitle());
                return;
        }
    }
}
