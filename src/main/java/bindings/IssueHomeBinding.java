/*
 * Holds the views of the issue home screen: the search entry, three guide texts, the issue name
 * and random texts, and the issue list. Every field is public, final and set once from the
 * constructor argument of the same name. getRoot returns rootView.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalverio.base.view.ToolbarLayout;

/**
 * Views of activity_issue_home, looked up by IssueHomeActivity. The root ToolbarLayout is also kept as toolbar.
 */
public final class IssueHomeBinding implements ViewBinding {
    public final ToolbarLayout rootView;
    public final TextView ITXMGuide;
    public final TextView issueHomeSearch;
    /**
     * Held apart from rootView so callers can use the toolbar name. By the class comment, both are
     * the root ToolbarLayout.
     */
    public final ToolbarLayout toolbar;
    public final TextView issueName;
    public final TextView issueRandom;
    public final RecyclerView issueRecyclerview;
    public final TextView textGuide;
    public final TextView videoGuide;

    /**
     * Takes nine views in field order, with the root passed twice, as rootView and as toolbar.
     */
    public IssueHomeBinding(ToolbarLayout rootView, TextView ITXMGuide, TextView issueHomeSearch, ToolbarLayout toolbar,
                            TextView issueName, TextView issueRandom, RecyclerView issueRecyclerview, TextView textGuide,
                            TextView videoGuide) {
        this.rootView = rootView;
        this.ITXMGuide = ITXMGuide;
        this.issueHomeSearch = issueHomeSearch;
        this.toolbar = toolbar;
        this.issueName = issueName;
        this.issueRandom = issueRandom;
        this.issueRecyclerview = issueRecyclerview;
        this.textGuide = textGuide;
        this.videoGuide = videoGuide;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
