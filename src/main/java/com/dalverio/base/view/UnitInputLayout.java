/*
 * Builds a vertical input row from an inflated layout: a title, an editable content field, a unit
 * label, a more icon, a search text button, an OCR image button and a red dot. The constructor
 * reads styled attributes with fallbacks and sets each child's text and visibility. It then
 * attaches a text-change listener and throttled click handlers, each built around this layout.
 * Child views sit in Lazy fields that are reached through private getters. The field's enabled
 * state gates the OCR and search buttons at construction and again in setOcrVisible and setEnable,
 * and callers store callbacks with setOnTextChanged and setOnSearchClick.
 */
package com.dalverio.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.NoOpEditorActionListener;
import app.ui.binding.UnitInputClearClick;
import app.ui.binding.UnitInputCallbackHandler;
import app.ui.binding.UnitInputContentProvider;
import app.ui.binding.UnitInputMoreIconProvider;
import app.ui.binding.UnitInputOcrButtonProvider;
import app.ui.binding.UnitInputRedDotProvider;
import app.ui.binding.UnitInputSearchButtonProvider;
import app.ui.binding.UnitInputTextChanged;
import app.ui.binding.UnitInputTitleProvider;
import app.ui.binding.UnitInputUnitViewProvider;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.api.ResourceIds;

public final class UnitInputLayout extends LinearLayoutCompat {
    public static final int DEFAULT_INT = 0;

    /**
     * Each child view is wrapped in a Lazy whose provider receives this layout, and none is
     * resolved until a private getter calls getValue. The constructor's first getter call comes
     * after inflate has added the layout's content.
     */
    public final Lazy etContent;
    public final Lazy tvTitle;
    public final Lazy tvUnit;
    public final Lazy ivMore;
    public final Lazy btnSearch;
    public final Lazy btnOCR;
    public final Lazy redDot;
    /** Handler of the search button (btnSearch). */
    public Function1<? super Unit,Unit> onClickSearch;
    public Function1<? super String,Unit> onTextChanged;

    public Function1<? super Unit,Unit> onSearchClick;

    // Bit 2 of defaultsMask drops attrs, bit 4 resets defStyleAttr to 0.
    public UnitInputLayout(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        this.redDot=LazyKt.lazy(new UnitInputRedDotProvider(this));
        this.tvUnit=LazyKt.lazy(new UnitInputUnitViewProvider(this));
        this.tvTitle=LazyKt.lazy(new UnitInputTitleProvider(this));
        this.ivMore=LazyKt.lazy(new UnitInputMoreIconProvider(this));
        this.btnSearch=LazyKt.lazy(new UnitInputSearchButtonProvider(this));
        this.btnOCR=LazyKt.lazy(new UnitInputOcrButtonProvider(this));
        this.etContent=LazyKt.lazy(new UnitInputContentProvider(this));
        // 1 is the vertical orientation, so the inflated content stacks top to bottom.
        setOrientation(1);
        inflate(context,R.layout.unit_input_layout,this);

        // The same mask test as in the super call is repeated, so styled values come from the same
        // attrs. When bit 2 drops them, every read below falls back to its default.
        TypedArray obtainStyledAttributes=context.obtainStyledAttributes((defaultsMask&2)!=0?null:attrs, R.styleable.UnitInputLayout);
        // Indices are positions in the UnitInputLayout styleable array; the title has no fallback
        // and may be null.
        String title=obtainStyledAttributes.getString(8);
        String hint=obtainStyledAttributes.getString(1);
        String defaultHint="请输入";
        // A missing hint falls back to a built-in default string, and a missing unit text below
        // does the same.
        if(hint==null){
            hint=defaultHint;
        }
        String unitText=obtainStyledAttributes.getString(9);
        String defaultUnit="亩";
        if(unitText==null){
            unitText=defaultUnit;
        }
        boolean showUnit=obtainStyledAttributes.getBoolean(6, true);
        boolean showRedDot=obtainStyledAttributes.getBoolean(5, false);
        boolean enabled=obtainStyledAttributes.getBoolean(0, true);
        boolean showOcr=obtainStyledAttributes.getBoolean(4, false);
        boolean showMore=obtainStyledAttributes.getBoolean(3, false);
        String searchText=obtainStyledAttributes.getString(2);
        if(searchText==null){
            searchText="";
        }
        // The search button shows (0) only when its text is non-empty and the field is enabled,
        // and is otherwise gone (8). With no attribute the text is "", so the button stays gone
        // whatever the enabled value.
        boolean hasSearchText = searchText.length() > 0;
        obtainStyledAttributes.recycle();
        getTvUnit().setText(unitText);
        View unit=getTvUnit();
        unit.setVisibility(showUnit?0:8);
        View iconMoreIcon=getIvMore();
        iconMoreIcon.setVisibility(showMore?0:8);
        View buttonSearchBtn=getBtnSearch();
        buttonSearchBtn.setVisibility(hasSearchText&&enabled?0:8);
        getBtnSearch().setText(searchText);
        View redDot=getRedDot();
        redDot.setVisibility(showRedDot?0:8);
        View ocrButtonOcrBtn=getBtnOCR();
        // Like search, OCR also needs the enabled flag; a disabled field hides it even when the
        // attribute asks to show it.
        ocrButtonOcrBtn.setVisibility(showOcr&&enabled?0:8);
        getTvTitle().setText(title);
        getEtContent().setHint(hint);
        getEtContent().setEnabled(enabled);
        EditText editText=getEtContent();
        ViewUtilsKt.addTextChangeListener(editText,new UnitInputTextChanged(this));
        // Turning horizontal scrolling off with an unlimited line count lets long input wrap onto
        // new lines instead of scrolling sideways.
        getEtContent().setHorizontallyScrolling(false);
        getEtContent().setMaxLines(Integer.MAX_VALUE);
        getEtContent().setOnEditorActionListener(NoOpEditorActionListener.instance);
        ViewUtilsKt.setThrottledClickDefault(getBtnOCR(),0L,new UnitInputClearClick(this),1);
        ViewUtilsKt.setThrottledClickDefault(getBtnSearch(),0L,new UnitInputCallbackHandler(this),1);
    }

