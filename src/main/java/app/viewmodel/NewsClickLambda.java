/*
 * Click callback holding a HomeFragment. h checks its argument as a TextView and starts
 * NewsListActivity using the fragment's context.
 */
package app.viewmodel;

import android.content.Intent;
import android.widget.TextView;

import com.dalverio.survey.ui.components.main.HomeFragment;
import com.dalverio.survey.ui.components.news.NewsListActivity;

public final class NewsClickLambda extends tc.j_2 implements sc.l_2 {
    public final HomeFragment fragment;

    public NewsClickLambda(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override
    public Object h(Object obj) {
        v8.e_2.h((TextView) obj, "it");
        this.fragment.startActivity(new Intent(this.fragment.getContext(), NewsListActivity.class));
        return jc.m_2.a;
    }
}
