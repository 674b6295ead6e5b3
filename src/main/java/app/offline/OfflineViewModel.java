package app.offline;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.x_2;

public final class OfflineViewModel extends f0_2 {
    /**
     * Loading starts as false.
     */
    public final x_2<Boolean> loading = new x_2<>(Boolean.valueOf(false));
}