    public UnitInputLayout(Context context){
        // Built in code: mask 6, no attrs and defStyleAttr 0.
        this(context,null,0,6);
    }

    public UnitInputLayout(Context context,AttributeSet attrs){
        // Inflated from XML with mask 4: attrs are kept so styled values are read, while
        // defStyleAttr is replaced by 0.
        this(context,attrs,0,4);
    }

    private final ImageView getBtnOCR(){
        return (ImageView)this.btnOCR.getValue();
    }

    private final TextView getBtnSearch(){
        return (TextView)this.btnSearch.getValue();
    }

    private final EditText getEtContent() {
        return (EditText)this.etContent.getValue();
    }

    private final ImageView getIvMore() {
        return (ImageView)this.ivMore.getValue();
    }

    private final TextView getRedDot() {
        return (TextView)this.redDot.getValue();
    }

    private final TextView getTvTitle() {
        return (TextView)this.tvTitle.getValue();
    }

    private final TextView getTvUnit() {
        return (TextView)this.tvUnit.getValue();
    }

    public final EditText getEditView(){
        EditText editText=getEtContent();
        return editText;
    }

    public final void setOnTextChanged(Function1<? super String,Unit> onTextChanged) {
        this.onTextChanged=onTextChanged;
    }

    public final void setOnSearchClick(Function1<? super Unit,Unit> onSearchClick) {
        this.onSearchClick=onSearchClick;
    }

    public final void setOcrVisible(boolean visible) {
        View ocrButtonOcrBtn=getBtnOCR();
        // The request is ANDed with the field's enabled state, so setOcrVisible(true) on a
        // disabled layout still leaves the button gone.
        boolean show=visible&&getEtContent().isEnabled();
        ocrButtonOcrBtn.setVisibility(show?0:8);
    }

    public final void setRedDotVisible(boolean visible) {
        View redDot=getRedDot();
        redDot.setVisibility(visible?0:8);
    }

    public final void setUnitVisible(boolean visible) {
        View tvUnit=getTvUnit();
        tvUnit.setVisibility(visible?0:8);
    }

    /**
     * This can only keep or hide the two buttons, never show them, since each stays visible only
     * if it already was and the field is now enabled. Example: disabling and then enabling leaves
     * both gone, and OCR can then be brought back with setOcrVisible(true).
     */
    public final void setEnable(boolean enable) {
        EditText editText=getEtContent();
        editText.setEnabled(enable);
        View ocrButtonOcrBtn=getBtnOCR();
        boolean showOcr=(ocrButtonOcrBtn.getVisibility()==0)&&getEtContent().isEnabled();
        ocrButtonOcrBtn.setVisibility(showOcr?0:8);
        View buttonSearchBtn=getBtnSearch();
        boolean showSearch=(buttonSearchBtn.getVisibility()==0)&&getEtContent().isEnabled();
        buttonSearchBtn.setVisibility(showSearch?0:8);
    }

    public final void setHint(String hint) {
        getEtContent().setHint(hint);
    }

    public final void setText(String text) {
        getEtContent().setText(text);
    }

    public final void setTitle(String title) {
        getTvTitle().setText(title);
    }

    public final void setUnit(String unit) {
        getTvUnit().setText(unit);
    }

}
