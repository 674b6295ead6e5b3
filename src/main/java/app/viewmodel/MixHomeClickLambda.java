/*
 * Click callback holding a HomeFragment. h checks its argument as a LinearLayoutCompat and starts
 * MixHomeActivity with the fragment's context.
 */
package app.viewmodel;

import android.content.Intent;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalverio.survey.ui.components.main.HomeFragment;
import com.dalverio.survey.ui.components.ixnomex.MixHomeActivity;

public final class MixHomeClickLambda extends tc.j_2 implements sc.l_2 {
    public final HomeFragment fragment;

    public MixHomeClickLambda(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override
    public Object h(Object obj) {
        v8.e_2.h((LinearLayoutCompat) obj, "it");
        // A new activity is started on every click, with no check for an open one, unlike
        // V2ClickLambda.
        this.fragment.startActivity(new Intent(this.fragment.getContext(), MixHomeActivity.class));
        return jc.m_2.a;
    }
}
