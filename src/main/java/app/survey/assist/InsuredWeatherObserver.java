/*
 * Serves an insured weather data screen in two roles chosen by kind. Its c method reloads by
 * calling loadData on the activity. With kind 0, onChanged takes a File, dismisses the dialog and
 * opens the file through AppHelper.openPdfFile. With any other kind, it takes a List, replaces the
 * adapter's items with a mutable copy and stops both the refresh and load-more indicators.
 */
package app.survey.assist;

import androidx.lifecycle.Observer;

import com.dalverio.survey.ui.components.other.InsuredWeatherDataActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.List;

import app.helper.AppHelper;

public final class InsuredWeatherObserver implements Observer, zb.f_2 {
    public final int kind;
    public final InsuredWeatherDataActivity activity;

    public InsuredWeatherObserver(InsuredWeatherDataActivity insuredWeatherDataActivity, int i) {
        this.kind = i;
        this.activity = insuredWeatherDataActivity;
    }

    @Override
    public void c(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        InsuredWeatherDataActivity insuredWeatherDataActivity = this.activity;
        insuredWeatherDataActivity.loadData();
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                InsuredWeatherDataActivity insuredWeatherDataActivity = this.activity;
                File file = (File) obj;
                // The dialog is dismissed before the file is opened, so it closes even if opening
                // does nothing.
                insuredWeatherDataActivity.dismissDialog();
                AppHelper.openPdfFile(file);
                return;
            default:
                InsuredWeatherDataActivity insuredWeatherDataActivity2 = this.activity;
                List list = (List) obj;
                BaseQuickAdapter adapter = insuredWeatherDataActivity2.getAdapter();
                // The adapter's whole item list is replaced, not appended to, so rows missing from
                // the delivered list disappear from the screen.
                adapter.setNewInstance(kotlin.collections.CollectionsKt.toMutableList(list));
                ((SmartRefreshLayout) insuredWeatherDataActivity2.getBinding().refreshLayout).finishRefresh();
                ((SmartRefreshLayout) insuredWeatherDataActivity2.getBinding().refreshLayout).finishLoadMore();
                return;
        }
    }
}
