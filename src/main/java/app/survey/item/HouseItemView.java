/*
 * Builds one form row for a CollectItem inside a LinearLayout, choosing the content from the
 * item's isOCI code and its control type. Codes "04" and "02" inflate fixed bank layouts and
 * attach HouseClickListener instances to their tap targets. Any other code inflates a generic row
 * with a name label and a container, and adds to it an editable field, read-only text, or a select
 * value with an arrow. Taps go out through the itemClick field, which setItemClick fills after
 * construction and which the listeners read on each click.
 */
package app.survey.item;

import kotlin.text.StringsKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.CollectItem;

import java.util.List;

import app.patrol.AppUtils;

import util.DensityUtils;

import v8.e_2;

/**
 * The class has no (Context, AttributeSet) constructor, so it can only be built in code; the lint
 * warning about that is suppressed.
 */
@SuppressLint({"ViewConstructor"})
public final class HouseItemView extends LinearLayout {
    // Null until setItemClick is called. Every HouseClickListener checks it for null, so taps made
    // before then are ignored.
    public OnItemClickListener2 itemClick;
    public final CollectItem item;
    // Assigned only in the generic-row branch. It stays null for the "04" and "02" layouts.
    public LinearLayout houseItemLl;

    public interface OnItemClickListener2 {
        void onItemClick(String itemType, CollectItem dataNode);
    }

