/*
 * Click callback for the second arrow of the preview fragment. It toggles the recycler view: an
 * arrow at -90 degrees turns to 90 and the list is hidden; any other angle turns to -90 and the
 * list is shown.
 */
package app.preview;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.ui.components.task.preview.Preview1Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleRecyclerListener extends Lambda implements Function1 {
    public final Preview1Fragment fragment;

    @Override
    public Object invoke(Object p1) {
        invoke((ImageView) p1);
        return Unit.INSTANCE;
    }
    public final void invoke(ImageView view) {
        int visibility = 0;
        // The arrow's rotation is the only open or closed state, and it is compared exactly with
        // -90. An arrow that starts at 0 therefore shows the list on the first click. 8 is
        // View.GONE, so the hidden list takes no space.
        if (((ImageView) fragment.getBinding().ivArrow2).getRotation() == -90.0F) {
            ((ImageView) fragment.getBinding().ivArrow2).setRotation(90.0F);
            ((RecyclerView) fragment.getBinding().recyclerView).setVisibility(8);
        } else {
            ((ImageView) fragment.getBinding().ivArrow2).setRotation(-90.0F);
            visibility = 0;
            ((RecyclerView) fragment.getBinding().recyclerView).setVisibility(visibility);
        }

    }

    public ToggleRecyclerListener(Preview1Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
