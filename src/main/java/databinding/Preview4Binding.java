/*
 * Holds the views of the preview sign page: for each of five signers (government, insured,
 * survey1, survey2, village) an image, a progress bar, success and failure labels and the row
 * around them, plus the title and two buttons. The constructor stores its 31 arguments one to one
 * and also sets signPanel to the root. Nothing is looked up here; the caller finds every view
 * first.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of preview4_fragment: the five signature blocks (image, loading, success and failure
 * labels), the title and the two buttons. Preview4Fragment builds it by hand in onCreateView.
 */
public final class Preview4Binding implements ViewBinding {
    public final LinearLayout root;
    /** The root, the page's whole sign panel, under the name the sign image observer hides it by. */
    public final LinearLayout signPanel;
    public final TextView governmentSignFail;
    public final ImageView governmentSignIv;
    public final ProgressBar governmentSignLoading;
    public final RelativeLayout governmentSignRl;
    public final TextView governmentSignSuccess;
    public final TextView insuredSignFail;
    public final ImageView insuredSignIv;
    public final ProgressBar insuredSignLoading;
    public final RelativeLayout insuredSignRl;
    public final TextView insuredSignSuccess;
    public final TextView preview1Title2;
    public final Button previewCkjlbBtn;
    public final Button previewSpsjsBtn;
    public final TextView survey1SignFail;
    public final ImageView survey1SignIv;
    public final ProgressBar survey1SignLoading;
    public final RelativeLayout survey1SignRl;
    public final TextView survey1SignSuccess;
    /**
     * survey1 alone has this extra label, and survey2 alone the extra row survey2SignLl; the other
     * signers have only the five common views.
     */
    public final TextView survey1SignTv;
    public final TextView survey2SignFail;
    public final ImageView survey2SignIv;
    public final LinearLayout survey2SignLl;
    public final ProgressBar survey2SignLoading;
    public final RelativeLayout survey2SignRl;
    public final TextView survey2SignSuccess;
    public final TextView villageSignFail;
    public final ImageView villageSignIv;
    public final ProgressBar villageSignLoading;
    public final RelativeLayout villageSignRl;
    public final TextView villageSignSuccess;

    /**
     * Parameters follow alphabetical order by name, not screen order; many share a type (TextView,
     * ImageView, ProgressBar, RelativeLayout), so a swapped argument still compiles and only shows
     * on screen.
     */
    public Preview4Binding(
            LinearLayout root,
            TextView governmentSignFail,
            ImageView governmentSignIv,
            ProgressBar governmentSignLoading,
            RelativeLayout governmentSignRl,
            TextView governmentSignSuccess,
            TextView insuredSignFail,
            ImageView insuredSignIv,
            ProgressBar insuredSignLoading,
            RelativeLayout insuredSignRl,
            TextView insuredSignSuccess,
            TextView preview1Title2,
            Button previewCkjlbBtn,
            Button previewSpsjsBtn,
            TextView survey1SignFail,
            ImageView survey1SignIv,
            ProgressBar survey1SignLoading,
            RelativeLayout survey1SignRl,
            TextView survey1SignSuccess,
            TextView survey1SignTv,
            TextView survey2SignFail,
            ImageView survey2SignIv,
            LinearLayout survey2SignLl,
            ProgressBar survey2SignLoading,
            RelativeLayout survey2SignRl,
            TextView survey2SignSuccess,
            TextView villageSignFail,
            ImageView villageSignIv,
            ProgressBar villageSignLoading,
            RelativeLayout villageSignRl,
            TextView villageSignSuccess) {
        this.root = root;
        // Setting signPanel invisible therefore hides every signature block together with the
        // title and buttons.
        this.signPanel = root;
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
        this.survey1SignTv = survey1SignTv;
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

    /**
     * Returns the same object signPanel points to.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
