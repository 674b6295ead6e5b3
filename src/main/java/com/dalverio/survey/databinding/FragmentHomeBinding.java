/*
 * Holds typed references to the views of the home fragment layout. inflate inflates the layout
 * without attaching it, optionally adds it to the parent, and hands the root to bind. bind looks
 * up each required id in order, fails on the first one missing, and casts the found views by
 * position into the constructor.
 */
package com.dalverio.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalverio.survey.R;
import com.youth.banner.Banner;

import app.util.CommonUtils;

/**
 * View binding of fragment_home: the two banners, the function grid, the shortcut rows and the
 * news block.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final ScrollView root;
    public final Banner banner;
    public final Banner banner2;
    public final RecyclerView homeRv;
    public final LinearLayoutCompat layoutLoan;
    public final LinearLayoutCompat layoutMix;
    public final LinearLayoutCompat layoutSurveyBoard;
    public final LinearLayoutCompat layoutV2;
    public final LinearLayoutCompat homeNewsLayout;
    public final TextView tvNewsMore;
    public final RecyclerView newsRv;

    public FragmentHomeBinding(
            ScrollView root,
            Banner banner,
            Banner banner2,
            RecyclerView homeRv,
            LinearLayoutCompat layoutLoan,
            LinearLayoutCompat layoutMix,
            LinearLayoutCompat layoutSurveyBoard,
            LinearLayoutCompat layoutV2,
            LinearLayoutCompat homeNewsLayout,
            TextView tvNewsMore,
            RecyclerView newsRv) {
        this.root = root;
        this.banner = banner;
        this.banner2 = banner2;
        this.homeRv = homeRv;
        this.layoutLoan = layoutLoan;
        this.layoutMix = layoutMix;
        this.layoutSurveyBoard = layoutSurveyBoard;
        this.layoutV2 = layoutV2;
        this.homeNewsLayout = homeNewsLayout;
        this.tvNewsMore = tvNewsMore;
        this.newsRv = newsRv;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the root view itself is returned, not the parent;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ScrollView; the first missing child is reported by its resource name.
     */
    public static FragmentHomeBinding bind(View rootView) {
        // The order here is the constructor's argument order: views[0] is the first banner and
        // views[9] the news list, so an id that is added or moved must be matched in the casts
        // below.
        int[] ids = {
                R.id.banner,
                R.id.banner2,
                R.id.homeRv,
                R.id.layoutLoan,
                R.id.layoutMix,
                R.id.layoutSurveyBoard,
                R.id.layoutV2,
                R.id.homeNewsLayout,
                R.id.tvNewsMore,
                R.id.newsRv
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = CommonUtils.findViewByIdRecursive(rootView, ids[i]);
            if (views[i] == null) {
                // Turns the numeric id into its full resource name, of the form package:id/name,
                // so the exception text names the missing view.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root is cast, not looked up, so a layout whose root is another view type fails here
        // with ClassCastException.
        return new FragmentHomeBinding((ScrollView) rootView,
                (Banner) views[0],
                (Banner) views[1],
                (RecyclerView) views[2],
                (LinearLayoutCompat) views[3],
                (LinearLayoutCompat) views[4],
                (LinearLayoutCompat) views[5],
                (LinearLayoutCompat) views[6],
                (LinearLayoutCompat) views[7],
                (TextView) views[8],
                (RecyclerView) views[9]);
    }
}
