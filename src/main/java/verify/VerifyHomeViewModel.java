/*
 * Serves the verify home list. It opens the verify and verify-detail DAOs, keeps the two x_2
 * holders typed for RefreshState and List<Verify>, and builds the first request from the user
 * saved in preferences. updateOfflineStatus marks each passed Verify as offline when detail rows
 * exist for its ID, then launches a VerifyDetailLoadCoroutine for it.
 */
package verify;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.RefreshState;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.logic.model.entity.Verify;
import com.dalverio.survey.logic.model.request.VerifyHomeRequest;

import androidx.lifecycle.ViewModelKt;
import app.calnovex.dao.VerifyDao;
import app.calnovex.dao.VerifyDetailDao;
import app.runtime.JsonUtils;
import app.runtime.PrefsUtils;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import com.google.gson.internal.Primitives;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VerifyHomeViewModel extends androidx.lifecycle.ViewModel {
   public final VerifyDao verifyDao;
   public final VerifyDetailDao verifyDetailDao;
   public final androidx.lifecycle.x_2<RefreshState> statusLiveData;
   public final androidx.lifecycle.x_2<List<Verify>> verifyListLiveData;
   public final List<Verify> verifyList;
   public final VerifyHomeRequest request;
   /**
    * Starts at 1, and nothing in this class changes it.
    */
   public int pageIndex = 1;

   public VerifyHomeViewModel() {
      AppDatabase.Companion companion = AppDatabase.Companion;
      this.verifyDao = companion.getDatabase().verifyDao();
      this.verifyDetailDao = companion.getDatabase().verifyDetailDao();
      this.statusLiveData = new androidx.lifecycle.x_2<>();
      this.verifyListLiveData = new androidx.lifecycle.x_2<>();
      this.verifyList = new ArrayList<>();
      // Reads the stored user JSON. A null result is replaced by an empty string before parsing.
      String userInfo = PrefsUtils.getString("surveySp", 0, "userInfo", "");
      Object userObject = JsonUtils.fromJson(userInfo != null ? userInfo : "", User.class);
      User user = (User) Primitives.wrap(User.class).cast(userObject);
      // Construction throws if the parsed user is null, so a stored user must exist before this
      // ViewModel is created.
      Intrinsics.checkNotNull(user);
      String userCode = user.getUserCode();
      String startDate = CommonUtils.formatDateDefault(CommonUtils.dateFromNow(0, -1, 0, 5), null, 1);
      String endDate = CommonUtils.formatDateDefault(CommonUtils.dateFromNow(0, 0, 0, 7), null, 1);
      this.request = new VerifyHomeRequest(userCode, 1, startDate, endDate, "", "", "", "", true, "desc", "", 10);
   }

   // marks items with locally stored details as offline and starts a background job per item
   public final void updateOfflineStatus(List list) {
      // Delegates to the static form, passing this instance.
      updateOfflineStatus(this, list);
   }

   public static final void updateOfflineStatus(VerifyHomeViewModel viewModel, List list) {
      // When the request status equals "2", the list is left untouched: no offline flags are set
      // and no jobs are launched.
      if (!Intrinsics.areEqual(viewModel.request.getStatus(), "2")) {
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            Verify verify = (Verify)iterator.next();
            boolean offline;
            // Runs one countById query per item; any count above zero marks the item offline.
            if (viewModel.verifyDetailDao.countById(verify.getId()) > 0) {
               offline = true;
            } else {
               offline = false;
            }

            verify.setOffline(offline);
            // Each job runs on Dispatchers.IO within viewModelScope, so clearing the ViewModel
            // cancels it. A list of n items starts n separate jobs.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new VerifyDetailLoadCoroutine(verify, viewModel));
         }

      }
   }
}
