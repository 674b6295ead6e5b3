package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for the survey form, rooted at a ScrollView.
 */
public final class SurveyFormBinding implements ViewBinding {

    @NonNull
    public final ScrollView scrollRoot;

    @NonNull
    public final CheckBox checkBoxY;

    @NonNull
    public final EditText codeInput, inputJ, inputL, inputR, nameInput, textInput;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout inputLayout, rowG, rowH, rowK, rowP, rowV, sectionLayoutD;

    @NonNull
    public final RadioButton radioM, radioN, radioOption1, radioOption2, radioOption3, radioOption4,
                            radioOption5, radioOption6, radioOption7, radioW, radioX;

    @NonNull
    public final RadioGroup radioGroupExtra, radioGroupO, radioGroupZ;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView labelE, labelF, labelI, labelQ, labelS, labelT, labelU;

    /** The nameInput view, under its layout id. */
    public final EditText survey1BcsmEt;

    /** The codeInput view, under its layout id. */
    public final EditText survey1CkjlbEt;

    /** The sectionLayoutD view, under its layout id. */
    public final LinearLayout survey1CkjlbLl;

    /** The labelE view, under its layout id. */
    public final TextView survey1CkxzTv;

    /** The labelF view, under its layout id. */
    public final TextView survey1DamageAddressTv;

    /** The rowG view, under its layout id. */
    public final LinearLayout survey1DamageDateLl;

    /** The rowH view, under its layout id. */
    public final LinearLayout survey1DamageReasonLl;

    /** The labelIText view, under its layout id. */
    public final TextView survey1DamageReasonTv;

    /** The inputJ view, under its layout id. */
    public final EditText survey1GsjeEt;

    /** The rowK view, under its layout id. */
    public final LinearLayout survey1GsjeLl;

    /** The inputL view, under its layout id. */
    public final EditText survey1IsBxzrEt;

    /** The radioM view, under its layout id. */
    public final RadioButton survey1IsBxzrRb1;

    /** The radioN view, under its layout id. */
    public final RadioButton survey1IsBxzrRb2;

    /** The radioGroupO view, under its layout id. */
    public final RadioGroup survey1IsBxzrRg;

    /** The rowP view, under its layout id. */
    public final LinearLayout survey1LossItemLL;

    /** The labelQText view, under its layout id. */
    public final TextView survey1LossUnitTv;

    /** The inputR view, under its layout id. */
    public final EditText survey1LossquantityEt;

    /** The labelSText view, under its layout id. */
    public final TextView survey1SurveyDateTv;

    /** The labelTText view, under its layout id. */
    public final TextView survey1User1Tv;

    /** The labelUText view, under its layout id. */
    public final TextView survey1User2Tv;

    /** The rowV view, under its layout id. */
    public final LinearLayout survey1spzlmcLl;

    /** The radioW view, under its layout id. */
    public final RadioButton survey1spzlmcRb1;

    /** The radioX view, under its layout id. */
    public final RadioButton survey1spzlmcRb2;

    /** The checkBoxY view, under its layout id. */
    public final CheckBox survey1spzlmcRb3;

    /** The radioGroupZ view, under its layout id. */
    public final RadioGroup survey1spzlmcRg;

    /** The textInput view, under its layout id. */
    public final EditText survey1whhclfsEt9;

    /** The inputLayout view, under its layout id. */
    public final LinearLayout survey1whhclfsLl;

    /** The extraOne view, under its layout id. */
    public final RadioButton survey1whhclfsRb1;

    /** The extraTwo view, under its layout id. */
    public final RadioButton survey1whhclfsRb2;

    /** The extraThree view, under its layout id. */
    public final RadioButton survey1whhclfsRb3;

    /** The extraFour view, under its layout id. */
    public final RadioButton survey1whhclfsRb4;

    /** The extraFive view, under its layout id. */
    public final RadioButton survey1whhclfsRb5;

    /** The extraSix view, under its layout id. */
    public final RadioButton survey1whhclfsRb6;

    /** The extraSeven view, under its layout id. */
    public final RadioButton survey1whhclfsRb9;

    /** The radioGroupExtra view, under its layout id. */
    public final RadioGroup survey1whhclfsRg;

    /** The titleView view, under its layout id. */
    public final TextView survey1ywxzValue;

    /** The iconView view, under its layout id. */
    public final ImageView survey2Clear;

