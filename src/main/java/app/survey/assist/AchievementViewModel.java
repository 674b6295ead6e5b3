/*
 * Builds a mutable map of request parameters once, at construction: achievementType is fixed to
 * "week" and userCode is whatever UserPrefs returns at that moment.
 */
package app.survey.assist;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import kotlin.Pair;
import app.calnovex.dao.UserPrefs;

public final class AchievementViewModel extends ViewModel {
    public final Map<String, String> params;

    public AchievementViewModel() {
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair("achievementType", "week");
        pairArr[1] = new Pair("userCode", UserPrefs.getCurrentUserCode());
        this.params = kotlin.collections.MapsKt.mutableMapOf(pairArr);
    }
}
