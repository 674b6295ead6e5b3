/*
 * Holds the root and three child views of a layout variant chosen by kind, in four Object fields
 * whose meaning depends on kind. Each constructor fixes its kind and stores its views; some
 * children are nested bindings such as CameraBinding, PreviewBinding or TaskDetailBinding. getRoot
 * picks the root type per kind, through getToolbar, getLinearLayout, getRelativeLayout or a direct
 * cast. A caller reading first, second or third must cast to the type the matching constructor
 * stored.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JzvdStd;

import com.dalverio.base.view.AVICTabLayout;
import com.dalverio.base.view.FloatLayout;
import com.dalverio.base.view.ToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class VariantBinding implements ViewBinding {
    // Layout variant this binding was built for; decides what the fields hold.
    public final int kind;
    /**
     * Usually the layout root, but for kind 7 it holds the toolbar while the RelativeLayout root
     * sits in second.
     */
    public final Object root;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 9 stores a toolbar root, a button in first, a nested CameraBinding in second and a
     * refresh layout in third.
     */
    public VariantBinding(
            ToolbarLayout root,
            Button buttonOne,
            CameraBinding cameraContainer,
            SmartRefreshLayout contentContainer) {
        kind = 9;
        this.root = root;
        this.first = buttonOne;
        this.second = cameraContainer;
        this.third = contentContainer;
    }

    @Override
    public View getRoot() {
        // Kinds 0, 1, 2, 6 and 9 are read as ToolbarLayout roots, 3 and 5 as LinearLayout, and 7
        // and 8 as RelativeLayout. Any kind not listed, such as 12, is read as a ScrollView.
        switch (kind) {
            case 0:
                return getToolbar();
            case 1:
                return getToolbar();
            case 2:
                return getToolbar();
            case 3:
                return getLinearLayout();
            case 4:
                return (LinearLayoutCompat) root;
            case 5:
                return getLinearLayout();
            case 6:
                return getToolbar();
            case 7:
                return getRelativeLayout();
            case 8:
                return getRelativeLayout();
            case 9:
                return getToolbar();
            case 10:
                return (FrameLayout) root;
            case 11:
                return (SmartRefreshLayout) root;
            default:
                return (ScrollView) root;
        }
    }

    /**
     * Kind 12 is the only kind set by these constructors that reaches the ScrollView default
     * branch of getRoot.
     */
    public VariantBinding(
            ScrollView root,
            Button button,
            Button scrollButton,
            PreviewBinding contentPanel) {
        kind = 12;
        this.root = root;
        this.first = button;
        this.second = scrollButton;
        this.third = contentPanel;
    }

    /**
     * Every branch casts root to ToolbarLayout, so it suits kinds 0, 2, 6, 7 and 9, whose
     * constructors put a ToolbarLayout in root.
     */
    public ToolbarLayout getToolbar() {
        switch (kind) {
            case 0:
                return (ToolbarLayout) this.root;
            case 1:
                return (ToolbarLayout) this.root;
            case 2:
                return (ToolbarLayout) this.root;
            case 6:
                return (ToolbarLayout) this.root;
            default:
                return (ToolbarLayout) this.root;
        }
    }

    /**
     * Kind 11 stores a refresh-layout root, a TextView in first, a nested CameraBinding in second
     * and another SmartRefreshLayout in third.
     */
    public VariantBinding(
            SmartRefreshLayout root,
            CameraBinding scrollLayout,
            SmartRefreshLayout refreshHost,
            TextView titleText) {
        kind = 11;
        this.root = root;
        this.second = scrollLayout;
        this.third = refreshHost;
        this.first = titleText;
    }

    /**
     * Kind 3 stores the RecyclerView in third and the two TextViews in first and second, out of
     * argument order.
     */
    public VariantBinding(
            LinearLayout root,
            RecyclerView patrolTabLayout,
            TextView patrolRecyclerView,
            TextView indexBar) {
        kind = 3;
        this.root = root;
        this.third = patrolTabLayout;
        this.first = patrolRecyclerView;
        this.second = indexBar;
    }

    public LinearLayout getLinearLayout() {
        switch (kind) {
            case 3:
                return (LinearLayout) this.root;
            default:
                return (LinearLayout) this.root;
        }
    }

    /**
     * Kind 7 stores the RelativeLayout root in second and the ToolbarLayout in root, which is why
     * getRelativeLayout reads second for this kind.
     */
    public VariantBinding(
            RelativeLayout root,
            RecyclerView patrolAddressView,
            ToolbarLayout patrolCheckView,
            TextView sourceFilterView) {
        kind = 7;
        this.second = root;
        this.third = patrolAddressView;
        this.root = patrolCheckView;
        this.first = sourceFilterView;
    }

    /**
     * For kind 7 returns second, where that constructor put its RelativeLayout root; for kind 8 it
     * returns root. For other kinds it casts whatever root holds.
     */
    public RelativeLayout getRelativeLayout() {
        switch (kind) {
            case 7:
                return (RelativeLayout) second;
            default:
                return (RelativeLayout) root;
        }
    }

    public VariantBinding(
            ToolbarLayout root,
            TextView statusFilterView,
            EditText indexBar,
            RecyclerView poiLabels) {
        kind = 0;
        this.root = root;
        this.first = statusFilterView;
        this.second = indexBar;
        this.third = poiLabels;
    }

    public VariantBinding(
            LinearLayoutCompat root,
            TextView tabPanel,
            TextView cameraPanel,
            TextView scrollPanel) {
        kind = 4;
        this.root = root;
        this.first = tabPanel;
        this.second = cameraPanel;
        this.third = scrollPanel;
    }

    /**
     * Kind 5 stores a tab layout, a JzvdStd video player and a ViewPager under a LinearLayout
     * root.
     */
    public VariantBinding(
            LinearLayout root,
            AVICTabLayout statusFilterView,
            JzvdStd indexBar,
            ViewPager poiLabels) {
        kind = 5;
        this.root = root;
        this.first = statusFilterView;
        this.second = indexBar;
        this.third = poiLabels;
    }

    public VariantBinding(FrameLayout root, TextView tabPanel, TextView cameraPanel, TextView scrollPanel) {
        kind = 10;
        this.root = root;
        this.first = tabPanel;
        this.second = cameraPanel;
        this.third = scrollPanel;
    }

    public VariantBinding(
            ToolbarLayout root,
            LinearLayoutCompat patrolAddressView,
            RecyclerView patrolCheckView,
            TextView sourceFilterView) {
        kind = 6;
        this.root = root;
        this.second = patrolAddressView;
        this.third = patrolCheckView;
        this.first = sourceFilterView;
    }

    /**
     * Kind 8 stores a nested TaskDetailBinding in first, a FloatLayout in second and a button in
     * third.
     */
    public VariantBinding(
            RelativeLayout root,
            TaskDetailBinding toolBar,
            FloatLayout secondMap,
            Button processFrame) {
        kind = 8;
        this.root = root;
        this.first = toolBar;
        this.second = secondMap;
        this.third = processFrame;
    }

    /**
     * Kind 2 stores its arguments in reverse, the button in third and the TextView in first.
     */
    public VariantBinding(
            ToolbarLayout root,
            Button actionButton,
            EditText inputText,
            TextView titleText) {
        kind = 2;
        this.root = root;
        this.third = actionButton;
        this.second = inputText;
        this.first = titleText;
    }
}
