package app.ui.binding;

import android.content.Context;

import com.dalverio.survey.R;

/**
 * Keeps the base setNoMoreData(), which always returns false, unlike NoMoreRefreshHeader.
 */
public final class PlainRefreshHeader extends RefreshHeaderView
{
    public PlainRefreshHeader(Context context) {
        super(R.layout.refresh_header, context, null, 0, 12);
        initViews();
    }
}
