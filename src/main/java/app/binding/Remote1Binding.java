/*
 * Holds the first remote survey page's views: the nested preview binding, three answer groups each
 * with a RadioGroup, buttons and edit or container views, and a value label. All twenty-five
 * references come from the constructor and are never looked up or checked here. getRoot returns
 * the ScrollView root.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for remote1_fragment, the first page of the remote survey: the included preview
 * header and the survey inputs. getRoot returns the ScrollView root.
 */
public final class Remote1Binding implements ViewBinding {

    @NonNull
    public final ScrollView root;

    /**
     * The included header arrives as its own PreviewBinding object, so its views are reached
     * through this field, not as fields of this class.
     */
    @NonNull
    public final PreviewBinding include;

    @NonNull
    public final EditText survey1BcsmEt;

    @NonNull
    public final EditText survey1CkjlbEt;

    @NonNull
    public final LinearLayout survey1CkjlbLl;

    @NonNull
    public final EditText survey1IsBxzrEt;

    @NonNull
    public final RadioButton survey1IsBxzrRb1;

    @NonNull
    public final RadioButton survey1IsBxzrRb2;

    @NonNull
    public final RadioGroup survey1IsBxzrRg;

    @NonNull
    public final LinearLayout survey1spzlmcLl;

    @NonNull
    public final RadioButton survey1spzlmcRb1;

    @NonNull
    public final RadioButton survey1spzlmcRb2;

    /**
     * A CheckBox despite the Rb suffix. RadioGroup's one-checked rule and getCheckedRadioButtonId
     * cover RadioButtons only, so this box's state must be read and set on the box itself.
     */
    @NonNull
    public final CheckBox survey1spzlmcRb3;

    @NonNull
    public final RadioGroup survey1spzlmcRg;

    @NonNull
    public final EditText survey1whhclfsEt9;

    @NonNull
    public final LinearLayout survey1whhclfsLl;

    @NonNull
    public final RadioButton survey1whhclfsRb1;

    @NonNull
    public final RadioButton survey1whhclfsRb2;

    @NonNull
    public final RadioButton survey1whhclfsRb3;

    @NonNull
    public final RadioButton survey1whhclfsRb4;

    @NonNull
    public final RadioButton survey1whhclfsRb5;

    @NonNull
    public final RadioButton survey1whhclfsRb6;

    /**
     * The suffixes jump from Rb6 to Rb9, and the edit field is Et9, so code that picks a button by
     * number must not assume a continuous range.
     */
    @NonNull
    public final RadioButton survey1whhclfsRb9;

    /**
     * getCheckedRadioButtonId on this group returns -1 when nothing is checked, so check for that
     * before mapping the result to one of the whhclfs buttons.
     */
    @NonNull
    public final RadioGroup survey1whhclfsRg;

    /**
     * A plain TextView among the inputs; unlike the Et fields, it is not editable by default.
     */
    @NonNull
    public final TextView survey1ywxzValue;

    /**
     * Twenty-five positional parameters, several of the same type side by side, such as
     * survey1whhclfsRb1 to survey1whhclfsRb9. Swapping two of them still compiles and silently
     * binds each field to the other's view.
     */
    public Remote1Binding(
                          @NonNull ScrollView root,
                          @NonNull PreviewBinding include,
                          @NonNull EditText survey1BcsmEt,
                          @NonNull EditText survey1CkjlbEt,
                          @NonNull LinearLayout survey1CkjlbLl,
                          @NonNull EditText survey1IsBxzrEt,
                          @NonNull RadioButton survey1IsBxzrRb1,
                          @NonNull RadioButton survey1IsBxzrRb2,
                          @NonNull RadioGroup survey1IsBxzrRg,
                          @NonNull LinearLayout survey1spzlmcLl,
                          @NonNull RadioButton survey1spzlmcRb1,
                          @NonNull RadioButton survey1spzlmcRb2,
                          @NonNull CheckBox survey1spzlmcRb3,
                          @NonNull RadioGroup survey1spzlmcRg,
                          @NonNull EditText survey1whhclfsEt9,
                          @NonNull LinearLayout survey1whhclfsLl,
                          @NonNull RadioButton survey1whhclfsRb1,
                          @NonNull RadioButton survey1whhclfsRb2,
                          @NonNull RadioButton survey1whhclfsRb3,
                          @NonNull RadioButton survey1whhclfsRb4,
                          @NonNull RadioButton survey1whhclfsRb5,
                          @NonNull RadioButton survey1whhclfsRb6,
                          @NonNull RadioButton survey1whhclfsRb9,
                          @NonNull RadioGroup survey1whhclfsRg,
                          @NonNull TextView survey1ywxzValue) {
        this.root = root;
        this.include = include;
        this.survey1BcsmEt = survey1BcsmEt;
        this.survey1CkjlbEt = survey1CkjlbEt;
        this.survey1CkjlbLl = survey1CkjlbLl;
        this.survey1IsBxzrEt = survey1IsBxzrEt;
        this.survey1IsBxzrRb1 = survey1IsBxzrRb1;
        this.survey1IsBxzrRb2 = survey1IsBxzrRb2;
        this.survey1IsBxzrRg = survey1IsBxzrRg;
        this.survey1spzlmcLl = survey1spzlmcLl;
        this.survey1spzlmcRb1 = survey1spzlmcRb1;
        this.survey1spzlmcRb2 = survey1spzlmcRb2;
        this.survey1spzlmcRb3 = survey1spzlmcRb3;
        this.survey1spzlmcRg = survey1spzlmcRg;
        this.survey1whhclfsEt9 = survey1whhclfsEt9;
        this.survey1whhclfsLl = survey1whhclfsLl;
        this.survey1whhclfsRb1 = survey1whhclfsRb1;
        this.survey1whhclfsRb2 = survey1whhclfsRb2;
        this.survey1whhclfsRb3 = survey1whhclfsRb3;
        this.survey1whhclfsRb4 = survey1whhclfsRb4;
        this.survey1whhclfsRb5 = survey1whhclfsRb5;
        this.survey1whhclfsRb6 = survey1whhclfsRb6;
        this.survey1whhclfsRb9 = survey1whhclfsRb9;
        this.survey1whhclfsRg = survey1whhclfsRg;
        this.survey1ywxzValue = survey1ywxzValue;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
