/*
 * Builds one form row for a CollectItem. Two item codes get a dedicated AI-estimate layout; every
 * other item gets a generic row whose value control depends on the control type. The generic row
 * shows the name and a required marker, then adds a radio group, an editable or read-only input
 * with optional search and formula icons, or a select value with an arrow. Taps on the button and
 * the icons go through PubItemClickListener, which reads itemClick on each tap, so setItemClick
 * can be called after construction. readOnly forces an input to show as plain text even when the
 * item allows editing.
 */
package app.survey.item;

import kotlin.text.StringsKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.CollectItem;

import java.util.List;

import app.patrol.AppUtils;

import util.DensityUtils;

import v8.e_2;

/**
 * SetTextI18n covers the tip text joined from literals. ViewConstructor covers the missing XML
 * constructor, so this view can only be built in code.
 */
@SuppressLint({"SetTextI18n", "ViewConstructor"})
public final class PubItemView extends LinearLayout {
    // Null until setItemClick is called. Taps made before then are ignored.
    public OnItemClickListener2 itemClick;
    public final CollectItem item;
    // Stays null on the AI-layout branch, which never assigns it.
    public LinearLayout pubItemLl;
    // Read only for "input" controls. Radio and select rows look the same whatever its value.
    public final boolean readOnly;

    public interface OnItemClickListener2 {
        void onItemClick(String itemCode, CollectItem dataNode);
    }

