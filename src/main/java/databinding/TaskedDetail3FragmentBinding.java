/*
 * Holds the photo page's root and three arrow-and-list pairs in final fields, each stored once;
 * getRoot returns the root as given. Each RecyclerView list goes with the ImageView arrow of the
 * same section.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the photo page of a finished task's detail: three folding photo lists (new, old, third-party), each with its arrow.
 */
public final class TaskedDetail3FragmentBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    /**
     * New-photo pair: the arrow comes first, then the list, which is the order the constructor
     * takes them in.
     */
    @NonNull
    public final ImageView newImagesArrow;

    @NonNull
    public final RecyclerView newImagesList;

    /**
     * Old-photo pair, in the same arrow-then-list order.
     */
    @NonNull
    public final ImageView oldImagesArrow;

    @NonNull
    public final RecyclerView oldImagesList;

    /**
     * Third-party pair. All three arrows are ImageView and all three lists RecyclerView, so
     * passing the sections in the wrong order still compiles.
     */
    @NonNull
    public final ImageView thirdImagesArrow;

    @NonNull
    public final RecyclerView thirdImagesList;

    public TaskedDetail3FragmentBinding(@NonNull View rootView, @NonNull ImageView newImagesArrow, @NonNull RecyclerView newImagesList, @NonNull ImageView oldImagesArrow, @NonNull RecyclerView oldImagesList, @NonNull ImageView thirdImagesArrow, @NonNull RecyclerView thirdImagesList) {
        this.rootView = rootView;
        this.newImagesArrow = newImagesArrow;
        this.newImagesList = newImagesList;
        this.oldImagesArrow = oldImagesArrow;
        this.oldImagesList = oldImagesList;
        this.thirdImagesArrow = thirdImagesArrow;
        this.thirdImagesList = thirdImagesList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
