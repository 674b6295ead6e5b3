/*
 * Holds typed references to the views of the survey4 fragment layout, built the same way as the
 * home binding. inflate inflates without attaching and optionally attaches by hand. bind then
 * checks and casts each required view.
 */
package com.dalverio.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalverio.base.view.AVICWebView;
import com.dalverio.survey.R;

import app.util.CommonUtils;

/**
 * View binding of survey4_fragment: the public item rows, the allowed row count, the damage-row sum and list, the add
 * button and the hidden web view that runs the sum script.
 */
public final class Survey4FragmentBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout survey4Ll;
    public final TextView mostTv;
    public final TextView sumTv;
    public final RecyclerView dsRv;
    public final AppCompatImageView addDsIv;
    public final AVICWebView jsWebView;

    public Survey4FragmentBinding(
            LinearLayout root,
            LinearLayout survey4Ll,
            TextView mostTv,
            TextView sumTv,
            RecyclerView dsRv,
            AppCompatImageView addDsIv,
            AVICWebView jsWebView) {
        this.root = root;
        this.survey4Ll = survey4Ll;
        this.mostTv = mostTv;
        this.sumTv = sumTv;
        this.dsRv = dsRv;
        this.addDsIv = addDsIv;
        this.jsWebView = jsWebView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static Survey4FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attached by hand below, so inflate returns the root rather than the parent.
        View root = inflater.inflate(R.layout.survey4_fragment, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout; the first missing child is reported by its resource name.
     */
    public static Survey4FragmentBinding bind(View rootView) {
        // Index i here is index i of views and the constructor argument after the root; views[5],
        // for example, is the web view.
        int[] ids = {
                R.id.survey4Ll,
                R.id.mostTv,
                R.id.sumTv,
                R.id.dsRv,
                R.id.addDsIv,
                R.id.jsWebView
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = CommonUtils.findViewByIdRecursive(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                // Stops at the first missing id; later ids are not checked, so restoring one view
                // can reveal the next missing one.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Casts by position; a view of another class under one of these ids fails with
        // ClassCastException.
        return new Survey4FragmentBinding((LinearLayout) rootView,
                (LinearLayout) views[0],
                (TextView) views[1],
                (TextView) views[2],
                (RecyclerView) views[3],
                (AppCompatImageView) views[4],
                (AVICWebView) views[5]);
    }
}
