/*
 * Wraps one of several layouts behind a single ViewBinding and picks the root view from a variant
 * number set by whichever constructor was used. primaryView and secondaryView are untyped, so each
 * accessor casts them according to the variant.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.ToolbarLayout;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {

    public final int variant;

    /**
     * Holds a toolbar or a frame, or, for variant 2, a nested binding object rather than a view.
     */
    public final Object primaryView;

    public final Object secondaryView;

    /** The visit form of variant 3 (secondaryView), under the name the preview page's observer reads; else null. */
    public Object radioForm;

    /**
     * Variant 2 reverses the usual slots: the root view goes into secondaryView and the nested
     * content binding into primaryView, which is why getRoot reads secondaryView in this case.
     */
    public ToolbarBinding(@NonNull LinearLayoutCompat root,
                          @NonNull ToolbarContentBinding content) {
        this.variant = 2;
        this.secondaryView = root;
        this.primaryView = content;
    }

    public ToolbarBinding(@NonNull ToolbarLayout toolbar,
                          @NonNull LinearLayoutCompat llCameraBarContainer) {
        this.variant = 0;
        this.primaryView = toolbar;
        this.secondaryView = llCameraBarContainer;
    }

    public ToolbarBinding(@NonNull ToolbarLayout toolbar,
                          @NonNull RecyclerView toolbarRight) {
        this.variant = 1;
        this.primaryView = toolbar;
        this.secondaryView = toolbarRight;
    }

    public ToolbarBinding(@NonNull FrameLayout root,
                          @NonNull TaskDetailBinding detailBinding) {
        this.variant = 4;
        this.primaryView = root;
        this.secondaryView = detailBinding;
    }

    public ToolbarBinding(@NonNull FrameLayout vToolbarContainer,
                          @NonNull RadioFormBinding formBinding) {
        this.variant = 3;
        this.primaryView = vToolbarContainer;
        this.secondaryView = formBinding;
        this.radioForm = formBinding;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Variants 0 and 1 return the toolbar, 2 returns the LinearLayoutCompat root, and 3 or any
        // other value returns the frame held in primaryView.
        switch (this.variant) {
            case 0:
                return this.getToolbar();
            case 1:
                return this.getToolbar();
            case 2:
                return (LinearLayoutCompat) secondaryView;
            case 3:
                return this.getPrimaryFrame();
            default:
                return this.getPrimaryFrame();
        }
    }

    @NonNull
    public FrameLayout getPrimaryFrame() {
        switch (this.variant) {
            case 3:
                return (FrameLayout) primaryView;
            default:
                return (FrameLayout) primaryView;
        }
    }

    /**
     * Meant for variants 0 and 1, whose constructors store a ToolbarLayout in primaryView. With
     * other variants, the cast succeeds only if primaryView happens to be one.
     */
    @NonNull
    public ToolbarLayout getToolbar() {
        switch (this.variant) {
            case 0:
                return (ToolbarLayout) primaryView;
            default:
                return (ToolbarLayout) primaryView;
        }
    }

}
