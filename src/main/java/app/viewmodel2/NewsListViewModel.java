/*
 * Drives a paged news list. Setting listRequest switches newsPage to the LiveData that
 * RequestAction.opEight builds for that request. refreshing and pageIndex are screen state held
 * here, and this class changes neither of them.
 */
package app.viewmodel2;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.db.RequestAction;
import kotlin.Result;

import com.dalverio.survey.logic.model.request.NewsListRequest;
import com.dalverio.survey.logic.model.response.NewsBean;
import com.dalverio.survey.logic.model.response.PageNewModel;

public final class NewsListViewModel extends ViewModel {
  @NonNull
  public final MutableLiveData<NewsListRequest> listRequest = new MutableLiveData();
  @NonNull
  public final MutableLiveData<Boolean> refreshing = new MutableLiveData();

  /**
   * Starts at 1; nothing in this class increments or resets it.
   */
  public int pageIndex = 1;
  @NonNull
  public LiveData<Result<PageNewModel<NewsBean>>> newsPage;

  public NewsListViewModel() {
    // Only the newest request's result reaches newsPage observers, because an earlier source is
    // dropped when a new request is set.
    this.newsPage = Transformations.switchMap(this.listRequest, RequestAction.opEight);
  }
}
