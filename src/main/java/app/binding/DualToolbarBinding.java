/*
 * Wraps the views of four different layouts, told apart by kind: kinds 0 and 1 have a
 * ToolbarLayout root, kinds 2 and 3 a LinearLayout root. Every field is typed Object and holds a
 * different widget per kind, so callers cast after checking kind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.AVICWebView;
import com.dalverio.base.view.SideIndexBar;
import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.base.view.UnitInputLayout;

import androidx.viewbinding.ViewBinding;

public final class DualToolbarBinding implements ViewBinding {
    // Layout variant this binding was built for; decides what the fields hold.
    public final int kind;
    public final Object inputA;
    public final Object inputB;
    public final Object inputC;
    public final Object fieldD;
    public final Object listE;
    public final Object sideBar;
    public final Object toolbarG;
    public final Object toolbar;

    @Override
    public View getRoot() {
        // Kinds 0 and 1 go through getToolbar; every other kind casts the same root to
        // LinearLayout.
        switch (kind) {
            case 0:
                return getToolbar();
            case 1:
                return getToolbar();
            default:
                return (LinearLayout) toolbar;
        }
    }

    /**
     * Casts toolbar to ToolbarLayout for every kind. For kinds 2 and 3 the root was passed as a
     * LinearLayout, so the cast holds only if that view is a ToolbarLayout.
     */
    public ToolbarLayout getToolbar() {
        switch (kind) {
            case 0:
                return (ToolbarLayout) this.toolbar;
            default:
                return (ToolbarLayout) this.toolbar;
        }
    }

    /**
     * Kind 1 stores the root, two radio buttons, their group, a text field, a list and a side
     * index bar. It also stores a second ToolbarLayout, kept in toolbarG apart from the root.
     */
    public DualToolbarBinding(
            ToolbarLayout rootView,
            RadioButton radioButton,
            RadioButton checkBox,
            RadioGroup materialButton,
            EditText editText,
            RecyclerView view,
            SideIndexBar editor,
            ToolbarLayout toolbar) {
        kind = 1;
        this.toolbar = rootView;
        this.inputA = radioButton;
        this.inputB = checkBox;
        this.inputC = materialButton;
        this.fieldD = editText;
        this.listE = view;
        this.sideBar = editor;
        this.toolbarG = toolbar;
    }

    /**
     * Kind 2: sideBar holds the RecyclerView here, not a side index bar, and toolbarG holds a
     * TextView.
     */
    public DualToolbarBinding(
            LinearLayout editor,
            AppCompatImageView inputA,
            AVICWebView inputB,
            LinearLayout inputC,
            TextView fieldD,
            LinearLayout listE,
            RecyclerView idEditText,
            TextView toolbarG) {
        kind = 2;
        this.toolbar = editor;
        this.inputA = inputA;
        this.inputB = inputB;
        this.inputC = inputC;
        this.fieldD = fieldD;
        this.listE = listE;
        this.sideBar = idEditText;
        this.toolbarG = toolbarG;
    }

    /**
     * Kind 3, the damage-row screen: the LinearLayout root, its title, the form-script web view,
     * the form (fieldD, holding the item views by their tags), the photo list and the delete icon.
     */
    public DualToolbarBinding(
            LinearLayout root,
            TextView title,
            AVICWebView webView,
            LinearLayout form,
            RecyclerView imageList,
            AppCompatImageView deleteView) {
        kind = 3;
        this.toolbar = root;
        this.toolbarG = title;
        this.inputB = webView;
        this.fieldD = form;
        this.sideBar = imageList;
        this.inputA = deleteView;
        // A final field must be assigned in every constructor, so the two views this layout lacks
        // are set to null; reading them for kind 3 yields null.
        this.inputC = null;
        this.listE = null;
    }

    /**
     * Kind 0 fills fields out of name order. fieldD, listE, sideBar and toolbarG hold the four
     * buttons in argument order, while inputB and inputC hold the last two UnitInputLayouts.
     */
    public DualToolbarBinding(
            ToolbarLayout root,
            UnitInputLayout siteIdView,
            Button siteView,
            Button inputB,
            Button inputC,
            Button fieldD,
            UnitInputLayout listE,
            UnitInputLayout idEditText) {
        kind = 0;
        this.toolbar = root;
        this.inputA = siteIdView;
        this.fieldD = siteView;
        this.listE = inputB;
        this.sideBar = inputC;
        this.toolbarG = fieldD;
        this.inputB = listE;
        this.inputC = idEditText;
    }
}
