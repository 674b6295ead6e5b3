/*
 * Click callback holding a HomeFragment. h checks its argument as a LinearLayoutCompat and starts
 * LoanActivity using the fragment's context.
 */
package app.viewmodel;

import android.content.Intent;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalverio.survey.ui.components.agri.LoanActivity;
import com.dalverio.survey.ui.components.main.HomeFragment;

public final class LoanClickLambda extends tc.j_2 implements sc.l_2 {
    public final HomeFragment fragment;

    public LoanClickLambda(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override
    public Object h(Object obj) {
        v8.e_2.h((LinearLayoutCompat) obj, "it");
        // The fragment launches the activity, so it must be attached when the click arrives.
        this.fragment.startActivity(new Intent(this.fragment.getContext(), LoanActivity.class));
        return jc.m_2.a;
    }
}
