/*
 * Holds a search query, empty at first, plus a start and end date, both computed once from the
 * current time when the ViewModel is created.
 */
package app.survey.assist;

import androidx.lifecycle.ViewModel;

import com.dalverio.base.utils.CommonUtils;

import java.util.Date;

public final class DateRangeViewModel extends ViewModel {
    public String query = "";
    public Date startDate = CommonUtils.dateFromNow(0, 0, -20, 3);
    public Date endDate = CommonUtils.dateFromNow(0, 0, 0, 7);
}
