/*
 * Renders JsonObject rows as label and value lines driven by a list of ShowItem definitions.
 * onCreateDefViewHolder adds one TextView per ShowItem, tagged with its item code, to the row's
 * itemDsLl layout. convert then finds each TextView by that tag and fills it from the JSON field
 * of the same name. The record field separately drives the dsRecordIv icon.
 */
package app.survey.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverio.base.utils.AppLogger;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.ShowItem;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import network.json.GsonProvider;
import util.DensityUtils;

import java.util.List;

public final class ShowItemAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {
    
    public final List<ShowItem> showItems;
    public final boolean hideEmpty;

    // Default-arguments constructor: bit 4 of the mask makes the flag fall back to true
    public ShowItemAdapter(List list, List showItems, boolean hideEmpty, int defaults) {
        super(0, list);
        this.showItems = showItems;
        this.hideEmpty = (defaults & 4) != 0 ? true : hideEmpty;
    }
    
    @Override
    public void convert(BaseViewHolder holder, Object o) {
        JsonObject jsonObject = (JsonObject) o;
        // Each value is read as a string, and a missing or JSON null field leaves empty text after
        // the label. Visibility is reset to visible first, because a recycled row may still have a
        // view hidden for an earlier row. With hideEmpty set, empty values are hidden again.
        for (ShowItem item : showItems) {
            TextView tv = (TextView) holder.itemView.findViewWithTag(item.getItemCode());
            JsonElement je = jsonObject.get(item.getItemCode());
            String itemValue = je != null && !je.isJsonNull() ? je.getAsString() : null;
            if (itemValue == null) {
                itemValue = "";
            }
            tv.setText(item.getItemName() + "\uff1a" + itemValue);
            tv.setVisibility(View.VISIBLE);
            if (hideEmpty) {
                    if (itemValue.length() == 0) {
                        tv.setVisibility(View.GONE);
                    }
            }
        }
        
        try {
            // The row's whole JSON becomes its content description. A failure here is logged and
            // the rest of the bind continues.
            holder.itemView.setContentDescription(GsonProvider.GSON.toJson(jsonObject));
        } catch (Exception e) {
            com.blankj.utilcode.util.LogUtils.log(3, "TryCatchUtils", e);
            AppLogger.instance.logThrowable(e, 10);
        }
        JsonElement recordJe = jsonObject.get("record");
        String record = recordJe != null && !recordJe.isJsonNull() ? recordJe.getAsString() : null;
        // A missing or null record counts as "2", which hides the icon. "0" and "1" pick an icon
        // and show it, and any other value returns without changing the icon.
        if (record == null) {
            record = "2";
        }
        int imgRes = 0;
        switch(record) {
            case "0":
                imgRes = R.mipmap.icon_nolu;
                break;
            case "1":
                imgRes = R.mipmap.icon_inlu;
                break;
            case "2":
                holder.setGone(R.id.dsRecordIv, true);
                return;
            default:
                return;
        }
        holder.setGone(R.id.dsRecordIv, false);
        holder.setImageResource(R.id.dsRecordIv, imgRes);
    }

    public ShowItemAdapter(List<JsonObject> list, List<ShowItem> showItems, boolean hideEmpty) {
        super(0, list);
        this.showItems = showItems;
        this.hideEmpty = hideEmpty;
    }

    /**
     * Builds the row's TextViews once per view holder in showItems order, each with 6dp padding
     * above and below, so convert can find them by tag.
     */
    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.item_ds, parent, false);
        LinearLayout itemDsLl = (LinearLayout) view.findViewById(R.id.itemDsLl);

        for (ShowItem item : this.showItems) {
            TextView tv = new TextView(this.getContext());
            tv.setText(item.getItemName() + "\uff1a");
            tv.setTag(item.getItemCode());
            tv.setPadding(0, DensityUtils.dpToPx(6.0f), 0, DensityUtils.dpToPx(6.0f));
            itemDsLl.addView(tv);
        }
        return this.createBaseViewHolder(view);
    }

}
