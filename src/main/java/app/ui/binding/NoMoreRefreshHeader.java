/*
 * Refresh header that hides its dot area and shows a no-more-data text when told there is no more
 * data.
 */
package app.ui.binding;

import android.content.Context;

import com.dalverio.survey.R;

public final class NoMoreRefreshHeader extends RefreshHeaderView
{
    public NoMoreRefreshHeader(Context context) {
        super(R.layout.refresh_header, context, null, 0, 12);
        initViews();
    }

    @Override
    public boolean setNoMoreData(boolean z) {
        // 8 is View.GONE and 0 is View.VISIBLE, so exactly one of headerLl and noMoreTv shows.
        getHeaderLl().setVisibility(z ? 8 : 0);
        getNoMoreTv().setVisibility(z ? 0 : 8);
        return true;
    }
}
