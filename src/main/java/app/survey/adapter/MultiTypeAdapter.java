/*
 * Renders several unrelated list kinds through one RecyclerView adapter, chosen by the final type
 * field. Each constructor maps type to a layout before the base adapter is built. convert switches
 * on the same field, casts each item to that type's model and fills the layout's views. Types 0
 * and 3 share convertKeyValue, and type 1 builds a nested kind list for every bound item. Items
 * whose class does not match the type fail their cast in convert.
 */
package app.survey.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;

import app.survey.adapter2.ViewCallbackRouter;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.base.utils.StringUtils;
import com.dalverio.base.view.AddressLayout;
import com.dalverio.insurance.model.AddressInfo;
import com.dalverio.insurance.model.KindInfo;
import com.dalverio.insurance.wigdet.NumberAndDeleteLayout;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.AppManager;
import com.dalverio.survey.logic.model.entity.TaskResponse;
import com.dalverio.survey.logic.model.response.History;
import com.dalverio.survey.logic.model.response.MixCalnovex;
import com.dalverio.survey.logic.model.response.RiskOrRegion;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.insurance.form.KindInfoAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 多类型 Adapter：按 type 选择布局并渲染对应的数据类型。
 */
public final class MultiTypeAdapter extends BaseListAdapter {

    /** 0/3=KeyValue, 1=AddressInfo, 2=AppManager, 4=History,
     *  5=MixCalnovex, 6=RiskOrRegion, 其他=TaskResponse */
    public final int type;

    /** 按 type 选择布局；type 为 2 时注册 btnAppOpen 的子项点击 */
    public MultiTypeAdapter(int type) {
        // Layout choice: 2 gives item_app_manager, 5 gives item_mix_calnovex, and every other
        // type, including 0 and 1, gives adapter_insurance_address; no data list is handed to the
        // base here.
        super(type == 2 ? R.layout.item_app_manager
                : (type == 5 ? R.layout.item_mix_calnovex : R.layout.adapter_insurance_address), null, 2, null);
        // type can only be assigned after super, because Java requires the super call first, so
        // the layout choice above reads the parameter.
        this.type = type;
        if (type == 2) {
            // Only type 2 rows register btnAppOpen, so child clicks are set up for that layout
            // alone.
            this.addChildClickViewIds(R.id.btnAppOpen);
            // The listener is a ViewCallbackRouter built with this adapter as its argument.
            this.setOnItemChildClickListener(new ViewCallbackRouter(this));
        }
    }

    /** 按 type 选择布局并绑定数据 */
    public MultiTypeAdapter(List data, int type) {
        // Layout choice: 3 gives item_choose_list, 4 item_history, 6 item_overview, 7
        // item_tasked_list, and any other type, such as 0, adapter_choose_list.
        super(type == 3 ? R.layout.item_choose_list
                : (type == 4 ? R.layout.item_history
                : (type == 6 ? R.layout.item_overview
                : (type == 7 ? R.layout.item_tasked_list : R.layout.adapter_choose_list))), data);
        this.type = type;
        // These null checks run only after super already received data; type 3 and every type
        // outside 4, 6 and 7 reject a null list, while 4, 6 and 7 accept one.
        if (type == 3) {
            Intrinsics.checkNotNullParameter(data, "datas");
        } else if (type != 4 && type != 6 && type != 7) {
            Intrinsics.checkNotNullParameter(data, "data");
        }
    }

