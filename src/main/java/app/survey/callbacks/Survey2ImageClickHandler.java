/*
 * Click callback for an image view. Without using the tapped view, it starts a scan through
 * IdBankScanTransActivity with arguments 101 and 1. It also passes an IdCardResultHandler bound to
 * the same fragment.
 */
package app.survey.callbacks;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.survey.ui.components.task.survey.Survey2Fragment;

public final class Survey2ImageClickHandler extends tc.j_2 implements sc.l_2 {
    public final Survey2Fragment fragment;

    public Survey2ImageClickHandler(Survey2Fragment survey2Fragment) {
        super(1);
        fragment = survey2Fragment;
    }

    @Override
    public Object h(Object obj) {
        // Only the argument's type matters here; a non-AppCompatImageView fails the cast.
        v8.e_2.h((AppCompatImageView) obj, "it");
        IdBankScanTransActivity.Companion.startScan(101, 1, new IdCardResultHandler(this.fragment));
        return jc.m_2.a;
    }
}
