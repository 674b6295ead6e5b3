/*
 * Holds the task action sheet's views as final fields: a dismiss button and three rows for
 * forwarding, to-mini and survey helper. Each row is a LinearLayout with its text and, except for
 * to-mini, an icon. Every view is passed in already found, and getRoot returns rootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for dialog_task_more, the bottom sheet of task actions. The root is also kept as
 * moreRoot, the id it carries in the layout.
 */
public final class DialogTaskMoreBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * A Button despite its Tv suffix; the declared type, not the name, decides what can be called
     * on it.
     */
    @NonNull
    public final Button dismissMoreTv;

    @NonNull
    public final ImageView itemTaskForwardIv;

    @NonNull
    public final TextView itemTaskForwardTv;

    @NonNull
    public final LinearLayout itemTaskForwarding;

    /**
     * The to-mini row has no icon field, so only its container and text can be changed through
     * this class.
     */
    @NonNull
    public final LinearLayout itemTaskToMini;

    @NonNull
    public final TextView itemTaskToMiniTv;

    /**
     * Set from its own constructor argument, separate from rootLayout; the two are one view only
     * when the caller passes the same object for both.
     */
    @NonNull
    public final RelativeLayout moreRoot;

    @NonNull
    public final ImageView surveyHelperIv;

    @NonNull
    public final LinearLayout surveyHelperLl;

    @NonNull
    public final TextView surveyHelperTv;

    public DialogTaskMoreBinding(@NonNull RelativeLayout rootLayout, @NonNull Button dismissMoreTv,
                                 @NonNull ImageView itemTaskForwardIv, @NonNull TextView itemTaskForwardTv,
                                 @NonNull LinearLayout itemTaskForwarding, @NonNull LinearLayout itemTaskToMini,
                                 @NonNull TextView itemTaskToMiniTv, @NonNull RelativeLayout moreRoot,
                                 @NonNull ImageView surveyHelperIv, @NonNull LinearLayout surveyHelperLl,
                                 @NonNull TextView surveyHelperTv) {
        this.rootLayout = rootLayout;
        this.dismissMoreTv = dismissMoreTv;
        this.itemTaskForwardIv = itemTaskForwardIv;
        this.itemTaskForwardTv = itemTaskForwardTv;
        this.itemTaskForwarding = itemTaskForwarding;
        this.itemTaskToMini = itemTaskToMini;
        this.itemTaskToMiniTv = itemTaskToMiniTv;
        this.moreRoot = moreRoot;
        this.surveyHelperIv = surveyHelperIv;
        this.surveyHelperLl = surveyHelperLl;
        this.surveyHelperTv = surveyHelperTv;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
