/*
 * Sets the default pull header and load-more footer for every SmartRefreshLayout, and initialises
 * BusIndex when the application starts.
 */
package com.dalverio.survey;

import android.app.Application;

import com.blankj.utilcode.util.BusIndex;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.binding.NoMoreRefreshHeader;
import app.ui.binding.PlainRefreshHeader;

/**
 * The application: gives every refreshable list the app's own pull header and load-more footer, which the lists
 * need before their autoRefresh() reaches their refresh listeners; enters the @BusUtils.Bus subscribers.
 */
public class SurveyApplication extends Application {
    static {
        // Set in a static initializer, so the creators are in place once the class loads, before
        // any layout is inflated.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new PlainRefreshHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new NoMoreRefreshHeader(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BusIndex.init();
    }
}
