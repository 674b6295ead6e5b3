/*
 * Keeps direct references to the views of one progress item, so code that fills the item can reach
 * its panels, icons and status row without searching by id. Every view arrives ready-made through
 * the constructor, and nothing here inflates a layout or looks views up. getRoot hands back the
 * outer LinearLayout, which the ViewBinding contract treats as the item's top view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ItemProgressBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout panelBottom;

    @NonNull
    public final RelativeLayout panelExtra;

    @NonNull
    public final RelativeLayout panelLeft;

    @NonNull
    public final RelativeLayout panelRight;

    @NonNull
    public final ImageView iconBottom;

    @NonNull
    public final ImageView iconExtra;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconMid;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout statusRow;

    /**
     * Arguments are matched by position only. Many neighbouring parameters share a type (TextView,
     * ImageView, ProgressBar, RelativeLayout), so a call that swaps two of them still compiles and
     * silently binds the wrong view; keep every caller's argument order in step with this list.
     */
    public ItemProgressBinding(@NonNull LinearLayout rootLayout,
                               @NonNull TextView rightText,
                               @NonNull ImageView iconRight,
                               @NonNull ProgressBar rightProgress,
                               @NonNull RelativeLayout panelRight,
                               @NonNull TextView middleTextRight,
                               @NonNull TextView middleTextLeft,
                               @NonNull ImageView iconMid,
                               @NonNull ProgressBar midProgress,
                               @NonNull RelativeLayout panelMid,
                               @NonNull TextView rightText2,
                               @NonNull TextView leftLabel,
                               @NonNull Button leftButton,
                               @NonNull Button listenerRightB,
                               @NonNull TextView topText,
                               @NonNull ImageView iconLeft,
                               @NonNull ProgressBar leftProgress,
                               @NonNull RelativeLayout panelBottom,
                               @NonNull TextView bottomTwo,
                               @NonNull TextView rightTextTwo,
                               @NonNull ImageView iconBottom,
                               @NonNull LinearLayout statusRow,
                               @NonNull ProgressBar listenerRightOneB,
                               @NonNull RelativeLayout panelExtra,
                               @NonNull TextView bottomFifth,
                               @NonNull TextView leftTextOne,
                               @NonNull ImageView iconExtra,
                               @NonNull ProgressBar extraProgress,
                               @NonNull RelativeLayout panelLeft,
                               @NonNull TextView extraText) {
        this.rootLayout = rootLayout;
        this.iconRight = iconRight;
        this.panelRight = panelRight;
        this.iconMid = iconMid;
        this.iconLeft = iconLeft;
        this.panelBottom = panelBottom;
        this.iconBottom = iconBottom;
        this.statusRow = statusRow;
        this.panelExtra = panelExtra;
        this.iconExtra = iconExtra;
        this.panelLeft = panelLeft;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The root is rootLayout, the first constructor argument, not statusRow, although both are
        // LinearLayouts.
        return this.rootLayout;
    }

}
