/*
 * Task-list screen: it wires refresh, load-more, item and child-view clicks to TaskListCallback
 * instances and observes the view model's pages, toast and loading LiveData. Row actions come back
 * into the methods here (forwarding, downloading, changing survey type, sending or reverting, and
 * the offline-download notice). Most of them either open a dialog whose callback calls back into
 * this activity, or start a coroutine in the view model's scope whose result is observed on this
 * activity. The view model and the fromLedger flag are created on first use, while binding and
 * adapter are set only in onCreate, so nothing may touch those two before it.
 */
package com.dalverio.survey.ui.components.task.taskList;

import androidx.lifecycle.CoroutineLiveDataKt;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.x_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.survey.adapter.EarNoAdapter;

import app.adapter.BaseListAdapter;

import app.api.BaseActivity;

import kotlinx.coroutines.Dispatchers;

import com.dalverio.base.model.FarmerModel;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.logic.model.bean.AddressBook;
import com.dalverio.survey.logic.model.entity.TaskResponse;
import com.dalverio.survey.ui.components.other.AddressBookActivity;
import com.dalverio.survey.ui.view.dialog.SurveyTypeDialogFragment;
import com.dalverio.survey.ui.view.dialog.TaskListDialog;

import app.binding.TaskListBinding;

import java.util.Map;

import app.calnovex.dao.UserPrefs;

import app.tasklist.actions.AgreeTaskAction;
import app.tasklist.actions.CollectJson;
import app.tasklist.actions.DownloadTaskObserver;
import app.tasklist.actions.RejectTaskAction;
import app.tasklist.actions.SendOrRevertMini;
import app.tasklist.actions.ShowOverViewDialog;
import app.tasklist.actions.ShowTaskListDialog;
import app.tasklist.actions.TaskFilterApplier;
import app.tasklist.actions.TaskListCallback;
import app.tasklist.actions.TaskListViewModel;
import app.tasklist.actions.TransferTaskAction;

import app.util.collections.j_2;

import text.StringConcat;

import app.ui.callback.LikeUtils;

import v8.e_2;

public final class TaskListActivity extends BaseActivity {
   public static final int emptyCode;
   public BaseListAdapter<TaskResponse> adapter;
   public TaskListBinding binding;
   /**
    * Reads the "fromLedger" intent extra once, defaulting to false when absent; onCreate uses it
    * to pick which click listeners the list gets.
    */
   public final kotlin.Lazy fromLedgerLazy;
   /**
    * The ViewModelProvider lookup is deferred to the first getValue because the activity is not
    * yet attached in its constructor; the instance is scoped to this activity and survives
    * configuration changes.
    */
   public final kotlin.Lazy viewModelLazy;

   static {
      emptyCode = 0;
   }

   public TaskListActivity() {
      super();
      // Lazily creates the view model of this screen.
      final class ViewModelInitializer extends j_2 implements sc.a_2 {
         @Override
         public Object b() {
            return new ViewModelProvider(TaskListActivity.this).get(TaskListViewModel.class);
         }

         public ViewModelInitializer() {
            super(0);
         }
      }
      this.viewModelLazy = kotlin.LazyKt.lazy(new ViewModelInitializer());
      // Lazily reads whether the screen was opened from the ledger.
      final class FromLedgerInitializer extends j_2 implements sc.a_2 {
         @Override
         public Object b() {
            return TaskListActivity.this.getIntent().getBooleanExtra("fromLedger", false);
         }

         public FromLedgerInitializer() {
            super(0);
         }
      }
      this.fromLedgerLazy = kotlin.LazyKt.lazy(new FromLedgerInitializer());
   }

   public final TaskListViewModel getViewModel() {
      return (TaskListViewModel)this.viewModelLazy.getValue();
   }

