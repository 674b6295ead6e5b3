/*
 * Binds a layout's root and four child views into five Object slots, with fifteen constructors
 * that each fill the slots from different widget types and stamp a distinct viewType from 0 to 14.
 * inflate() builds the binding for the dialog_choose layout: it inflates, optionally attaches,
 * looks up four required children by ID and uses the viewType-11 constructor. b() maps viewType to
 * the view that roots the layout, delegating to getToolbar(), getLinearLayout() or
 * getLinearLayoutCompat(), each of which casts one slot. Because the slots are untyped, a cast
 * only succeeds when an accessor is called for a viewType whose constructor stored that widget
 * class there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalverio.base.view.AVICTabLayout;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ChooseDialogBinding implements e2.a_2 {

    /**
     * Usually the layout's outermost view, but for viewType 6, 9 and 10 the returned root is kept
     * in first or second instead, so read it through b().
     */
    public final Object root;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object first;

    // Which constructor built this binding; selects the root view
    public final int viewType;

    /**
     * viewType 10: the LinearLayout goes into first and the ToolbarLayout into root, and b()
     * returns first for this tag, not root.
     */
    public ChooseDialogBinding(LinearLayout first, Button second, EditText fourth, EditText third, ToolbarLayout root) {
        this.viewType = 10;

        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.root = root;
    }

    public ChooseDialogBinding(LinearLayout root, RecyclerView first, AppCompatImageView second, AppCompatButton third,
            EditText fourth) {
        this.viewType = 2;

        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * viewType 11 is the constructor inflate() uses; its parameter order puts the LinearLayout in
     * second and the RecyclerView in third.
     */
    public ChooseDialogBinding(LinearLayout root, AppCompatButton first, EditText fourth, LinearLayout second,
            RecyclerView third) {

        this.viewType = 11;

        this.root = root;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    public ChooseDialogBinding(LinearLayout root, RecyclerView first, AppCompatButton second, Button third, EditText fourth) {
        this.viewType = 12;

        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public ChooseDialogBinding(LinearLayout root, LinearLayout first, AppCompatButton second, EditText fourth,
            AppCompatImageView third) {
        this.viewType = 14;

        this.root = root;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    public ChooseDialogBinding(LinearLayoutCompat root, Button fourth, Button second, RecyclerView third, TextView first) {
        this.viewType = 5;

        this.root = root;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * viewType 6: as with tag 10, the view b() returns lives in first, here a LinearLayoutCompat.
     */
    public ChooseDialogBinding(LinearLayoutCompat first, Button fourth, AVICTabLayout second, ToolbarLayout root,
            ViewPager third) {
        this.viewType = 6;

        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.root = root;
        this.third = third;
    }

    public ChooseDialogBinding(LinearLayoutCompat root, ImageView first, EditText fourth, EditText second,
            OptionHolder third) {
        this.viewType = 13;

        this.root = root;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    public ChooseDialogBinding(ToolbarLayout root, Button first, AVICTabLayout second, ToolbarLayout fourth,
            ViewPager third) {
        this.viewType = 8;

        this.root = root;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    public ChooseDialogBinding(ToolbarLayout root, TextView first, EditText fourth, AVICTabLayout second,
            ViewPager third) {
        this.viewType = 0;

        this.root = root;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    public ChooseDialogBinding(ToolbarLayout root, TextView first, TextView fourth, TextView second, TextView third) {
        this.viewType = 1;

        this.root = root;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    public ChooseDialogBinding(ToolbarLayout root, TextView first, RecyclerView fourth, SmartRefreshLayout second,
            ToolbarLayout third) {
        this.viewType = 3;

        this.root = root;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    public ChooseDialogBinding(ToolbarLayout root, RecyclerView first, SmartRefreshLayout fourth, SelectLayout second,
            SelectLayout third) {
        this.viewType = 4;

        this.root = root;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    public ChooseDialogBinding(ToolbarLayout root, UnitInputLayout fourth, SelectLayout second, SelectLayout third,
            TextView first) {
        this.viewType = 7;

        this.root = root;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * viewType 9 is the only tag whose b() result comes from second, a RelativeLayout.
     */
    public ChooseDialogBinding(RelativeLayout second, EditText fourth, ToolbarLayout root, TextView first,
            TextView third) {
        this.viewType = 9;

        this.second = second;
        this.fourth = fourth;
        this.root = root;
        this.first = first;
        this.third = third;
    }

    /**
     * Inflates with attachToRoot false and adds the view afterwards, so the binding wraps the
     * inflated view rather than root; root is dereferenced when attachToRoot is true, so it must
     * not be null then.
     */
    public static ChooseDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        View view = layoutInflater.inflate(R.layout.dialog_choose, root, false);

        if (attachToRoot)
            root.addView(view);

        // i tracks the ID being looked up and advances after each successful lookup, so on failure
        // it holds the first missing ID; for example, if chooseDialogEt is absent, i is still
        // R.id.chooseDialogEt when the nested ifs fall through.
        int i = R.id.chooseDialogBtn;
        AppCompatButton chooseDialogButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.chooseDialogBtn);

        if (chooseDialogButton != null) {
            i = R.id.chooseDialogEt;
            EditText chooseDialogEt = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.chooseDialogEt);

            if (chooseDialogEt != null) {
                i = R.id.chooseDialogLl;
                LinearLayout chooseDialogLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.chooseDialogLl);

                if (chooseDialogLayout != null) {
                    i = R.id.chooseDialogRv;
                    RecyclerView chooseDialogRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.chooseDialogRv);

                    if (chooseDialogRv != null) {
                        // The cast requires the layout's top-level view to be a LinearLayout;
                        // arguments follow the viewType-11 order of root, button, EditText,
                        // LinearLayout, RecyclerView.
                        return new ChooseDialogBinding(
                                (LinearLayout) view,
                                chooseDialogButton,
                                chooseDialogEt,
                                chooseDialogLayout,
                                chooseDialogRv);
                    }
                }
            }
        }

        // Resolves the failing ID to its resource name so the exception message names the missing
        // view.
        String mResName = view.getResources().getResourceName(i);

        throw new NullPointerException("Missing required view with ID: ".concat(mResName));
    }

    @Override
    public View b() {

        // Tags 0, 1, 3, 4, 7 and 8 return the ToolbarLayout in root; 2, 10, 11, 12 and the
        // default, which among constructed tags only 14 reaches, go through getLinearLayout(); 5,
        // 6 and 13 go through getLinearLayoutCompat(); 9 returns second directly.
        switch (this.viewType) {
            case 0:
                return this.getToolbar();
            case 1:
                return this.getToolbar();
            case 2:
                return this.getLinearLayout();
            case 3:
                return this.getToolbar();
            case 4:
                return this.getToolbar();
            case 5:
                return this.getLinearLayoutCompat();
            case 6:
                return this.getLinearLayoutCompat();
            case 7:
                return this.getToolbar();
            case 8:
                return this.getToolbar();
            case 9:
                return (RelativeLayout) this.second;
            case 10:
                return this.getLinearLayout();
            case 11:
                return this.getLinearLayout();
            case 12:
                return this.getLinearLayout();
            case 13:
                return this.getLinearLayoutCompat();
            default:
                return this.getLinearLayout();
        }
    }

    /**
     * Every branch casts root, so the result is the same for every tag; it only succeeds for tags
     * whose constructor stored a ToolbarLayout in root.
     */
    public ToolbarLayout getToolbar() {

        switch (this.viewType) {
            case 0:
                return (ToolbarLayout) this.root;
            case 1:
                return (ToolbarLayout) this.root;
            case 3:
                return (ToolbarLayout) this.root;
            case 4:
                return (ToolbarLayout) this.root;
            case 7:
                return (ToolbarLayout) this.root;
            default:
                return (ToolbarLayout) this.root;
        }
    }

    /**
     * Only tag 10 reads first; every other tag casts root, which holds a LinearLayout for tags 2,
     * 11, 12 and 14.
     */
    public LinearLayout getLinearLayout() {
        switch (this.viewType) {
            case 2:
                return (LinearLayout) this.root;
            case 10:
                return (LinearLayout) this.first;
            case 11:
                return (LinearLayout) this.root;
            case 12:
                return (LinearLayout) this.root;
            default:
                return (LinearLayout) this.root;
        }
    };

    /**
     * Only tag 6 reads first; every other tag casts root, which holds a LinearLayoutCompat for
     * tags 5 and 13.
     */
    public LinearLayoutCompat getLinearLayoutCompat() {
        switch (this.viewType) {
            case 5:
                return (LinearLayoutCompat) this.root;
            case 6:
                return (LinearLayoutCompat) this.first;
            default:
                return (LinearLayoutCompat) this.root;
        }
    }

}
