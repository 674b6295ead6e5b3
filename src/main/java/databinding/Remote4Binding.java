/*
 * Holds the signature page's views so the fragment can reach each one by field instead of looking
 * it up again. The constructor stores every reference as given and each field is final, so a
 * binding always points at the views it was built with. Five signers share one shape: row,
 * picture, loading bar, success text and fail text. Only surveyor 2 adds a LinearLayout of its
 * own. getRoot hands back the outer LinearLayout, which is the view the page shows.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of remote4_fragment (the signature page of the remote survey): for each signer (government,
 * insured, surveyor 1 and 2, village) its row, picture, loading bar and success and failure texts,
 * plus the two record buttons. Remote4Fragment looks them up and builds this, in this order.
 */
public final class Remote4Binding implements ViewBinding {

    /**
     * The outer layout of the page; getRoot returns this same object.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Government group. Its fail and success texts are both TextView, so swapping them in the
     * constructor call compiles and only shows up at runtime as the wrong text.
     */
    @NonNull
    public final TextView governmentSignFail;

    @NonNull
    public final ImageView governmentSignIv;

    @NonNull
    public final ProgressBar governmentSignLoading;

    /**
     * BackClickHandler, which opens the government pad, casts its argument to RelativeLayout, the
     * type of this row.
     */
    @NonNull
    public final RelativeLayout governmentSignRl;

    @NonNull
    public final TextView governmentSignSuccess;

    /**
     * Insured group, in the same five-view shape as the government one.
     */
    @NonNull
    public final TextView insuredSignFail;

    @NonNull
    public final ImageView insuredSignIv;

    @NonNull
    public final ProgressBar insuredSignLoading;

    @NonNull
    public final RelativeLayout insuredSignRl;

    @NonNull
    public final TextView insuredSignSuccess;

    /**
     * A title text that stands on its own, outside the signer groups.
     */
    @NonNull
    public final TextView preview1Title2;

    /**
     * The two record buttons are both Button, so their order in the constructor call decides which
     * field gets which.
     */
    @NonNull
    public final Button previewCkjlbBtn;

    @NonNull
    public final Button previewSpsjsBtn;

    /**
     * Surveyor 1 group, in the same five-view shape.
     */
    @NonNull
    public final TextView survey1SignFail;

    @NonNull
    public final ImageView survey1SignIv;

    @NonNull
    public final ProgressBar survey1SignLoading;

    @NonNull
    public final RelativeLayout survey1SignRl;

    @NonNull
    public final TextView survey1SignSuccess;

    @NonNull
    public final TextView survey2SignFail;

    @NonNull
    public final ImageView survey2SignIv;

    /**
     * The only extra container among the signers: surveyor 2 has a LinearLayout besides its
     * RelativeLayout row.
     */
    @NonNull
    public final LinearLayout survey2SignLl;

    @NonNull
    public final ProgressBar survey2SignLoading;

    /**
     * CkjlbClickHandler, which opens surveyor 2's pad, casts its argument to RelativeLayout, this
     * row's type.
     */
    @NonNull
    public final RelativeLayout survey2SignRl;

    @NonNull
    public final TextView survey2SignSuccess;

    @NonNull
    public final TextView villageSignFail;

    @NonNull
    public final ImageView villageSignIv;

    @NonNull
    public final ProgressBar villageSignLoading;

    /**
     * AddDsViewModel, which opens the village pad, also casts its argument to RelativeLayout, as
     * this row is.
     */
    @NonNull
    public final RelativeLayout villageSignRl;

    @NonNull
    public final TextView villageSignSuccess;

    public Remote4Binding(@NonNull LinearLayout rootLayout,
                          @NonNull TextView governmentSignFail,
                          @NonNull ImageView governmentSignIv,
                          @NonNull ProgressBar governmentSignLoading,
                          @NonNull RelativeLayout governmentSignRl,
                          @NonNull TextView governmentSignSuccess,
                          @NonNull TextView insuredSignFail,
                          @NonNull ImageView insuredSignIv,
                          @NonNull ProgressBar insuredSignLoading,
                          @NonNull RelativeLayout insuredSignRl,
                          @NonNull TextView insuredSignSuccess,
                          @NonNull TextView preview1Title2,
                          @NonNull Button previewCkjlbBtn,
                          @NonNull Button previewSpsjsBtn,
                          @NonNull TextView survey1SignFail,
                          @NonNull ImageView survey1SignIv,
                          @NonNull ProgressBar survey1SignLoading,
                          @NonNull RelativeLayout survey1SignRl,
                          @NonNull TextView survey1SignSuccess,
                          @NonNull TextView survey2SignFail,
                          @NonNull ImageView survey2SignIv,
                          @NonNull LinearLayout survey2SignLl,
                          @NonNull ProgressBar survey2SignLoading,
                          @NonNull RelativeLayout survey2SignRl,
                          @NonNull TextView survey2SignSuccess,
                          @NonNull TextView villageSignFail,
                          @NonNull ImageView villageSignIv,
                          @NonNull ProgressBar villageSignLoading,
                          @NonNull RelativeLayout villageSignRl,
                          @NonNull TextView villageSignSuccess) {
        this.rootLayout = rootLayout;
        this.governmentSignFail = governmentSignFail;
        this.governmentSignIv = governmentSignIv;
        this.governmentSignLoading = governmentSignLoading;
        this.governmentSignRl = governmentSignRl;
        this.governmentSignSuccess = governmentSignSuccess;
        this.insuredSignFail = insuredSignFail;
        this.insuredSignIv = insuredSignIv;
        this.insuredSignLoading = insuredSignLoading;
        this.insuredSignRl = insuredSignRl;
        this.insuredSignSuccess = insuredSignSuccess;
        this.preview1Title2 = preview1Title2;
        this.previewCkjlbBtn = previewCkjlbBtn;
        this.previewSpsjsBtn = previewSpsjsBtn;
        this.survey1SignFail = survey1SignFail;
        this.survey1SignIv = survey1SignIv;
        this.survey1SignLoading = survey1SignLoading;
        this.survey1SignRl = survey1SignRl;
        this.survey1SignSuccess = survey1SignSuccess;
        this.survey2SignFail = survey2SignFail;
        this.survey2SignIv = survey2SignIv;
        this.survey2SignLl = survey2SignLl;
        this.survey2SignLoading = survey2SignLoading;
        this.survey2SignRl = survey2SignRl;
        this.survey2SignSuccess = survey2SignSuccess;
        this.villageSignFail = villageSignFail;
        this.villageSignIv = villageSignIv;
        this.villageSignLoading = villageSignLoading;
        this.villageSignRl = villageSignRl;
        this.villageSignSuccess = villageSignSuccess;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the stored root, never a new view, so repeated calls give the same object.
        return rootLayout;
    }
}