   /**
    * Branches on two e_2.d tests: status against "2", and handler code 1 against the current user
    * code. When both pass, only an error toast is shown. When the status test passes and the
    * handler test fails, the user is asked to accept (AgreeTaskAction) or refuse
    * (RejectTaskAction) the task by its registration number. In every other case the user picks a
    * contact and then confirms a transfer to them.
    */
   public final void forwardTask(TaskResponse response) {
      if (e_2.d(response.getStatus(), "2") && e_2.d(response.getHandlerCode1(), UserPrefs.getCurrentUserCode())) {
         ToastHelper.Companion.showError("\u4efb\u52a1\u8f6c\u4ea4\u4e2d!");
      } else if (e_2.d(response.getStatus(), "2") && !e_2.d(response.getHandlerCode1(), UserPrefs.getCurrentUserCode())) {
         String registNo = response.getRegistNo();
         PopupUtilsKt.showConfirmDialog$default(this, null, "是否同意接收任务?", "同意", "拒绝", false, false, false, false, new RejectTaskAction(this, registNo), null, new AgreeTaskAction(this, registNo), 753);
      } else {
         // Asks for confirmation once a contact has been picked from the address book.
         final class TransferTargetCallback extends j_2 implements sc.l_2 {
            @Override
            public Object h(Object o) {
               AddressBook book = (AddressBook)o;
               TaskListActivity activity = TaskListActivity.this;
               String registNo = response.getRegistNo();
               PopupUtilsKt.showConfirmDialog$default(activity, null, StringConcat.concat("\u8f6c\u4ea4\u4efb\u52a1\u7ed9\uff1a", book.getUserName()), null, null, false, false, false, false, null, null, new TransferTaskAction(activity, registNo, book), 1021);
               return jc.m_2.a;
            }

            public TransferTargetCallback() {
               super(1);
            }
         }
         // The address-book screen reports the pick through this static field, so the callback
         // must be stored before the activity is started; it keeps references to this activity and
         // the response.
         TransferTargetCallback callback = new TransferTargetCallback();
         AddressBookActivity.onContactSelected = callback;
         Intent intent = new Intent(this, AddressBookActivity.class);
         this.startActivity(intent);
      }
   }

