/*
 * Holds the fire screens' search state in a ViewModel, so it survives configuration changes. The
 * lists, keyed areas and request are final references, so code changes them in place rather than
 * replacing them.
 */
package app.fire;

import androidx.lifecycle.ViewModel;

import com.dalverio.fire.model.FireAreaData;
import com.dalverio.fire.model.FireReq;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class FireViewModel extends ViewModel {
    public String searchText = "";
    public final List<FireAreaData> areaList;
    public final LinkedHashMap<String, FireAreaData> enableAreaData;
    public final FireReq fireRequest;

    public FireViewModel() {
        new ArrayList();
        this.areaList = new ArrayList();
        this.enableAreaData = new LinkedHashMap<>();
        this.fireRequest = new FireReq();
    }
}
