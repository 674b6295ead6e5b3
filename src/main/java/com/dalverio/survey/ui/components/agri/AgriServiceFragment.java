package com.dalverio.survey.ui.components.agri;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalverio.survey.R;

/**
 * Placeholder: shows the title of its page; the page itself comes with its job's issue (job 29).
 * One tab of the agricultural-service pagers, built with the tab title and the flag each pager passes (true from
 * app.agri.AgriPagerAdapter, false from app.viewmodel.AgriPagerAdapter).
 */
public class AgriServiceFragment extends Fragment {
    public final String title;
    public final boolean flag;

    public AgriServiceFragment(String title, boolean flag) {
        this.title = title;
        this.flag = flag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_placeholder_core, container, false);
        ((TextView) view.findViewById(R.id.tv_placeholder_title)).setText(title);
        return view;
    }
}
