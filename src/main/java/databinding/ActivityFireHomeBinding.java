/*
 * Holds the views of the fire home layout as typed fields so a screen reaches them without its own
 * lookups. inflate builds the layout detached, attaches it only when asked, and passes the result
 * to bind. bind looks up each child by ID in a fixed order and throws on the first one it cannot
 * find. The constructor only stores its arguments, so a binding built directly holds whatever
 * views the caller passes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalverio.base.view.SelectLayout;
import com.dalverio.survey.R;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of activity_fire_home: the time range buttons, the fire map page, the line chart
 * and the refreshable list of areas.
 */
public final class ActivityFireHomeBinding implements ViewBinding {
    public final LinearLayout root;
    public final SelectLayout btnStartTime;
    public final SelectLayout btnEndTime;
    public final WebView webView;
    public final AAChartView chartView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public ActivityFireHomeBinding(LinearLayout root, SelectLayout btnStartTime, SelectLayout btnEndTime, WebView webView,
            AAChartView chartView, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.root = root;
        this.btnStartTime = btnStartTime;
        this.btnEndTime = btnEndTime;
        this.webView = webView;
        this.chartView = chartView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Callers may pass a null parent only with attachToParent false, since a true flag calls
     * addView on parent.
     */
    public static ActivityFireHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view by hand returns the inflated
        // layout itself rather than the parent, which is the root bind needs.
        View root = inflater.inflate(R.layout.activity_fire_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws with the resource name of the first view the layout lacks. */
    public static ActivityFireHomeBinding bind(View rootView) {
        // missingId is moved forward before each lookup, so when a step fails it still holds that
        // step's ID; for example, if btnStartTime and btnEndTime resolve but webView does not, the
        // exception names R.id.webView and chartView onward are never searched.
        int missingId = R.id.btnStartTime;
        SelectLayout btnStartTime = rootView.findViewById(missingId);
        if (btnStartTime != null) {
            missingId = R.id.btnEndTime;
            SelectLayout btnEndTime = rootView.findViewById(missingId);
            if (btnEndTime != null) {
                missingId = R.id.webView;
                WebView webView = rootView.findViewById(missingId);
                if (webView != null) {
                    missingId = R.id.chartView;
                    AAChartView chartView = rootView.findViewById(missingId);
                    if (chartView != null) {
                        missingId = R.id.refreshLayout;
                        SmartRefreshLayout refreshLayout = rootView.findViewById(missingId);
                        if (refreshLayout != null) {
                            missingId = R.id.recyclerView;
                            RecyclerView recyclerView = rootView.findViewById(missingId);
                            if (recyclerView != null) {
                                // The cast assumes the layout's root is a LinearLayout; any other
                                // root type throws ClassCastException here instead of the
                                // missing-view message.
                                return new ActivityFireHomeBinding((LinearLayout) rootView, btnStartTime, btnEndTime, webView,
                                        chartView, refreshLayout, recyclerView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns the ID into a readable
        // package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