   /**
    * silent decides whether the loading state is raised here and is also passed to CollectJson
    * with the row position; the result reaches DownloadTaskObserver through the x_2 instance
    * shared by the coroutine and that observer.
    */
   public final void downloadTask(int position, String registNo, String policyNo, boolean silent) {
      TaskListViewModel viewModel = this.getViewModel();
      if (!silent) {
         viewModel.loadingState.setValue(Boolean.TRUE);
      }

      x_2 liveData = new x_2<>();
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectJson(registNo, silent, position, liveData, policyNo, null));
      liveData.f(this, new DownloadTaskObserver(this, position, registNo, policyNo));
   }

   public final void showSurveyTypeDialog(TaskResponse response, int position) {
      SurveyTypeDialogFragment fragment = new SurveyTypeDialogFragment();
      fragment.onTypeSelected = new SurveyTypeCallback(response, this, position);
      fragment.show(this.getSupportFragmentManager(), "surveyType");
      String checkNatureType = response.getCheckNatureType();
      // A task with no check-nature type preselects "", so the dialog never receives null.
      String selected = checkNatureType == null ? "" : checkNatureType;
      fragment.selectedType.k(selected);
   }

   /**
    * Toggles sending: a sendStatus of exactly 0 builds a send request with sendStatus 1 plus the
    * farmer's name and id; null or any other value builds a revert with only registNo and
    * sendStatus 0. For example, sendStatus 1 yields {registNo, sendStatus=0}.
    */
   public final void sendTaskRequest(TaskResponse response, FarmerModel model) {
      Integer sendStatus = response.getSendStatus();
      Map map;
      if (sendStatus == null || sendStatus.intValue() != 0) {
         kotlin.Pair[] pairs = new kotlin.Pair[2];
         String registNo = response.getRegistNo();
         pairs[0] = new kotlin.Pair<>("registNo", registNo);
         Integer status = 0;
         pairs[1] = new kotlin.Pair<>("sendStatus", status);
         map = kotlin.collections.MapsKt.mapOf(pairs);
      } else {
         String farmerId = "";
         String farmerName;
         // A missing model, name or id each fall back to "" on their own, so a model with a name
         // but no id still sends its name.
         if (model == null || (farmerName = model.getFarmerName()) == null) {
            farmerName = "";
         }

         if (model != null) {
            String modelFarmerId = model.getFarmerId();
            if (modelFarmerId != null) {
               farmerId = modelFarmerId;
            }
         }

         kotlin.Pair[] pairs = new kotlin.Pair[4];
         String registNo = response.getRegistNo();
         pairs[0] = new kotlin.Pair<>("registNo", registNo);
         pairs[1] = new kotlin.Pair<>("farmerName", farmerName);
         pairs[2] = new kotlin.Pair<>("farmerId", farmerId);
         Integer status = 1;
         pairs[3] = new kotlin.Pair<>("sendStatus", status);
         map = kotlin.collections.MapsKt.mapOf(pairs);
      }

      TaskListViewModel viewModel = this.getViewModel();
      // The request runs in a LiveData builder on the IO dispatcher, and its result is observed on
      // this activity by TaskListCallback constructed with 9.
      CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new SendOrRevertMini(viewModel, map, null)).observe(this, new TaskListCallback(this, 9));
   }

   /**
    * Sends the task to the one farmer picked for it; the send request's observer clears the
    * loading state.
    */
   public final void selectFarmer(TaskResponse response, FarmerModel model) {
      this.sendTaskRequest(response, model);
   }

   /**
    * downloaded chooses the button text ("重新下载", download again, versus "确定", OK) and whether
    * OfflineDownloadCallback repeats the download; its inverse is passed as the sixth dialog
    * argument.
    */
   public final void showOfflineDownloadDialog(int position, String registNo, String policyNo, boolean downloaded) {
      String buttonText;
      if (downloaded) {
         buttonText = "重新下载";
      } else {
         buttonText = "确定";
      }

      PopupUtilsKt.showConfirmDialog$default(this, null, LikeUtils.format("案件号为【", registNo, "】的案件已经离线下载成功，该案件在无网络条件下可正常执行查勘任务！"), buttonText, null, !downloaded, false, false, false, new OfflineDownloadCallback(downloaded, this, position, registNo, policyNo), null, null, 1769);
   }

   public final TaskListBinding getBinding() {
      return this.binding;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only result code 1, equal to Activity.RESULT_FIRST_USER, reloads the list; RESULT_OK (-1)
      // and cancellations leave it unchanged.
      if (resultCode == 1) {
         this.getBinding().refreshLayout.autoRefresh();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      TaskListBinding inflated = TaskListBinding.inflate(this.getLayoutInflater());
      this.binding = inflated;
      this.setContentView(this.getBinding().getRootLayout());
      this.adapter = new EarNoAdapter(7, null);
      this.getBinding().taskListRv.setLayoutManager(new LinearLayoutManager(this));
      RecyclerView recyclerView = this.getBinding().taskListRv;
      recyclerView.setAdapter(this.adapter);
      this.adapter.setUseEmpty(true);
      this.adapter.setEmptyView(com.dalverio.survey.R.layout.empty);
      // The filter dialog is built once with TaskFilterApplier, and every right-button click shows
      // that same instance.
      TaskListDialog dialog = new TaskListDialog(this, new TaskFilterApplier(this));
      this.getBinding().taskListToolbar.setOnRightClick(new ShowTaskListDialog(this, dialog));
      this.getBinding().taskListToolbar.setOnRight2Click(new ShowOverViewDialog(this));
      this.getBinding().refreshLayout.setOnRefreshListener(new TaskListCallback(this, 3));
      this.getBinding().refreshLayout.setOnLoadMoreListener(new TaskListCallback(this, 4));
      // Opened from the ledger, rows answer only whole-item clicks (callback 5); otherwise they
      // get callback 6 plus callback 7 for the forwarding, download, survey-type, insured-person
      // change, call and more views.
      if ((Boolean)this.fromLedgerLazy.getValue()) {
         this.adapter.setOnItemClickListener(new TaskListCallback(this, 5));
      } else {
         this.adapter.setOnItemClickListener(new TaskListCallback(this, 6));
         this.adapter.addChildClickViewIds(com.dalverio.survey.R.id.itemTaskForwarding, com.dalverio.survey.R.id.itemTaskDownloadLL, com.dalverio.survey.R.id.itemSurveyTypeLL, com.dalverio.survey.R.id.itemInsurePersonChange, com.dalverio.survey.R.id.insurePersonCall, com.dalverio.survey.R.id.itemMoreLL);
         this.adapter.setOnItemChildClickListener(new TaskListCallback(this, 7));
      }

      // Observers are attached before autoRefresh, so the pages, toast and loading updates from
      // the first load are delivered.
      this.getViewModel().pages.observe(this, new TaskListCallback(this, 0));
      this.getViewModel().toastState.observe(this, new TaskListCallback(this, 1));
      this.getViewModel().loadingState.observe(this, new TaskListCallback(this, 2));
      this.getBinding().refreshLayout.autoRefresh();
   }
}
