/*
 * Writes one visit feedback answer into the fragment's view model each time a radio group's
 * selection changes, and kind chooses the question. Kind 0 maps three buttons to service flag "1",
 * "2" or "3". Kinds 1 to 3, and any other kind through the default branch, set a yes/no flag that
 * is "1" only for that question's single yes button.
 */
package app.preview;

import android.widget.RadioGroup;

import com.dalverio.survey.R;
import com.dalverio.survey.ui.components.task.preview.Preview3Fragment;

public final class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Preview3Fragment fragment;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            case 0:
                Preview3Fragment target = this.fragment;
                int mode = Preview3Fragment.initialMode;
                // rB1 gives "1", rB2 gives "2", and any other checked id gives "3".
                String serviceFlag = checkedId != R.id.rB1 ? (checkedId != R.id.rB2 ? "3" : "2") : "1";

                target.getViewModel().visitFeedback.setServiceFlag(serviceFlag);
                break;
            case 1:
                target = this.fragment;
                mode = Preview3Fragment.initialMode;
                // Any id other than rB4 stores "0". This includes -1, which RadioGroup passes when
                // its selection is cleared.
                target.getViewModel().visitFeedback.setKnowingFlag(checkedId == R.id.rB4 ? "1" : "0");
                break;
            case 2:
                target = this.fragment;
                mode = Preview3Fragment.initialMode;
                target.getViewModel().visitFeedback.setSelfPayFlag(checkedId == R.id.rB6 ? "1" : "0");
                break;
            case 3:
                target = this.fragment;
                mode = Preview3Fragment.initialMode;
                target.getViewModel().visitFeedback.setStandardFlag(checkedId == R.id.rB8 ? "1" : "0");
                break;
            // Kind 4 and any kind not listed above set the notice flag, with rB10 as the yes
            // button.
            default:
                target = this.fragment;
                mode = Preview3Fragment.initialMode;
                target.getViewModel().visitFeedback.setNoticeFlag(checkedId == R.id.rB10 ? "1" : "0");
        }

    }


    public RadioChangeListener(Preview3Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
