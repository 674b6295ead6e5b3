package app.offline;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x_2;

public final class OfflineViewModel extends ViewModel {
    /**
     * Loading starts as false.
     */
    public final x_2<Boolean> loading = new x_2<>(Boolean.valueOf(false));
    /** The same live data as loading, under the name the upload-state callback uses. */
    public final x_2<Boolean> showLoading = loading;
}
