/*
 * Holds the views of a camera screen layout in one of two shapes, marked by kind. Kind 0 comes
 * from a constructor that takes input, select and button widgets plus a refresh layout. Kind 1
 * comes from bind, which finds fifteen child views by ID under a LinearLayout root. Object-typed
 * fields hold different widget types per kind, so a caller must check kind before casting them.
 * getRoot and getLinearLayout both return the stored root for every kind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import app.util.CommonUtils;

public final class CameraBinding implements ViewBinding {
    // Layout variant this binding was built for; decides what the fields hold.
    public final int kind;
    /**
     * The four RecyclerViews can be typed fields because both constructors fill them with
     * RecyclerViews, though from differently named arguments.
     */
    public final RecyclerView cameraRv1;
    public final RecyclerView cameraRv2;
    public final RecyclerView cameraRv3;
    public final RecyclerView cameraRv4;
    /**
     * Typed Object because it holds a UnitInputLayout in kind 0 and a RecyclerView in kind 1. The
     * Object fields below vary the same way: for example, iconNine is a SmartRefreshLayout in kind
     * 0 and an ImageView in kind 1.
     */
    public final Object cameraRv9;
    public final Object titleOne;
    public final Object titleTwo;
    public final LinearLayout root;
    public final Object titleThree;
    public final Object iconNine;
    public final Object titleFour;
    public final Object titleNine;

    /**
     * Kind 0 stores arguments by position, not by name. The first UnitInputLayout goes to
     * cameraRv9, the SelectLayout to titleFour and the button to titleNine. The four TextViews
     * cameraOne to cameraFour are not stored; of the trailing arguments only cameraFive, the
     * refresh layout, is kept, in iconNine.
     */
    public CameraBinding(
            LinearLayout root,
            UnitInputLayout cameraOneTitle,
            SelectLayout cameraTwoTitle,
            UnitInputLayout cameraOneView,
            UnitInputLayout cameraTwoView,
            UnitInputLayout cameraThreeView,
            Button cameraFourView,
            RecyclerView cameraFiveView,
            RecyclerView cameraEightView,
            RecyclerView cameraSixView,
            RecyclerView cameraSevenView,
            TextView cameraOne,
            TextView cameraTwo,
            TextView cameraThree,
            TextView cameraFour,
            SmartRefreshLayout cameraFive) {
        kind = 0;
        this.root = root;
        this.cameraRv9 = cameraOneTitle;
        this.titleFour = cameraTwoTitle;
        this.titleOne = cameraOneView;
        this.titleTwo = cameraTwoView;
        this.titleThree = cameraThreeView;
        this.titleNine = cameraFourView;
        this.cameraRv1 = cameraFiveView;
        this.cameraRv2 = cameraEightView;
        this.cameraRv3 = cameraSixView;
        this.cameraRv4 = cameraSevenView;
        this.iconNine = cameraFive;
    }

    @Override
    public View getRoot() {
        // Both branches return the same view, so the root is the stored LinearLayout whatever the
        // kind.
        switch (kind) {
            case 0:
                return getLinearLayout();
            default:
                return getLinearLayout();
        }
    }

    public LinearLayout getLinearLayout() {
        switch (kind) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    /**
     * Used by bind. The five RecyclerViews fill cameraRv1 to cameraRv4, then cameraRv9. Of the
     * five TextViews only the last, cameraSevenView, is kept, in titleOne. The five ImageViews
     * fill titleTwo, titleThree, titleFour, titleNine and iconNine in that order. With bind's
     * arguments, titleOne holds the camera_title9 text and titleTwo the cameraTitleIv1 image.
     */
    public CameraBinding(
            LinearLayout root,
            RecyclerView cameraOneTitle,
            RecyclerView cameraTwoTitle,
            RecyclerView cameraOneView,
            RecyclerView cameraTwoView,
            RecyclerView cameraThreeView,
            TextView cameraFourView,
            TextView cameraFiveView,
            TextView cameraEightView,
            TextView cameraSixView,
            TextView cameraSevenView,
            ImageView cameraOne,
            ImageView cameraTwo,
            ImageView cameraThree,
            ImageView cameraFour,
            ImageView cameraFive) {
        kind = 1;
        this.root = root;
        this.cameraRv1 = cameraOneTitle;
        this.cameraRv2 = cameraTwoTitle;
        this.cameraRv3 = cameraOneView;
        this.cameraRv4 = cameraTwoView;
        this.cameraRv9 = cameraThreeView;
        this.titleOne = cameraSevenView;
        this.titleTwo = cameraOne;
        this.titleThree = cameraTwo;
        this.titleFour = cameraThree;
        this.titleNine = cameraFour;
        this.iconNine = cameraFive;
    }

    /**
     * Looks up the fifteen required views in a fixed order (RecyclerViews first, then TextViews,
     * then ImageViews) and builds a kind 1 binding only when all are found. Each lookup sits
     * inside the previous null check, so the first missing view stops the search. rootView must
     * itself be a LinearLayout and each found view must have its cast type, or a
     * ClassCastException is thrown.
     */
    public static CameraBinding bind(View rootView) {
        // id always holds the last ID tried, which lets the failure path name the view that was
        // missing.
        int id;
        id = R.id.cameraRv1;
        RecyclerView cameraRv1 = (RecyclerView) CommonUtils.findViewByIdRecursive(rootView, id);
        if (cameraRv1 != null) {
            id = R.id.cameraRv2;
            RecyclerView cameraRv2 = (RecyclerView) CommonUtils.findViewByIdRecursive(rootView, id);
            if (cameraRv2 != null) {
                id = R.id.cameraRv3;
                RecyclerView cameraRv3 = (RecyclerView) CommonUtils.findViewByIdRecursive(rootView, id);
                if (cameraRv3 != null) {
                    id = R.id.cameraRv4;
                    RecyclerView cameraRv4 = (RecyclerView) CommonUtils.findViewByIdRecursive(rootView, id);
                    if (cameraRv4 != null) {
                        id = R.id.cameraRv9;
                        RecyclerView cameraRv9 = (RecyclerView) CommonUtils.findViewByIdRecursive(rootView, id);
                        if (cameraRv9 != null) {
                            id = R.id.camera_title1;
                            TextView cameraTitle1 = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                            if (cameraTitle1 != null) {
                                id = R.id.camera_title2;
                                TextView cameraTitle2 = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                if (cameraTitle2 != null) {
                                    id = R.id.camera_title3;
                                    TextView cameraTitle3 = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                    if (cameraTitle3 != null) {
                                        id = R.id.camera_title4;
                                        TextView cameraTitle4 = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                        if (cameraTitle4 != null) {
                                            id = R.id.camera_title9;
                                            TextView cameraTitle9 = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                            if (cameraTitle9 != null) {
                                                id = R.id.cameraTitleIv1;
                                                ImageView cameraTitleIv1 = (ImageView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                if (cameraTitleIv1 != null) {
                                                    id = R.id.cameraTitleIv2;
                                                    ImageView cameraTitleIv2 = (ImageView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                    if (cameraTitleIv2 != null) {
                                                        id = R.id.cameraTitleIv3;
                                                        ImageView cameraTitleIv3 = (ImageView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                        if (cameraTitleIv3 != null) {
                                                            id = R.id.cameraTitleIv4;
                                                            ImageView cameraTitleIv4 = (ImageView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                            if (cameraTitleIv4 != null) {
                                                                id = R.id.cameraTitleIv9;
                                                                ImageView cameraTitleIv9 = (ImageView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                if (cameraTitleIv9 != null) {
                                                                    return new CameraBinding((LinearLayout) rootView, cameraRv1, cameraRv2, cameraRv3, cameraRv4, cameraRv9, cameraTitle1, cameraTitle2, cameraTitle3, cameraTitle4, cameraTitle9, cameraTitleIv1, cameraTitleIv2, cameraTitleIv3, cameraTitleIv4, cameraTitleIv9);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id is then that view's ID. For example, if
        // cameraRv3 is absent, cameraRv1 and cameraRv2 were found and the message names the
        // cameraRv3 resource. No binding is returned on failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
