/*
 * Holds the survey screen's root and pager views, both handed in already found; getRoot returns
 * the root given to the constructor, and nothing here looks up or checks views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for the survey screen: the pager of the survey steps. getRoot returns the root view.
 */
public final class ActivitySurveyBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final View viewPager;

    public ActivitySurveyBinding(
            @NonNull View rootView,
            @NonNull View viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

