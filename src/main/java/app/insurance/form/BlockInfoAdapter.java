/*
 * Binds each BlockInfo row: a numbered header with a delete action, two fixed inputs for group
 * kind and quantity, and an expandable area rebuilt on every bind from the item's virDetailList. A
 * FieldData flagged isSelect gets a SelectLayout that opens a choice popup. Fields flagged
 * isNumber, isFloat or neither get a UnitInputLayout with matching length or format settings.
 * Every input writes edits straight back into its FieldData or BlockInfo through small callback
 * objects. The enabled flag, fixed at construction, is applied to the delete button and to every
 * input, so passing false gives a read-only list.
 */
package app.insurance.form;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import app.adapter.BaseListAdapter;
import mivoto.FormatUtil;
import app.util.SurveyUtils;
import com.dalverio.base.view.ExpandLayout;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.insurance.model.BlockInfo;
import com.dalverio.insurance.model.FieldData;
import com.dalverio.insurance.wigdet.NumberAndDeleteLayout;
import com.dalverio.survey.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class BlockInfoAdapter extends BaseListAdapter<BlockInfo> {
    /**
     * Applied on every bind to the delete button and to each input; it never changes after
     * construction, so switching between editable and read-only needs a new adapter.
     */
    public final boolean enabled;

    public BlockInfoAdapter(boolean enabled) {
        super(R.layout.adapter_block_info, null, 2, null);
        this.enabled = enabled;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BlockInfo obj) {
        BlockInfo item = (BlockInfo) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The number is the item's position plus one, found by indexOf, so it follows list order
        // and is recomputed on each bind; indexOf matches by equals, so two equal items show the
        // same number, and an item not found (-1) shows 0.
        int i = getData().indexOf(item) + 1;
        View view = baseViewHolder.getView(R.id.deleteLayout);
        NumberAndDeleteLayout deleteLayout = (NumberAndDeleteLayout) view;
        // The %03d pattern pads to at least three digits: position 0 gives 001, position 11 gives
        // 012, and a thousandth item still prints 1000 without padding.
        deleteLayout.setNumber("区块" + FormatUtil.format(new Object[]{Integer.valueOf(i)}, 1, "%03d", "format(this, *args)"));
        // The delete callback is rebuilt on each bind with this adapter and this item, because the
        // header view may be recycled from a row that showed another block.
        RemoveBlockClick removeBlockClick = new RemoveBlockClick(this, item);
        Intrinsics.checkNotNullParameter(removeBlockClick, "click");
        deleteLayout.textCallback = removeBlockClick;
        deleteLayout.setDeleteVisible(this.enabled);

        view = baseViewHolder.getView(R.id.inputGroupKind);
        UnitInputLayout listener = (UnitInputLayout) view;
        listener.setEnable(this.enabled);
        // The text callback is replaced before setText, so if setText fires the text-changed
        // callback, the value lands in this item and not in the item a recycled view last showed.
        GroupKindSetter groupKindSetter = new GroupKindSetter(item);
        listener.setOnTextChanged(groupKindSetter);
        listener.setText(item.getGroupKind());
        view = baseViewHolder.getView(R.id.inputInsNumber);
        UnitInputLayout quantity = (UnitInputLayout) view;
        InputFilter[] lengthFilters = new InputFilter[1];
        // Caps the quantity text at 20 characters; setFilters replaces any filters the EditText
        // already had rather than adding to them.
        lengthFilters[0] = new InputFilter.LengthFilter(20);
        quantity.getEditView().setFilters(lengthFilters);
        quantity.setEnable(this.enabled);
        QuantitySetter quantitySetter = new QuantitySetter(item);
        quantity.setOnTextChanged(quantitySetter);
        quantity.setText(item.getQuantity());
        SurveyUtils.configureInputField(quantity.getEditView(),10,2);

        view = baseViewHolder.getView(R.id.expandLayout);
        ExpandLayout expand = (ExpandLayout) view;
        Context cxt = baseViewHolder.itemView.getContext();
        // The extra fields are rebuilt from scratch on every bind, since the same ExpandLayout may
        // have shown another block with a different field list.
        expand.removeAllViews();
        // Branch order decides the widget: a field flagged isSelect is treated as a select even if
        // isNumber or isFloat is also true, and a field matching none of the three becomes a plain
        // text input.
        for (FieldData it : item.getVirDetailList()) {
            if (it.isSelect()) {
                // reuse the first matching view, otherwise create a new one
                Iterator<View> iterator = expand.getViews().iterator();
                Object candidate;
                while (true) {
                    if (iterator.hasNext()) {
                        candidate = iterator.next();
                        if (candidate instanceof SelectLayout) {
                            break;
                        }
                    } else {
                        candidate = null;
                        break;
                    }
                }
                SelectLayout selectLayout = (SelectLayout) (candidate instanceof SelectLayout ? candidate : null);
                if (selectLayout == null) {
                    Intrinsics.checkNotNullExpressionValue(cxt, "cxt");
                    // When no SelectLayout is found, a new one is built from the item view's
                    // context.
                    selectLayout = new SelectLayout(cxt, null, 0, 6);
                }
                expand.addView(selectLayout);
                selectLayout.setTitle(it.getFieldName());
                selectLayout.setText(it.getFieldValue());
                selectLayout.setHint(it.hint());
                selectLayout.setRedDotVisible(it.isMust());
                selectLayout.setEnable(this.enabled);
                // The click handler gets both this field and this layout, so a chosen value can be
                // written back to the model and shown on screen.
                FieldSelectClick structLeftLayout = new FieldSelectClick(cxt, it, selectLayout);
                selectLayout.setSelectListener(structLeftLayout);
            }else if(it.isNumber()){
                Iterator<View> iterator = expand.getViews().iterator();
                View candidate;
                while (true) {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    } else {
                        candidate = iterator.next();
                        if (candidate instanceof UnitInputLayout) {
                            break;
                        }
                    }
                }
                UnitInputLayout inputLayout = candidate instanceof UnitInputLayout ? (UnitInputLayout) candidate : null;
                if (inputLayout == null) {
                    Intrinsics.checkNotNullExpressionValue(cxt, "cxt");
                    inputLayout = new UnitInputLayout(cxt, null, 0, 6);
                }
                expand.addView(inputLayout);
                inputLayout.setTitle(it.getFieldName());
                // Number fields store the raw text unchanged through NumberFieldUpdater.
                inputLayout.setOnTextChanged(new NumberFieldUpdater(it));
                inputLayout.setText(it.getFieldValue());
                inputLayout.setRedDotVisible(it.isMust());
                inputLayout.setUnitVisible(false);
                inputLayout.setHint(it.hint());
                // Input type 2 is InputType.TYPE_CLASS_NUMBER, which brings up a digit keyboard;
                // the length cap that follows comes from the field's numberLength.
                inputLayout.getEditView().setInputType(2);
                EditText editView = inputLayout.getEditView();
                InputFilter[] fieldFilters = new InputFilter[1];
                fieldFilters[0] = new InputFilter.LengthFilter(it.numberLength());
                editView.setFilters(fieldFilters);
                inputLayout.setEnable(this.enabled);
            }else if(it.isFloat()){
                Iterator<View> iterator = expand.getViews().iterator();
                View candidate;
                while (true) {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    } else {
                        candidate = iterator.next();
                        if (candidate instanceof UnitInputLayout) {
                            break;
                        }
                    }
                }
                UnitInputLayout inputLayout = candidate instanceof UnitInputLayout ? (UnitInputLayout) candidate : null;
                if (inputLayout == null) {
                    Intrinsics.checkNotNullExpressionValue(cxt, "cxt");
                    inputLayout = new UnitInputLayout(cxt, null, 0, 6);
                }
                expand.addView(inputLayout);
                inputLayout.setTitle(it.getFieldName());
                inputLayout.setOnTextChanged(new FloatFieldUpdater(it));
                inputLayout.setText(it.getFieldValue());
                inputLayout.setRedDotVisible(it.isMust());
                inputLayout.setUnitVisible(false);
                inputLayout.setHint(it.hint());
                // floatLength is read as a two-element array whose first and second values go to
                // configureInputField; an array shorter than two throws
                // ArrayIndexOutOfBoundsException.
                Integer[] floatLength = it.floatLength();
                SurveyUtils.configureInputField(inputLayout.getEditView(),floatLength[0],floatLength[1]);
                inputLayout.setEnable(this.enabled);
            }else{
                Iterator<View> iterator = expand.getViews().iterator();
                View candidate;
                while (true) {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    } else {
                        candidate = iterator.next();
                        if (candidate instanceof UnitInputLayout) {
                            break;
                        }
                    }
                }
                UnitInputLayout inputLayout = candidate instanceof UnitInputLayout ? (UnitInputLayout) candidate : null;
                if (inputLayout == null) {
                    Intrinsics.checkNotNullExpressionValue(cxt, "cxt");
                    inputLayout = new UnitInputLayout(cxt, null, 0, 6);
                }
                expand.addView(inputLayout);
                inputLayout.setTitle(it.getFieldName());
                inputLayout.setOnTextChanged(new TextFieldUpdater(it));
                inputLayout.setText(it.getFieldValue());
                inputLayout.setRedDotVisible(it.isMust());
                inputLayout.setUnitVisible(false);
                inputLayout.setHint(it.hint());
                EditText editView = inputLayout.getEditView();
                InputFilter[] fieldFilters = new InputFilter[1];
                // Plain text fields are capped at the field's maxLength; a maxLength of 0 would
                // block all typing.
                fieldFilters[0] = new InputFilter.LengthFilter(it.maxLength());
                editView.setFilters(fieldFilters);
                inputLayout.setEnable(this.enabled);
            }

        }
    }
}
