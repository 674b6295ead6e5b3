/*
 * Holds what a photo save reads and fills: the saved images, a saveResult holder for the save
 * flag, and fixed type, pid and source values; only testInfoId can change.
 */
package mivoto;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x_2;

import com.dalverio.base.entity.Image;

import java.util.ArrayList;
import java.util.List;

public final class CaptureViewModel extends ViewModel {
    public final List<Image> images = new ArrayList<>();

    public final x_2<Boolean> saveResult = new x_2<>();

    public final String picType = "6";

    public String testInfoId = "";

    public final String pid = "-1";

    public final int fromType = 4;
}