    public PubItemView(Context context, CollectItem item, boolean readOnly) {
        super(context, null);
        this.item = item;
        this.readOnly = readOnly;
        // Only these two item codes get the AI layout. Its value view is only tagged, not filled,
        // and its button reports "ai".
        if (e_2.d(item.getItemCode(), "aiLossquatity") || e_2.d(item.getItemCode(), "aipigLong")) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_aids, this, true);
            TextView nameView = (TextView) view.findViewById(R.id.aiDsItemName);
            Button itemBtn = (Button) view.findViewById(R.id.aiDsItemBtn);
            TextView valueView = (TextView) view.findViewById(R.id.aiDsItemValue);
            TextView tipView = (TextView) view.findViewById(R.id.aiDsItemTip);
            nameView.setText(item.getItemName());
            // The button tag is the item code plus "Btn", so "aipigLong" becomes "aipigLongBtn"
            // and stays distinct from the value view's tag.
            itemBtn.setTag(item.getItemCode() + "Btn");
            valueView.setTag(item.getItemCode());
            itemBtn.setOnClickListener(new PubItemClickListener(this, 0));
            // The tip differs in a single character picked by the item code: aiLossquatity gets
            // "重" and aipigLong gets "长".
            tipView.setText("*AI估" + (e_2.d(item.getItemCode(), "aiLossquatity") ? "重" : "长")
                    + "参考值仅作为理赔参考");
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pub, this, true);
            View itemLlView = view.findViewById(R.id.pubItemLl);
            e_2.g(itemLlView, "view.findViewById(R.id.pubItemLl)");
            this.pubItemLl = (LinearLayout) itemLlView;
            ((TextView) view.findViewById(R.id.pubItemName)).setText(item.getItemName());
            ((TextView) view.findViewById(R.id.pubItemMust)).setVisibility(e_2.d(item.getIfMust(), "00") ? 0 : 4);
            String controlType = item.getControlType();
            // Dispatch on the control type: "select", "input" or "radio".
            int hashCode = controlType.hashCode();
            // Each hash test is paired with an equals check on the matching name, so "select",
            // "input" and "radio" each reach their own branch. A hash collision cannot pick the
            // wrong one, and an unmatched type leaves only the name and the marker.
            if (hashCode != -906021636) {
                if (hashCode != 100358090) {
                    if (hashCode == 108270587 && controlType.equals("radio")) {
                        LinearLayout itemLl = this.pubItemLl;
                        if (itemLl != null) {
                            // The RadioGroup already exists in the inflated layout and is not
                            // created here. Setting visibility 0 makes it VISIBLE for radio items.
                            RadioGroup radioGroup = (RadioGroup) itemLl.findViewById(R.id.pubItemRg);
                            radioGroup.setVisibility(0);
                            radioGroup.setTag(item.getItemCode());
                            // Each comma-separated option in dataRange becomes one button; for
                            // example, "Yes,No" gives two buttons with ids 0 and 1.
                            List<String> split = StringsKt.split(item.getDataRange(), new String[]{","}, false, 0);
                            if (!split.isEmpty()) {
                                int size = split.size();
                                for (int i = 0; i < size; i++) {
                                    RadioButton radioButton = new RadioButton(getContext());
                                    radioButton.setText(split.get(i));
                                    radioButton.setTextSize(14.0f);
                                    // The id equals the option's position in dataRange, so a
                                    // checked id maps straight back to its option index.
                                    radioButton.setId(i);
                                    // A button is checked when its text equals defaultValue. If
                                    // nothing matches, no button starts checked.
                                    radioButton.setChecked(e_2.d(radioButton.getText(), item.getDefaultValue()));
                                    radioGroup.addView(radioButton);
                                }
                                return;
                            }
                            return;
                        }
                        e_2.t("pubItemLl");
                        throw null;
                    }
                } else if (controlType.equals("input")) {
                    // The field is editable only when ifEdit is "00" and the view is not readOnly.
                    // Otherwise the default value appears as plain text.
                    if (e_2.d(item.getIfEdit(), "00") && !this.readOnly) {
                        EditText text = new EditText(getContext());
                        text.setTextColor(AppUtils.getColor(R.color.blackText));
                        text.setTextSize(14.0f);
                        text.setHint(item.getPromptMsg());
                        text.setGravity(8388613);
                        text.setText(item.getDefaultValue());
                        // 2 is a number input for Int, 8194 is a number with the decimal flag for
                        // Double or Percent, and 1 is plain text for anything else.
                        text.setInputType(e_2.d(item.getItemType(), "Int") ? 2 : (e_2.d(item.getItemType(), "Double") || e_2.d(item.getItemType(), "Percent")) ? 8194 : 1);
                        text.setTag(item.getItemCode());
                        text.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                        text.setBackground(null);
                        LinearLayout itemLl = this.pubItemLl;
                        if (itemLl != null) {
                            itemLl.addView(text);
                        } else {
                            e_2.t("pubItemLl");
                            throw null;
                        }
                    } else {
                        TextView textView = new TextView(getContext());
                        textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                        textView.setBackground(null);
                        textView.setGravity(8388613);
                        textView.setTag(item.getItemCode());
                        textView.setText(item.getDefaultValue());
                        textView.setTextColor(AppUtils.getColor(R.color.blackText));
                        textView.setTextSize(14.0f);
                        LinearLayout itemLl = this.pubItemLl;
                        if (itemLl != null) {
                            itemLl.addView(textView);
                        } else {
                            e_2.t("pubItemLl");
                            throw null;
                        }
                    }
                    // The search icon for isOCI "03" is added after the value on editable and
                    // read-only inputs alike.
                    if (e_2.d(item.isOCI(), "03")) {
                        AppCompatImageView searchView = new AppCompatImageView(getContext());
                        searchView.setOnClickListener(new PubItemClickListener(this, 1));
                        searchView.setImageResource(R.drawable.icon_search);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp(27.0f), DensityUtils.dp(40.0f));
                        searchView.setPadding(DensityUtils.dp(13.0f), DensityUtils.dp(13.0f), DensityUtils.dp(0.0f), DensityUtils.dp(13.0f));
                        searchView.setLayoutParams(layoutParams);
                        LinearLayout itemLl = this.pubItemLl;
                        if (itemLl != null) {
                            itemLl.addView(searchView);
                        } else {
                            e_2.t("pubItemLl");
                            throw null;
                        }
                    }
                    // A non-empty formula adds a question icon after any search icon. An empty
                    // formula ends the row here.
                    if (!(item.getFormula().length() > 0)) {
                        return;
                    }
                    AppCompatImageView questionView = new AppCompatImageView(getContext());
                    questionView.setOnClickListener(new PubItemClickListener(this, 2));
                    questionView.setImageResource(R.mipmap.icon_question);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp(27.0f), DensityUtils.dp(40.0f));
                    questionView.setPadding(DensityUtils.dp(13.0f), DensityUtils.dp(13.0f), DensityUtils.dp(0.0f), DensityUtils.dp(13.0f));
                    questionView.setLayoutParams(layoutParams);
                    LinearLayout itemLl = this.pubItemLl;
                    if (itemLl != null) {
                        itemLl.addView(questionView);
                        return;
                    } else {
                        e_2.t("pubItemLl");
                        throw null;
                    }
                }
            } else if (controlType.equals("select")) {
                // The select text starts empty here; neither defaultValue nor dataRange is read.
                TextView textView = new TextView(getContext());
                textView.setTag(item.getItemCode());
                textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                textView.setBackground(null);
                textView.setGravity(8388613);
                textView.setTextColor(AppUtils.getColor(R.color.blackText));
                textView.setTextSize(14.0f);
                LinearLayout itemLl = this.pubItemLl;
                if (itemLl != null) {
                    itemLl.addView(textView);
                    AppCompatImageView arrowView = new AppCompatImageView(getContext());
                    // Index 3 falls to the listener's default case and reports "select".
                    arrowView.setOnClickListener(new PubItemClickListener(this, 3));
                    arrowView.setImageResource(R.mipmap.right_arrow);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp(27.0f), DensityUtils.dp(40.0f));
                    arrowView.setPadding(DensityUtils.dp(13.0f), DensityUtils.dp(13.0f), DensityUtils.dp(0.0f), DensityUtils.dp(13.0f));
                    arrowView.setLayoutParams(layoutParams);
                    LinearLayout arrowLl = this.pubItemLl;
                    if (arrowLl != null) {
                        arrowLl.addView(arrowView);
                        return;
                    } else {
                        e_2.t("pubItemLl");
                        throw null;
                    }
                }
                e_2.t("pubItemLl");
                throw null;
            }
        }
    }

    public final OnItemClickListener2 getItemClick() {
        return this.itemClick;
    }

    // A new listener takes effect on the next tap, because each PubItemClickListener reads this
    // field on every click.
    public final void setItemClick(OnItemClickListener2 onItemClickListener2) {
        this.itemClick = onItemClickListener2;
    }
}
