/*
 * Routes an image handed to the callback into the fragment's view model according to the activity
 * view model's caseType. Case "9" goes to addCase9Image and case "2" goes to addCase2Image.
 */
package app.survey.callbacks;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;

public final class Survey3ImageHandler extends tc.j_2 implements sc.l_2 {
    public final Survey3Fragment fragment;

    public Survey3ImageHandler(Survey3Fragment survey3Fragment) {
        super(1);
        fragment = survey3Fragment;
    }

    @Override
    public Object h(Object obj) {
        Image image = (Image) obj;
        v8.e_2.h(image, "it");
        Survey3Fragment survey3Fragment = this.fragment;
        int i = Survey3Fragment.MARKER;
        if (v8.e_2.d(survey3Fragment.getActivityViewModel().caseType, "9")) {
            this.fragment.getViewModel().addCase9Image(image);
        } else if (v8.e_2.d(this.fragment.getActivityViewModel().caseType, "2")) {
            this.fragment.getViewModel().addCase2Image(image);
        }
        return jc.m_2.a;
    }
}
