/*
 * Handles refresh and results on the image-share screen. As a refresh listener, c runs
 * LoadImagesBlock with the search ViewModel in a liveData on the IO dispatcher and observes it
 * with a kind-1 observer. As an Observer, onChanged acts by kind: 1 fills the adapter and ends
 * refresh and load-more; 2 closes the dialog and starts a new refresh on true; any other kind
 * closes the dialog and toasts the share outcome.
 */
package imageshare;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.Observer;

import app.api.BaseActivity;
import kotlinx.coroutines.Dispatchers;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.imageshare.ImageShareActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public final class ImageShareObserver implements zb.f_2, Observer {
  // 1: image list loaded, 2: boolean result, otherwise: share result
  public final int kind;
  public final ImageShareActivity activity;

  public ImageShareObserver(ImageShareActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void c(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
    ImageShareActivity activity = this.activity;
    ImageSearchViewModel viewModel = activity.getViewModel();
    // A new liveData is built on every refresh and observed with the activity as lifecycle owner,
    // so its result reaches onChanged only while the activity is active.
    CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, (kotlin.jvm.functions.Function2) new LoadImagesBlock(viewModel, null))
        .observe(activity, new ImageShareObserver(activity, 1));
  }

  @Override
  public void onChanged(Object value) {
    switch (this.kind) {
      case 1: {
        ImageShareActivity activity = this.activity;
        List list = (List) value;
        activity.adapter.setNewInstance(list);
        ((SmartRefreshLayout) activity.getBinding().refreshLayout).finishRefresh();
        ((SmartRefreshLayout) activity.getBinding().refreshLayout).finishLoadMore();
        return;
      }
      case 2: {
        ImageShareActivity activity = this.activity;
        Boolean success = (Boolean) value;
        activity.dismissDialog();
        // On false the dialog is still closed, but no refresh is started.
        if (success) {
          ((SmartRefreshLayout) activity.getBinding().refreshLayout).autoRefresh();
        }
        return;
      }
      default: {
        BaseActivity activity = this.activity;
        kotlin.Result result = (kotlin.Result) value;
        activity.dismissDialog();
        Object outcome = jc.g_2.value(result);
        if (outcome instanceof kotlin.Result.Failure) {
          ToastHelper.ToastMessenger messenger = ToastHelper.Companion;
          Throwable error = jc.g_2.a(outcome);
          String message;
          // A failure with no throwable or no message shows an empty error toast; a success shows
          // a fixed message instead.
          if (error == null || (message = error.getMessage()) == null) {
            message = "";
          }
          messenger.showError(message);
        } else {
          ToastHelper.Companion.showError("分享成功");
        }
        return;
      }
    }
  }
}
