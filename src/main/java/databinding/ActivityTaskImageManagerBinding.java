/*
 * Collects the photo screen's views by ID from a root the caller has already inflated. bind is the
 * only way in: it hands the root to the private constructor. The constructor looks up each view
 * with findViewById, which searches the root and its descendants, and keeps what it gets.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the photo screen of one group: the refresh layout, the case number, one grid per picture
 * type (01 to 04 and 99) and the upload button.
 */
public final class ActivityTaskImageManagerBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final android.widget.TextView tvRegistNo;

    @NonNull
    public final RecyclerView imagesType1;

    @NonNull
    public final RecyclerView imagesType2;

    @NonNull
    public final RecyclerView imagesType3;

    @NonNull
    public final RecyclerView imagesType4;

    @NonNull
    public final RecyclerView imagesOther;

    /**
     * Typed as plain View, so any view class under this ID fits and only View methods are
     * reachable through the field.
     */
    @NonNull
    public final View btnUpload;

    /**
     * Each field takes what findViewById returns for its ID; the lookups do not depend on one
     * another, so their order has no effect.
     */
    private ActivityTaskImageManagerBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.refreshLayout = rootView.findViewById(R.id.refreshLayout);
        this.tvRegistNo = rootView.findViewById(R.id.tvRegistNo);
        this.imagesType1 = rootView.findViewById(R.id.imagesType1);
        this.imagesType2 = rootView.findViewById(R.id.imagesType2);
        this.imagesType3 = rootView.findViewById(R.id.imagesType3);
        this.imagesType4 = rootView.findViewById(R.id.imagesType4);
        this.imagesOther = rootView.findViewById(R.id.imagesOther);
        this.btnUpload = rootView.findViewById(R.id.btnUpload);
    }

    @NonNull
    public static ActivityTaskImageManagerBinding bind(@NonNull View rootView) {
        return new ActivityTaskImageManagerBinding(rootView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
