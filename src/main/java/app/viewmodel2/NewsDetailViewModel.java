/*
 * Holds a news detail request and exposes the result as LiveData. Each value set on detailRequest
 * is handed to SwitchDispatcher.NEWS_DETAIL_KIND, and newsDetail follows the LiveData that it
 * returns.
 */
package app.viewmodel2;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.dispatch.SwitchDispatcher;
import kotlin.Result;

import com.dalverio.survey.logic.model.request.NewsDetailRequest;

public final class NewsDetailViewModel extends ViewModel {
  @NonNull
  public final MutableLiveData<NewsDetailRequest> detailRequest = new MutableLiveData();
  @NonNull
  public final LiveData<Result<String>> newsDetail;

  public NewsDetailViewModel() {
    // allocated but never stored
    new MutableLiveData();
    // switchMap detaches the previous source when a new request arrives, and it only runs while
    // newsDetail has an active observer.
    this.newsDetail = Transformations.switchMap(this.detailRequest, SwitchDispatcher.NEWS_DETAIL_KIND);
  }
}