    public HouseItemView(Context context, CollectItem item) {
        super(context, null);
        this.item = item;
        // isOCI returns a string code, not a boolean. Its value picks the layout below.
        String oci = item.isOCI();
        // Both bank branches fill these two variables and apply them once, after the if-chain.
        // Every generic-row path returns or throws before that point.
        ImageView imageView;
        HouseClickListener onClickListener;
        // Bank layouts ("04", "02") wire fixed click targets; other items build a row from the control type.
        if (e_2.d(oci, "04")) {
            // With attachToRoot set to true, the layout becomes a child of this view and the
            // returned root is this view, so the findViewById lookups search the inflated content.
            View root = LayoutInflater.from(context).inflate(R.layout.item_house_ociis4, this, true);
            ((TextView) root.findViewById(R.id.bankProvince)).setOnClickListener(new HouseClickListener(this, 0));
            ((TextView) root.findViewById(R.id.bankCity)).setOnClickListener(new HouseClickListener(this, 1));
            ((ImageView) root.findViewById(R.id.bankFun)).setOnClickListener(new HouseClickListener(this, 2));
            imageView = (ImageView) root.findViewById(R.id.bankQuestion);
            onClickListener = new HouseClickListener(this, 3);
        } else if (e_2.d(oci, "02")) {
            View root = LayoutInflater.from(context).inflate(R.layout.item_house_ociis2, this, true);
            ((ImageView) root.findViewById(R.id.bankAccountTypeSelect)).setOnClickListener(new HouseClickListener(this, 4));
            imageView = (ImageView) root.findViewById(R.id.bankAccountOcr);
            onClickListener = new HouseClickListener(this, 5);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_house, this, true);
            ((TextView) view.findViewById(R.id.houseItemName)).setText(item.getItemName());
            View itemLlView = view.findViewById(R.id.houseItemLl);
            e_2.g(itemLlView, "view.findViewById(R.id.houseItemLl)");
            this.houseItemLl = (LinearLayout) itemLlView;
            String controlType = item.getControlType();
            if (e_2.d(controlType, "input")) {
                // The input type starts at 1, plain text. Int changes it to 2, a number, and
                // Double or Percent to 8194, a number with the decimal flag (2 | 8192).
                int i = 1;
                // ifEdit "00" gives an editable EditText. Any other value shows the default value
                // as read-only text.
                if (e_2.d(item.getIfEdit(), "00")) {
                    EditText text = new EditText(getContext());
                    text.setTextColor(AppUtils.getColor(R.color.blackText));
                    text.setTextSize(14.0f);
                    text.setHint(item.getPromptMsg());
                    // 8388613 is Gravity.END, so the value lines up against the row's end edge.
                    text.setGravity(8388613);
                    // The tag holds the item code, which ties this field to its item.
                    text.setTag(item.getItemCode());
                    text.setText(item.getDefaultValue());
                    if (e_2.d(item.getItemType(), "Int")) {
                        i = 2;
                    } else if (e_2.d(item.getItemType(), "Double") || e_2.d(item.getItemType(), "Percent")) {
                        i = 8194;
                    }
                    text.setInputType(i);
                    // Width 0 with weight 1 lets the field take the space left over by fixed-size
                    // siblings such as the OCR icon. -2 is WRAP_CONTENT for the height.
                    text.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                    text.setBackground(null);
                    LinearLayout itemLl = this.houseItemLl;
                    if (itemLl != null) {
                        itemLl.addView(text);
                    } else {
                        e_2.t("houseItemLl");
                        throw null;
                    }
                    // Only editable inputs whose isOCI is "01" get the OCR icon; read-only inputs
                    // never get one. Here isOCI is known not to be "04" or "02".
                    if (e_2.d(item.isOCI(), "01")) {
                        AppCompatImageView ocrView = new AppCompatImageView(getContext());
                        ocrView.setImageResource(R.mipmap.icon_ocr);
                        ocrView.setOnClickListener(new HouseClickListener(this, 6));
                        // The icon is a 20dp square placed 5dp after the text field.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp(20.0f), DensityUtils.dp(20.0f));
                        layoutParams.setMarginStart(DensityUtils.dp(5.0f));
                        ocrView.setLayoutParams(layoutParams);
                        LinearLayout ocrLl = this.houseItemLl;
                        if (ocrLl != null) {
                            ocrLl.addView(ocrView);
                            return;
                        } else {
                            e_2.t("houseItemLl");
                            throw null;
                        }
                    }
                } else {
                    TextView textView = new TextView(getContext());
                    textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                    textView.setBackground(null);
                    textView.setGravity(8388613);
                    textView.setTag(item.getItemCode());
                    textView.setTextColor(AppUtils.getColor(R.color.blackText));
                    textView.setText(item.getDefaultValue());
                    textView.setTextSize(14.0f);
                    LinearLayout itemLl = this.houseItemLl;
                    if (itemLl != null) {
                        itemLl.addView(textView);
                    } else {
                        e_2.t("houseItemLl");
                        throw null;
                    }
                }
                return;
            } else if (e_2.d(controlType, "select")) {
                TextView textView = new TextView(getContext());
                textView.setTag(item.getItemCode());
                textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                textView.setBackground(null);
                textView.setGravity(8388613);
                textView.setTextColor(AppUtils.getColor(R.color.blackText));
                textView.setTextSize(14.0f);
                // dataRange is a comma-separated option list. With an empty default the first
                // option is shown, so "A,B,C" shows "A". An empty dataRange splits into one empty
                // string, which leaves the text empty.
                List<String> split = StringsKt.split(item.getDataRange(), new String[]{","}, false, 0);
                if (item.getDefaultValue().length() == 0) {
                    if (!split.isEmpty()) {
                        textView.setText(split.get(0));
                    }
                } else {
                    textView.setText(item.getDefaultValue());
                }
                LinearLayout itemLl = this.houseItemLl;
                if (itemLl != null) {
                    itemLl.addView(textView);
                    AppCompatImageView arrowView = new AppCompatImageView(getContext());
                    // Slot 7 falls to the listener's default case and reports "select".
                    arrowView.setOnClickListener(new HouseClickListener(this, 7));
                    arrowView.setImageResource(R.mipmap.right_arrow);
                    // A 27 by 40 dp box with 13dp padding on the start, top and bottom and none on
                    // the end keeps the arrow small while giving it a larger tap area.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp(27.0f), DensityUtils.dp(40.0f));
                    arrowView.setPadding(DensityUtils.dp(13.0f), DensityUtils.dp(13.0f), DensityUtils.dp(0.0f), DensityUtils.dp(13.0f));
                    arrowView.setLayoutParams(layoutParams);
                    LinearLayout arrowLl = this.houseItemLl;
                    if (arrowLl != null) {
                        arrowLl.addView(arrowView);
                        return;
                    } else {
                        e_2.t("houseItemLl");
                        throw null;
                    }
                }
                e_2.t("houseItemLl");
                throw null;
            } else {
                // Any other control type leaves the row with only its name label.
                return;
            }
        }
        // Reached only from the two bank branches. It puts slot 3 on the question icon of layout
        // "04", or slot 5 on the OCR icon of layout "02".
        imageView.setOnClickListener(onClickListener);
    }

    public final OnItemClickListener2 getItemClick() {
        return this.itemClick;
    }

    // A new listener takes effect on the next tap, because each HouseClickListener reads this
    // field on every click.
    public final void setItemClick(OnItemClickListener2 onItemClickListener2) {
        this.itemClick = onItemClickListener2;
    }
}
