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
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.scrollRoot;
    }

}
