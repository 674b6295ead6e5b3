/*
 * Builds a display-only row for a CollectItem from the item_pub layout. It holds the item name, a
 * required marker, and an empty TextView aligned to the end and tagged with the item code. It
 * attaches no click listener and sets no value text, so the value view stays blank here.
 */
package app.survey.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.CollectItem;

import app.patrol.AppUtils;

import v8.e_2;

@SuppressLint({"ViewConstructor"})
public final class PubItemLabelView extends LinearLayout {
    public LinearLayout pubItemLl;
    public final CollectItem item;

    public PubItemLabelView(Context context, CollectItem item) {
        super(context, null);
        this.item = item;
        View view = LayoutInflater.from(context).inflate(R.layout.item_pub, this, true);
        View itemLlView = view.findViewById(R.id.pubItemLl);
        e_2.g(itemLlView, "view.findViewById(R.id.pubItemLl)");
        this.pubItemLl = (LinearLayout) itemLlView;
        ((TextView) view.findViewById(R.id.pubItemName)).setText(item.getItemName());
        ((TextView) view.findViewById(R.id.pubItemMust)).setVisibility(e_2.d(item.getIfMust(), "00") ? 0 : 4);
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        textView.setBackground(null);
        textView.setGravity(8388613);
        textView.setTag(item.getItemCode());
        textView.setTextColor(AppUtils.getColor(R.color.blackText));
        textView.setTextSize(14.0f);
        // pubItemLl was assigned from the inflated layout a few lines above, so it is used without
        // the null check the other views make.
        this.pubItemLl.addView(textView);
    }
}
