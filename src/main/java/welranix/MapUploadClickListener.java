/*
 * Click handler that shows a confirm dialog with an UploadLandCoroutine as its action, bound to
 * the same activity. It does this only once the activity has more than two markers.
 */
package welranix;

import android.widget.LinearLayout;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.survey.ui.components.map.BaseMapDrawActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MapUploadClickListener extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
    public final BaseMapDrawActivity activity;

    public MapUploadClickListener(BaseMapDrawActivity baseMapDrawActivity) {
        super(1);
        this.activity = baseMapDrawActivity;
    }

    @Override // function.Function1
    public Unit invoke(LinearLayout linearLayout) {
        LinearLayout linearLayout2 = linearLayout;
        Intrinsics.checkNotNullParameter(linearLayout2, "it");
        // Three points are the fewest that enclose an area. With two or fewer markers, the click
        // does nothing and no dialog appears.
        if (this.activity.getMarkerCount() > 2) {
            BaseMapDrawActivity baseMapDrawActivity = this.activity;
            PopupUtilsKt.showConfirmDialog(baseMapDrawActivity, "提示", "是否上传到服务器", null, null, false, false, false, false, null, null, new UploadLandCoroutine(baseMapDrawActivity), 1020);
        }
        return Unit.INSTANCE;
    }
}
