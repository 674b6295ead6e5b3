/*
 * Holds the search text as typed (keyword) and the last submitted search (keywordLiveData).
 */
package app.agri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class AgriSearchViewModel extends ViewModel {
    public String keyword = "";
    public MutableLiveData<String> keywordLiveData = new MutableLiveData<>("");
}
