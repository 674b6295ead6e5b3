/*
 * Holds the root and three arrow and content pairs as plain View references passed to the
 * constructor. The class only stores them; it neither rotates arrows nor changes visibility
 * itself.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for the policy screen's three folding panels: each has an arrow that turns and a
 * content view that shows or hides. getRoot returns the root view.
 */
public final class PolicyBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    /**
     * Pairs go by ordinal: firstArrow belongs with firstContent, and so on. They are typed only as
     * View, so setRotation and setVisibility work without a cast, but anything more specific needs
     * one.
     */
    @NonNull
    public final View firstArrow;

    @NonNull
    public final View firstContent;

    @NonNull
    public final View secondArrow;

    @NonNull
    public final View secondContent;

    @NonNull
    public final View thirdArrow;

    @NonNull
    public final View thirdContent;

    public PolicyBinding(
            @NonNull View rootView,
            @NonNull View firstArrow,
            @NonNull View firstContent,
            @NonNull View secondArrow,
            @NonNull View secondContent,
            @NonNull View thirdArrow,
            @NonNull View thirdContent) {
        this.rootView = rootView;
        this.firstArrow = firstArrow;
        this.firstContent = firstContent;
        this.secondArrow = secondArrow;
        this.secondContent = secondContent;
        this.thirdArrow = thirdArrow;
        this.thirdContent = thirdContent;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