    /**
     * Thirty-eight positional arguments, and several neighbours share a type. A swap of two
     * EditTexts, TextViews or RadioButtons still compiles but binds the wrong view. Some parameter
     * names differ from the fields they fill.
     */
    public SurveyFormBinding(@NonNull ScrollView scrollRoot,
                             @NonNull EditText nameInput,
                             @NonNull EditText codeInput,
                             @NonNull LinearLayout sectionLayoutD,
                             @NonNull TextView labelE,
                             @NonNull TextView labelF,
                             @NonNull LinearLayout rowG,
                             @NonNull LinearLayout rowH,
                             @NonNull TextView labelIText,
                             @NonNull EditText inputJ,
                             @NonNull LinearLayout rowK,
                             @NonNull EditText inputL,
                             @NonNull RadioButton radioM,
                             @NonNull RadioButton radioN,
                             @NonNull RadioGroup radioGroupO,
                             @NonNull LinearLayout rowP,
                             @NonNull TextView labelQText,
                             @NonNull EditText inputR,
                             @NonNull TextView labelSText,
                             @NonNull TextView labelTText,
                             @NonNull TextView labelUText,
                             @NonNull LinearLayout rowV,
                             @NonNull RadioButton radioW,
                             @NonNull RadioButton radioX,
                             @NonNull CheckBox checkBoxY,
                             @NonNull RadioGroup radioGroupZ,
                             @NonNull EditText textInput,
                             @NonNull LinearLayout inputLayout,
                             @NonNull RadioButton extraOne,
                             @NonNull RadioButton extraTwo,
                             @NonNull RadioButton extraThree,
                             @NonNull RadioButton extraFour,
                             @NonNull RadioButton extraFive,
                             @NonNull RadioButton extraSix,
                             @NonNull RadioButton extraSeven,
                             @NonNull RadioGroup radioGroupExtra,
                             @NonNull TextView titleView,
                             @NonNull ImageView iconView) {
        this.scrollRoot = scrollRoot;
        this.nameInput = nameInput;
        this.codeInput = codeInput;
        this.sectionLayoutD = sectionLayoutD;
        this.labelE = labelE;
        this.labelF = labelF;
        this.rowG = rowG;
        this.rowH = rowH;
        // labelIText fills labelI. The Text suffix is likewise dropped for labelQ, labelS, labelT
        // and labelU.
        this.labelI = labelIText;
        this.inputJ = inputJ;
        this.rowK = rowK;
        this.inputL = inputL;
        this.radioM = radioM;
        this.radioN = radioN;
        this.radioGroupO = radioGroupO;
        this.rowP = rowP;
        this.labelQ = labelQText;
        this.inputR = inputR;
        this.labelS = labelSText;
        this.labelT = labelTText;
        this.labelU = labelUText;
        this.rowV = rowV;
        this.radioW = radioW;
        this.radioX = radioX;
        this.checkBoxY = checkBoxY;
        this.radioGroupZ = radioGroupZ;
        this.textInput = textInput;
        this.inputLayout = inputLayout;
        // extraOne through extraSeven fill radioOption1 through radioOption7, in that order.
        this.radioOption1 = extraOne;
        this.radioOption2 = extraTwo;
        this.radioOption3 = extraThree;
        this.radioOption4 = extraFour;
        this.radioOption5 = extraFive;
        this.radioOption6 = extraSix;
        this.radioOption7 = extraSeven;
        this.radioGroupExtra = radioGroupExtra;
        this.titleView = titleView;
        this.iconView = iconView;
      this.survey1BcsmEt = nameInput;
      this.survey1CkjlbEt = codeInput;
      this.survey1CkjlbLl = sectionLayoutD;
      this.survey1CkxzTv = labelE;
      this.survey1DamageAddressTv = labelF;
      this.survey1DamageDateLl = rowG;
      this.survey1DamageReasonLl = rowH;
      this.survey1DamageReasonTv = labelIText;
      this.survey1GsjeEt = inputJ;
      this.survey1GsjeLl = rowK;
      this.survey1IsBxzrEt = inputL;
      this.survey1IsBxzrRb1 = radioM;
      this.survey1IsBxzrRb2 = radioN;
      this.survey1IsBxzrRg = radioGroupO;
      this.survey1LossItemLL = rowP;
      this.survey1LossUnitTv = labelQText;
      this.survey1LossquantityEt = inputR;
      this.survey1SurveyDateTv = labelSText;
      this.survey1User1Tv = labelTText;
      this.survey1User2Tv = labelUText;
      this.survey1spzlmcLl = rowV;
      this.survey1spzlmcRb1 = radioW;
      this.survey1spzlmcRb2 = radioX;
      this.survey1spzlmcRb3 = checkBoxY;
      this.survey1spzlmcRg = radioGroupZ;
      this.survey1whhclfsEt9 = textInput;
      this.survey1whhclfsLl = inputLayout;
      this.survey1whhclfsRb1 = extraOne;
      this.survey1whhclfsRb2 = extraTwo;
      this.survey1whhclfsRb3 = extraThree;
      this.survey1whhclfsRb4 = extraFour;
      this.survey1whhclfsRb5 = extraFive;
      this.survey1whhclfsRb6 = extraSix;
      this.survey1whhclfsRb9 = extraSeven;
      this.survey1whhclfsRg = radioGroupExtra;
      this.survey1ywxzValue = titleView;
      this.survey2Clear = iconView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.scrollRoot;
    }

}