    /** KeyValue 渲染：type 0 写入 tvName，其余写入 chooseItemTv 并设置内容描述 */
    public void convertKeyValue(BaseViewHolder holder, KeyValue item) {
        // Reached from convert for types 0 and 3; type 0 writes only the name, while any other
        // type also sets the row's content description to the same value for accessibility.
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item, "item");
                holder.setText(R.id.tvName, item.getValue());
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item, "item");
                holder.setText(R.id.chooseItemTv, item.getValue());
                holder.itemView.setContentDescription(item.getValue());
                break;
            }
        }
    }

    /** 按 type 分支渲染 */
    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        // Each branch casts obj before any check or view update, so an object of the wrong class
        // throws ClassCastException and leaves the row untouched.
        switch (type) {
            case 0: {
                convertKeyValue(holder, (KeyValue) obj);
                break;
            }
            case 1: {
                // Type 1 shows an address card: a numbered label, a five-level address and the
                // item's kind list.
                AddressInfo item = (AddressInfo) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item, "item");
                ((TextView) ((BaseViewHolder) holder).getView(R.id.btnDelete)).setVisibility(8);
                NumberAndDeleteLayout deleteLayout = (NumberAndDeleteLayout) holder.getView(R.id.deleteLayout);
                // The number is the item's first position in the data plus one, zero-padded to
                // three digits: index 0 gives 地址001, index 11 gives 地址012.
                deleteLayout.setNumber("地址" + String.format("%03d", new Object[]{getData().indexOf(item) + 1}));
                AddressLayout addressLayout = (AddressLayout) holder.getView(R.id.addressLayout);
                // Each level is wrapped in a KeyValue of code and name, passed in fixed order from
                // province down to village.
                addressLayout.setAddress(
                        new KeyValue(item.getProvinceCode(), item.getProvinceName(), null, false, false, 28, null),
                        new KeyValue(item.getCityCode(), item.getCityNanme(), null, false, false, 28, null),
                        new KeyValue(item.getDistrictCode(), item.getDistrictName(), null, false, false, 28, null),
                        new KeyValue(item.getTownCode(), item.getTownName(), null, false, false, 28, null),
                        new KeyValue(item.getVillageCode(), item.getVillageName(), null, false, false, 28, null));
                addressLayout.setEnable(false);
                ((BaseViewHolder) holder).getView(R.id.btnAddKindInfo).setVisibility(8);
                RecyclerView recyclerView = (RecyclerView) ((BaseViewHolder) holder).getView(R.id.recyclerView);
                // A new KindInfoAdapter and LinearLayoutManager are made on every bind, so a
                // recycled row does not keep the previous item's nested list.
                BaseListAdapter<KindInfo> nestedAdapter = new KindInfoAdapter(false, null, 2);
                recyclerView.setLayoutManager(new LinearLayoutManager(((BaseViewHolder) holder).itemView.getContext()));
                recyclerView.setAdapter(nestedAdapter);
                // The nested list is filled only after its adapter is attached, using this item's
                // kind list.
                nestedAdapter.setNewInstance(item.getItemKindList());
                break;
            }
            case 2: {
                AppManager item = (AppManager) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item, "item");
                holder.setText(R.id.tvAppName, item.getAppName());
                // Loads the icon URL into imgAppIcon, passing the icon_apk mipmap resource along
                // with the other fixed arguments.
                ImageUtils.loadImage((ImageView) holder.getView(R.id.imgAppIcon), item.getAppIconUrl(), null, 0, R.mipmap.icon_apk, 0, 0, 0, 0, 246);
                break;
            }
            case 3: {
                convertKeyValue(holder, (KeyValue) obj);
                break;
            }
            case 4: {
                History item = (History) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item, "item");
                holder.setText(R.id.registNo, item.getRegistNo());
                // The numeric-looking fields go through String.valueOf, so setText always receives
                // a String.
                holder.setText(R.id.sumPaid, String.valueOf(item.getSumPaid()));
                holder.setText(R.id.damageDate, item.getDamageDate());
                holder.setText(R.id.registEstimateLoss, String.valueOf(item.getRegistEstimateLoss()));
                holder.setText(R.id.claimStatus, item.getClaimStatus());
                holder.setText(R.id.damageName, item.getDamageName());
                ((BaseViewHolder) holder).itemView.setContentDescription(item.getRegistNo());
                break;
            }
            case 5: {
                MixCalnovex item = (MixCalnovex) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item, "item");
                holder.setText(R.id.mixEarRiskName, item.getRiskName());
                TextView statusTv = (TextView) holder.getView(R.id.mixEarStatus);
                String status = item.getStatus();
                String statusStr;
                // Status codes map to labels: 0 未使用, 1 关联投保单, 2 关联保单, 3 已出险理赔; any other code
                // shows an empty label.
                switch (status) {
                    case "0":
                        statusStr = "未使用";
                        break;
                    case "1":
                        statusStr = "关联投保单";
                        break;
                    case "2":
                        statusStr = "关联保单";
                        break;
                    case "3":
                        statusStr = "已出险理赔";
                        break;
                    default:
                        statusStr = "";
                        break;
                }
                statusTv.setText(statusStr);
                holder.setText(R.id.mixEarBussNo, item.getBussNo());
                holder.setText(R.id.mixEarNo, item.getEarNo());
                holder.setText(R.id.mixEarCreateName, item.getHandlerName());
                holder.setText(R.id.mixEarCreatePhone, item.getTelNum());
                // The policy number goes through StringUtils.orDefault with 无 as the default.
                holder.setText(R.id.mixEarPolicyNo, StringUtils.orDefault(item.getPolicyNo(), "无"));
                break;
            }
            case 6: {
                RiskOrRegion item = (RiskOrRegion) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item, "item");
                holder.setText(R.id.overviewItemKey, item.getRiskOrRegion());
                // The count gets the 条 suffix, so a count of 12 reads 12条.
                holder.setText(R.id.overviewItemValue, item.getCount() + "条");
                break;
            }
            default: {
                // Type 7 and every type not matched above land here and expect TaskResponse items.
                TaskResponse item = (TaskResponse) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item, "item");
                int position = holder.getAbsoluteAdapterPosition();
                // The row number is the adapter position plus one; positions 0 to 8 get a leading
                // zero (0 shows 01, 8 shows 09), while 9 shows 10.
                holder.setText(R.id.position, position < 9 ? "0" + (position + 1) : String.valueOf(position + 1));
                holder.setText(R.id.riskCnName, item.getRiskCnName());
                holder.setText(R.id.riskTime, item.getDamageStartDate());
                holder.setText(R.id.registNo, item.getRegistNo());
                holder.setText(R.id.insurePerson, item.getInsuredName());
                holder.setText(R.id.damageAddress, item.getDamageAddress());
                ((BaseViewHolder) holder).itemView.setContentDescription(item.getRegistNo());
                break;
            }
        }
    }
}
