/*
 * Runs a search screen whose results appear in a RecyclerView backed by a MultiTypeAdapter, with a
 * divider and an empty-state layout. Typing, clearing and tapping a result are each delegated to a
 * handler object in mivoto built with this activity. The adapter is created in onCreate, so
 * getAdapter must not be called before that.
 */
package com.dalverio.base.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import mivoto.ClearSearchText;
import mivoto.LocationPickHandler;
import mivoto.MultiTypeAdapter;
import mivoto.SearchQueryHandler;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.BaseActivity;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class MivoToActivity extends BaseActivity {

    /** Kept for callers that read it; carries no state. */
    public static final int Companion = 0;

    public final Lazy<RecyclerView> recyclerView = LazyKt.lazy(() -> findViewById(R.id.mapSearchRv));

    public final Lazy<EditText> input = LazyKt.lazy(() -> findViewById(R.id.mapSearchInput));

    public final Lazy<TextView> clearButton = LazyKt.lazy(() -> findViewById(R.id.mapSearchClear));

    public MultiTypeAdapter adapter;

    public MivoToActivity() {
        // The base class gets -1, and the layout is set explicitly in onCreate instead.
        super(-1);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_map_search);
        // The adapter must be assigned before the getAdapter calls below, which throw while it is
        // still null.
        this.adapter = new MultiTypeAdapter(0);
        this.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        this.getRecyclerView().setAdapter(this.getAdapter());
        // An orientation of 1 is vertical, matching the default orientation of the
        // LinearLayoutManager set above.
        DividerItemDecoration decor = new DividerItemDecoration(this, 1);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_1);
        // If the divider drawable cannot be loaded, the decoration keeps its default divider.
        if (drawable != null) {
            decor.setDrawable(drawable);
        }

        this.getRecyclerView().addItemDecoration((RecyclerView.ItemDecoration) decor);
        // With the empty view enabled, the empty layout shows whenever the result list has no
        // items.
        this.getAdapter().setUseEmpty(true);
        this.getAdapter().setEmptyView(R.layout.empty);
        ViewUtilsKt.setThrottledClickDefault((TextView) clearButton.getValue(), 0L, new ClearSearchText(this), 1);
        EditText editText = this.getInput();
        Intrinsics.checkNotNullExpressionValue(editText, "input");
        ViewUtilsKt.addTextChangeListener(editText, new SearchQueryHandler(this));
        // Focus goes to the search field so typing can begin at once.
        this.getInput().requestFocus();
        ViewUtilsKt.setItemClickThrottled(this.getAdapter(), 0L, new LocationPickHandler(this), 1);
    }

    public final MultiTypeAdapter getAdapter() {
        MultiTypeAdapter adapter = this.adapter;
        if (adapter == null) {
            // This throws UninitializedPropertyAccessException when the method is called before
            // onCreate has set the adapter.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        return adapter;
    }

    public final EditText getInput() {
        return (EditText) input.getValue();
    }

    public final RecyclerView getRecyclerView() {
        return (RecyclerView) recyclerView.getValue();
    }
}
