/*
 * A set of view references for the case screen. The constructor only stores the views it is given,
 * and getRoot returns the root view passed in, as ViewBinding requires. No view is looked up or
 * checked here, so whoever builds it must pass non-null views in parameter order, which matches
 * field order.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the case screen that the case observer fills: the case's text fields and its picture.
 */
public final class ActivityCaseBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView claimStatusLl;

    @NonNull
    public final TextView cunlanLl1;

    @NonNull
    public final TextView cunlanLl3;

    @NonNull
    public final TextView cunlanLl4;

    @NonNull
    public final TextView cunlanLl5;

    @NonNull
    public final TextView cunlanText1;

    @NonNull
    public final TextView cunlanText2;

    @NonNull
    public final TextView cunlanText3;

    @NonNull
    public final TextView cunlanText4;

    @NonNull
    public final TextView cunlanText5;

    @NonNull
    public final TextView cunlanTitle2;

    @NonNull
    public final TextView cunlanTitle3;

    @NonNull
    public final AppCompatImageView cunlanImage;

    /**
     * Parameters of the same type sit side by side, so swapping two TextViews still compiles and
     * only shows up as text in the wrong view.
     */
    public ActivityCaseBinding(@NonNull View rootView,
            @NonNull TextView claimStatusLl,
            @NonNull TextView cunlanLl1,
            @NonNull TextView cunlanLl3,
            @NonNull TextView cunlanLl4,
            @NonNull TextView cunlanLl5,
            @NonNull TextView cunlanText1,
            @NonNull TextView cunlanText2,
            @NonNull TextView cunlanText3,
            @NonNull TextView cunlanText4,
            @NonNull TextView cunlanText5,
            @NonNull TextView cunlanTitle2,
            @NonNull TextView cunlanTitle3,
            @NonNull AppCompatImageView cunlanImage) {
        this.rootView = rootView;
        this.claimStatusLl = claimStatusLl;
        this.cunlanLl1 = cunlanLl1;
        this.cunlanLl3 = cunlanLl3;
        this.cunlanLl4 = cunlanLl4;
        this.cunlanLl5 = cunlanLl5;
        this.cunlanText1 = cunlanText1;
        this.cunlanText2 = cunlanText2;
        this.cunlanText3 = cunlanText3;
        this.cunlanText4 = cunlanText4;
        this.cunlanText5 = cunlanText5;
        this.cunlanTitle2 = cunlanTitle2;
        this.cunlanTitle3 = cunlanTitle3;
        this.cunlanImage = cunlanImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Whatever view the caller passed as rootView, unchanged.
        return rootView;
    }
}
