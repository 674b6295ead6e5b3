/*
 * Holds references to the child views of one of two address form layouts, plus an int tag
 * recording which constructor filled the fields. The first constructor takes custom form widgets
 * such as UnitInputLayout and SelectLayout and sets viewType to 0. The second takes platform
 * widgets such as EditText and ImageView and sets viewType to 1. Most fields are typed Object
 * because the two constructors store different widget classes in the same slot, so a caller must
 * cast according to viewType. b() reads viewType to decide which stored view it returns.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.AddressLayout;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.base.view.UnitInputLayout;

public final class AddressFormBinding implements e2.a_2 {

    // Which constructor built this binding; selects the root view
    public final int viewType;

    public final ToolbarLayout toolbar;
    public final TextView titleView;
    /**
     * Typed Object because it holds an AddressLayout for viewType 0 and a LinearLayoutCompat for
     * viewType 1; b() casts it to LinearLayoutCompat only on the second path.
     */
    public final Object container;
    public final Object frame;
    public final Object inputFirst;
    public final Object icon;
    public final Object inputSecond;
    public final Object frameSecond;
    public final Object inputThird;
    public final Object inputFourth;
    public final Object iconSecond;
    public final Button button;
    public final Object iconThird;
    public final Object progress;
    public final Object inputFifth;
    public final Object inputSixth;
    public final Object inputSeventh;
    public final Object inputEighth;
    public final TextView subtitle;
    public final Object list;
    public final Object progressSecond;
    public final TextView caption;
    public final TextView hint;
    public final TextView label;

    public AddressFormBinding(ToolbarLayout toolbar, TextView titleView, AddressLayout container, UnitInputLayout frame, SelectLayout inputFirst, UnitInputLayout icon, SelectLayout inputSecond, UnitInputLayout frameSecond,
            UnitInputLayout inputThird,
            UnitInputLayout inputFourth, SelectLayout iconSecond, Button button, SelectLayout iconThird, SelectLayout progress, UnitInputLayout inputFifth,
            UnitInputLayout inputSixth, UnitInputLayout inputSeventh, UnitInputLayout inputEighth, TextView subtitle, RelativeLayout list, RelativeLayout progressSecond,
            TextView caption,
            TextView hint, TextView label) {
        // Tag 0 makes b() return toolbar; every final field must be assigned in this constructor
        // as well as in the other one.
        this.viewType = 0;

        this.toolbar = toolbar;
        this.titleView = titleView;
        this.container = container;
        this.frame = frame;
        this.inputFirst = inputFirst;
        this.icon = icon;
        this.inputSecond = inputSecond;
        this.frameSecond = frameSecond;
        this.inputThird = inputThird;
        this.inputFourth = inputFourth;
        this.iconSecond = iconSecond;
        this.button = button;
        this.iconThird = iconThird;
        this.progress = progress;
        this.inputFifth = inputFifth;
        this.inputSixth = inputSixth;
        this.inputSeventh = inputSeventh;
        this.inputEighth = inputEighth;
        this.subtitle = subtitle;
        this.list = list;
        this.progressSecond = progressSecond;
        this.caption = caption;
        this.hint = hint;
        this.label = label;
    }

    /**
     * The parameter order differs from the first constructor, so positional calls must follow this
     * list; each argument still lands in the field of the same name.
     */
    public AddressFormBinding(LinearLayoutCompat container, FrameLayout frame, ImageView icon, Button button, FrameLayout frameSecond, EditText inputThird, EditText inputFourth, EditText inputFifth, EditText inputSixth,
            EditText inputSeventh, EditText inputEighth, EditText inputFirst, EditText inputSecond, ImageView iconSecond,
            ImageView iconThird, ProgressBar progress, RecyclerView list, ProgressBar progressSecond, ToolbarLayout toolbar, TextView titleView, TextView subtitle,
            TextView caption, TextView hint, TextView label) {
        // Tag 1 sends b() to the default branch, which casts container back to the
        // LinearLayoutCompat stored just below.
        this.viewType = 1;

        this.container = container;
        this.frame = frame;
        this.icon = icon;
        this.button = button;
        this.frameSecond = frameSecond;
        this.inputThird = inputThird;
        this.inputFourth = inputFourth;
        this.inputFifth = inputFifth;
        this.inputSixth = inputSixth;
        this.inputSeventh = inputSeventh;
        this.inputEighth = inputEighth;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.progress = progress;
        this.list = list;
        this.progressSecond = progressSecond;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitle = subtitle;
        this.caption = caption;
        this.hint = hint;
        this.label = label;
    }

    @Override
    public View b() {

        // Any viewType other than 0 takes the default branch, whose cast matches what the second
        // constructor stores in container.
        switch (this.viewType) {
            case 0:
                return this.toolbar;
            default:
                return (LinearLayoutCompat) this.container;
        }
    }

}
