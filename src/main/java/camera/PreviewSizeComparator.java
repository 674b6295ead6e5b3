/*
 * Orders camera sizes by width, widest first, so the preview loop meets larger sizes first; equal
 * widths tie.
 */
package camera;

import android.hardware.Camera;

import java.util.Comparator;

/***
 *比较器，根据预览大小进行排序，大的排在前面，小的排在后面（必须降序）
 */
public class PreviewSizeComparator implements Comparator {
    public int compare(Object arg0, Object arg1) {
        return (((Camera.Size) arg0).width < ((Camera.Size) arg1).width) ? 1
                : (((Camera.Size) arg0).width == ((Camera.Size) arg1).width) ? 0 : -1;
    }

    public PreviewSizeComparator(SizeSorter sorter) {
    }
}
