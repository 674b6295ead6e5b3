/*
 * Activity for the business screen, built on R.layout.activity_business, that keeps a view binding
 * over the layout's root view. The binding is only built the first time bindingLazy$delegate is
 * read, so that read has to come after the root view exists.
 */
package com.dalverio.business.ui;

import android.view.View;
import android.widget.RelativeLayout;

import java.util.Objects;

import app.api.BaseActivity;
import businessbinding.BusinessBinding;
import com.dalverio.survey.R;
import app.util.collections.j_2;

public final class BusinessActivity extends BaseActivity {
    public final kotlin.Lazy bindingLazy$delegate;

    public BusinessActivity() {
        super(R.layout.activity_business);
        // Lazily binds the inflated root view of the layout
        final class BindingFactory extends j_2 implements sc.a_2 {
            @Override
            public Object b() {
                BusinessActivity activity = BusinessActivity.this;
                View bindingRootView = activity.getBindingRootView();
                Objects.requireNonNull(bindingRootView, "rootView");
                // The cast requires the layout root to be a RelativeLayout; any other root type
                // throws ClassCastException here.
                return new BusinessBinding((RelativeLayout) bindingRootView);
            }

            public BindingFactory() {
                super(0);
            }
        }
        this.bindingLazy$delegate = kotlin.LazyKt.lazy(new BindingFactory());
    }
}
