/*
 * Shows three fixed guide pictures in a banner, one page each, in list order.
 */
package com.dalverio.survey.ui.components.other;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.survey.R;
import com.youth.banner.Banner;

import java.util.Arrays;

import app.survey.adapter2.GuideBannerAdapter;

/**
 * The picture guide to the app, one page a picture, swiped through.
 */
public class UseGuidActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_guid);
        Banner banner = findViewById(R.id.guideBanner);
        // With auto-loop off, pages change only when the user swipes.
        banner.isAutoLoop(false);
        banner.setAdapter(new GuideBannerAdapter(Arrays.asList(R.drawable.guide_page1_help, R.drawable.guide_page2_help, R.drawable.guide_page3_help)));
    }
}
