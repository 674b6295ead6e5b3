/*
 * Lets one RadioGroup listener class serve four screens. Each constructor stores its activity in
 * target with a kind code from 0 to 3, and onCheckedChanged switches on that code to cast target
 * back. Kind 0 copies the checked id into the view model's checkedRadio. Kind 1 reruns the
 * address-book query with the only-radio state. Kind 2 hands the event to V2Activity. Kind 3 maps
 * the selected button to a verify type on the VerifyDetail. The cast is chosen by kind alone, so
 * the two always come from the same constructor.
 */
package app.calnovex;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.entity.VerifyDetail;
import com.dalverio.survey.ui.components.calnovex.CalnoVexNoBindListActivity;
import com.dalverio.survey.ui.components.other.AddressBookActivity;
import com.dalverio.survey.ui.components.other.V2Activity;
import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import v8.Intrinsics;

public final class CalnoVexCheckedChangeHandler implements RadioGroup.OnCheckedChangeListener
{
    /**
     * Typed as Object so one field can hold any of the four activities; its real class is known
     * only through kind.
     */
    public final Object target;
    public final int kind;

    public CalnoVexCheckedChangeHandler(CalnoVexNoBindListActivity activity)
    {
        this.target = activity;
        this.kind = 0;
    }

    public CalnoVexCheckedChangeHandler(AddressBookActivity activity)
    {
        this.target = activity;
        this.kind = 1;
    }

    public CalnoVexCheckedChangeHandler(V2Activity activity)
    {
        this.target = activity;
        this.kind = 2;
    }

    public CalnoVexCheckedChangeHandler(VerifyDetailActivity activity)
    {
        this.target = activity;
        this.kind = 3;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // No default branch is needed: kind is final, and the four constructors only ever set it
        // to 0, 1, 2 or 3.
        switch(this.kind)
        {
            case 0:
                CalnoVexNoBindListActivity activity1 = (CalnoVexNoBindListActivity) this.target;
                int flag = CalnoVexNoBindListActivity.zero;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                activity1.getViewModel().checkedRadio.setValue(checkedId);
                break;
            case 1:
                AddressBookActivity activity2 = (AddressBookActivity) this.target;
                AddressBookActivity.Companion companion = AddressBookActivity.Companion;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // The only flag is read from the onlyRadio button's own checked state, not from
                // checkedId; refresh() then reloads with the updated request.
                activity2.getViewModel().request.setOnly(((RadioButton) activity2.getBinding().onlyRadio).isChecked());
                activity2.refresh();
                break;
            case 2:
                V2Activity.onCheckedChanged((V2Activity)this.target, group, checkedId);
                break;
            case 3:
                VerifyDetailActivity activity4 = (VerifyDetailActivity) this.target;
                int flag2 = VerifyDetailActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                VerifyDetail detail = activity4.verifyDetail;
                // -99 is kept as the type when checkedId matches none of the three buttons, for
                // example -1 when the group's check is cleared.
                int type = -99;
                switch (checkedId)
                {
                    case R.id.rbVerifyType1:
                        type = 1;
                        break;
                    case R.id.rbVerifyType2:
                        type = 2;
                        break;
                    case R.id.rbVerifyType3:
                        type = 3;
                        break;
                }
                detail.setType(type);
                activity4.refreshUi();
                break;
        }
    }
}
