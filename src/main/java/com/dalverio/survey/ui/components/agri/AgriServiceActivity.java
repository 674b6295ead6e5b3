/*
 * Builds the farmer-service home screen. It holds a ViewPager with one AgriServiceFragment per
 * service type and matching tabs, a search entry that opens AgriServiceSearchActivity, and a
 * banner filled by a BannerQuery fired on the IO dispatcher. The tabs and the banner load
 * independently. The banner's adapter starts with an empty list and receives data, and the banner
 * becomes visible, only once the query answers with a non-empty list.
 */
package com.dalverio.survey.ui.components.agri;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import java.util.List;

import app.agri.BannerQuery;
import app.api.Networks;
import app.survey.adapter2.BannerImageAdapter;
import app.viewmodel.AgriPagerAdapter;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

/**
 * Farmers' services: the service banners (shown when the server has any), a search entry and the
 * four service types as tabs, each a list of its articles.
 */
public class AgriServiceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agri_service);
        ViewPager viewPager = findViewById(R.id.agriViewPager);
        AgriPagerAdapter pagerAdapter = new AgriPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so every tab's fragment stays alive and keeps
        // its loaded list when the user switches tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        TabLayout tabLayout = findViewById(R.id.agriTabLayout);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // setupWithViewPager names the tabs from the adapter. This loop then replaces each
            // name with the title of the fragment getItem returns for that position, the same
            // title that fragment puts in its request.
            tabLayout.getTabAt(i).setText(((AgriServiceFragment) pagerAdapter.getItem(i)).title);
        }
        ViewUtilsKt.setThrottledClickDefault((TextView) findViewById(R.id.agriSearch), 0L, view -> {
            startActivity(new Intent(this, AgriServiceSearchActivity.class));
            return Unit.INSTANCE;
        }, 1);
        Banner banner = findViewById(R.id.agriBanner);
        BannerImageAdapter bannerAdapter = new BannerImageAdapter(new java.util.ArrayList<>());
        banner.setAdapter(bannerAdapter);
        Networks.fire(Dispatchers.getIO(), new BannerQuery(null)).observe(this, result -> {
            Object value = jc.g_2.value(result);
            // The banner stays hidden when the request fails or the server has no banners.
            if (!(value instanceof kotlin.Result.Failure) && value != null && !((List<?>) value).isEmpty()) {
                banner.setVisibility(View.VISIBLE);
                bannerAdapter.setDatas((List) value);
            }
        });
    }
}
