/*
 * One click-listener class serves six screens and adapters. Each constructor records a kind code
 * and its target, and onClick switches on that code to cast the target back and run its action.
 * Both fields are final and set together, so the cast in each branch matches the constructor that
 * was used.
 */
package app.patrol;

import android.app.Activity;
import android.view.View;

import com.dalverio.patrol.ui.ChartFullActivity;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.adapter.PictureSimpleFragmentAdapter;
import com.luck.picture.lib.camera.CustomCameraView;

import item.SelectableItem;

import v8.e_2;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 chart screen, 1 selectable item, 2 to 4 the picture adapters,
     * 5 the camera view.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(PictureExternalPreviewActivity.SimpleFragmentAdapter simpleFragmentAdapter) {
            this.kind = 2;
            this.target = simpleFragmentAdapter;
        }

    @Override
    public final void onClick(View view) {
        // Kind 5 has no case of its own and falls to default, which casts target to
        // CustomCameraView.
        switch (this.kind) {
            case 0:
                Activity chartFullActivity = (ChartFullActivity) this.target;
                e_2.h(chartFullActivity, "this$0");
                chartFullActivity.finish();
                break;
            // A SelectableItem with no listener ignores the click. Otherwise its item is reported
            // with the action "select".
            case 1:
                SelectableItem selectableItem = (SelectableItem) this.target;
                e_2.h(selectableItem, "this$0");
                SelectableItem.Listener listener = selectableItem.listener;
                if (listener != null) {
                    listener.onAction("select", selectableItem.item);
                }
                break;
            case 2:
                // Cases 2 through 5 hand the clicked view to a static method on the target's
                // class.
                PictureExternalPreviewActivity.SimpleFragmentAdapter.c((PictureExternalPreviewActivity.SimpleFragmentAdapter) this.target, view);
                break;
            case 3:
                PictureImageGridAdapter.a((PictureImageGridAdapter) this.target, view);
                break;
            case 4:
                PictureSimpleFragmentAdapter.b((PictureSimpleFragmentAdapter) this.target, view);
                break;
            default:
                CustomCameraView.a((CustomCameraView) this.target, view);
                break;
        }
    }

    public ClickHandler(ChartFullActivity chartFullActivity) {
        this.kind = 0;
        this.target = chartFullActivity;
    }

    public ClickHandler(PictureImageGridAdapter pictureImageGridAdapter) {
        this.kind = 3;
        this.target = pictureImageGridAdapter;
    }

    public ClickHandler(SelectableItem selectableItem) {
        this.kind = 1;
        this.target = selectableItem;
    }

    public ClickHandler(PictureSimpleFragmentAdapter pictureSimpleFragmentAdapter) {
        this.kind = 4;
        this.target = pictureSimpleFragmentAdapter;
    }

    public ClickHandler(CustomCameraView customCameraView) {
        this.kind = 5;
        this.target = customCameraView;
    }
}
