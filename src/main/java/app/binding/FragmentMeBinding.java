/*
 * Inflates fragment_me and collects its root plus twenty-one child views into final fields.
 * inflate always inflates detached and then adds the root itself, so the view passed to bind is
 * the layout's own root. bind searches each child id through CommonUtils.findViewByIdRecursive,
 * stops at the first one not found, and casts the results by array position into the constructor.
 * A binding built through bind therefore never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalverio.survey.R;

import app.util.CommonUtils;

/**
 * View binding of fragment_me: the header with the user's picture and names, and the rows of the
 * "Me" tab.
 */
public final class FragmentMeBinding implements ViewBinding {
    /**
     * None of these fields is annotated non-null; only bind guarantees them, and a direct
     * constructor call can pass null.
     */
    public final ScrollView root;
    public final ImageView IvChangeAccount;
    public final TextView btnAboutUs;
    public final TextView btnClearData;
    public final TextView btnErweima;
    public final TextView btnFeedback;
    public final TextView btnMyPerformance;
    public final TextView btnOfflineData;
    public final TextView btnUnReg;
    public final TextView btnUploadLog;
    public final TextView btnUseGuid;
    public final TextView btnUseTraffic;
    public final TextView btnUserInfo;
    public final ImageView imgUserPicture;
    public final LinearLayoutCompat meFunctionLayout1;
    public final LinearLayoutCompat meFunctionLayout2;
    public final LinearLayoutCompat meFunctionLayout3;
    public final LinearLayoutCompat meGradeLayout;
    public final LinearLayoutCompat meHeaderLayout;
    public final TextView tvUserComCode;
    public final TextView tvUserName;
    public final TextView tvUserTraffic;

    public FragmentMeBinding(
            ScrollView root,
            ImageView IvChangeAccount,
            TextView btnAboutUs,
            TextView btnClearData,
            TextView btnErweima,
            TextView btnFeedback,
            TextView btnMyPerformance,
            TextView btnOfflineData,
            TextView btnUnReg,
            TextView btnUploadLog,
            TextView btnUseGuid,
            TextView btnUseTraffic,
            TextView btnUserInfo,
            ImageView imgUserPicture,
            LinearLayoutCompat meFunctionLayout1,
            LinearLayoutCompat meFunctionLayout2,
            LinearLayoutCompat meFunctionLayout3,
            LinearLayoutCompat meGradeLayout,
            LinearLayoutCompat meHeaderLayout,
            TextView tvUserComCode,
            TextView tvUserName,
            TextView tvUserTraffic) {
        this.root = root;
        this.IvChangeAccount = IvChangeAccount;
        this.btnAboutUs = btnAboutUs;
        this.btnClearData = btnClearData;
        this.btnErweima = btnErweima;
        this.btnFeedback = btnFeedback;
        this.btnMyPerformance = btnMyPerformance;
        this.btnOfflineData = btnOfflineData;
        this.btnUnReg = btnUnReg;
        this.btnUploadLog = btnUploadLog;
        this.btnUseGuid = btnUseGuid;
        this.btnUseTraffic = btnUseTraffic;
        this.btnUserInfo = btnUserInfo;
        this.imgUserPicture = imgUserPicture;
        this.meFunctionLayout1 = meFunctionLayout1;
        this.meFunctionLayout2 = meFunctionLayout2;
        this.meFunctionLayout3 = meFunctionLayout3;
        this.meGradeLayout = meGradeLayout;
        this.meHeaderLayout = meHeaderLayout;
        this.tvUserComCode = tvUserComCode;
        this.tvUserName = tvUserName;
        this.tvUserTraffic = tvUserTraffic;
    }

    /**
     * Returns the ScrollView, which is also the view inflate may have added to the parent.
     */
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Passing false to the inflater makes it return the fragment_me root rather than the parent,
     * which bind needs for its ScrollView cast. With attachToParent true, parent must be non-null
     * or addView throws.
     */
    public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ScrollView; the first missing child is reported by its resource name.
     */
    public static FragmentMeBinding bind(View rootView) {
        // The order here is the contract with the constructor call below: index i is cast to the
        // type of the i-th constructor parameter. For example, index 12 is imgUserPicture as
        // ImageView, and 13 to 17 are the LinearLayoutCompat rows. Inserting or moving an id
        // without changing the casts shifts every later view into the wrong field or throws
        // ClassCastException.
        int[] ids = {
                R.id.IvChangeAccount,
                R.id.btnAboutUs,
                R.id.btnClearData,
                R.id.btnErweima,
                R.id.btnFeedback,
                R.id.btnMyPerformance,
                R.id.btnOfflineData,
                R.id.btnUnReg,
                R.id.btnUploadLog,
                R.id.btnUseGuid,
                R.id.btnUseTraffic,
                R.id.btnUserInfo,
                R.id.imgUserPicture,
                R.id.meFunctionLayout1,
                R.id.meFunctionLayout2,
                R.id.meFunctionLayout3,
                R.id.meGradeLayout,
                R.id.meHeaderLayout,
                R.id.tvUserComCode,
                R.id.tvUserName,
                R.id.tvUserTraffic
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Each lookup starts again from rootView; the loop ends at the first id that yields
            // null, so views after it are never searched.
            views[i] = CommonUtils.findViewByIdRecursive(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the full package:type/entry name, so the message shows the
                // readable id rather than its number.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                // Failing here instead of returning null means callers of bind and inflate get
                // either a complete binding or an exception, never a partly filled one.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root cast comes after all children are found, so a layout whose root is not a
        // ScrollView fails with ClassCastException only when every child id exists.
        return new FragmentMeBinding((ScrollView) rootView,
                (ImageView) views[0],
                (TextView) views[1],
                (TextView) views[2],
                (TextView) views[3],
                (TextView) views[4],
                (TextView) views[5],
                (TextView) views[6],
                (TextView) views[7],
                (TextView) views[8],
                (TextView) views[9],
                (TextView) views[10],
                (TextView) views[11],
                (ImageView) views[12],
                (LinearLayoutCompat) views[13],
                (LinearLayoutCompat) views[14],
                (LinearLayoutCompat) views[15],
                (LinearLayoutCompat) views[16],
                (LinearLayoutCompat) views[17],
                (TextView) views[18],
                (TextView) views[19],
                (TextView) views[20]);
    }
}
