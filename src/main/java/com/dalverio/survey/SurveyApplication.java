package com.dalverio.survey;

import android.app.Application;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.binding.NoMoreRefreshHeader;
import app.ui.binding.PlainRefreshHeader;

/**
 * The application: gives every refreshable list the app's own pull header and load-more footer, which the lists
 * need before their autoRefresh() reaches their refresh listeners.
 */
public class SurveyApplication extends Application {
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new PlainRefreshHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new NoMoreRefreshHeader(context));
    }
}
