/*
 * Builds the LiveData request for one of the view model's switchMap triggers, choosing the request
 * by kind and ignoring the trigger value itself. Every branch reads registNo, so it must be set
 * before any trigger fires. Each branch starts its coroutine on the IO dispatcher and returns the
 * resulting LiveData, which switchMap then exposes in place of the previous one.
 */
package app.tasked;

import kotlinx.coroutines.Dispatchers;

import com.dalverio.survey.logic.model.bean.TaskDetailBean;
import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.logic.model.request.TaskDetailRequest;
import com.dalverio.survey.logic.model.response.PolicyInfoResponse;

import app.api.Networks;

import kotlin.Pair;
import kotlin.Result;

import kotlin.collections.MapsKt;

import app.calnovex.dao.UserPrefs;

import app.repository.async.TaskDetailCoroutine;
import app.repository.async.LocalCollectContinuation;
import app.repository.async.PostHouseHoldDataCoroutine;
import app.repository.async.TaskDetailPostCoroutine;
import request.ApiRequest;

import app.helper.AppHelper;

import v8.Intrinsics;

import java.util.HashMap;

public final class TaskDataSource implements androidx.arch.core.util.Function {
   /**
    * Fixed per instance and matched to the view model's result fields: 0 submitResult, 1
    * taskDetail, 2 damageAddress, 3 collectResult, 4 taskStatus, 5 images, 6 miniImages, and 7 or
    * any unknown value falls to the default branch used by imageResult.
    */
   public final int kind;
   public final TaskedDetailViewModel viewModel;

   public TaskDataSource(TaskedDetailViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object apply(Object trigger) {
      int kind = this.kind;
      // Serves two roles: the substitute JSON when no userInfo string is stored (kind 1), and the
      // policy number sent when none is known (kind 2).
      String fallback = "";
      TaskedDetailViewModel viewModel;
      switch (kind) {
      case 0:
         viewModel = this.viewModel;
         Intrinsics.checkNotNullParameter(viewModel, "this$0");
         Pair[] pairs = new Pair[2];
         pairs[0] = new Pair<>("businessNo", viewModel.getRegistNo());
         pairs[1] = new Pair<>("handlerCode", UserPrefs.getCurrentUserCode());
         HashMap params = MapsKt.hashMapOf(pairs);
         return Networks.fire(Dispatchers.getIO(), new TaskDetailPostCoroutine(params, null));
      case 1:
         viewModel = this.viewModel;
         Intrinsics.checkNotNullParameter(viewModel, "this$0");
         TaskDetailRequest request = new TaskDetailRequest();
         // The handler code comes from the user JSON saved in the "surveySp" preferences; if
         // nothing parses to a User, the handler code is sent as null.
         String userInfo = com.blankj.utilcode.util.Utils.getApp().getSharedPreferences("surveySp", 0)
                 .getString("userInfo", "");
         String json = userInfo != null ? userInfo : fallback;
         Object parsed = new com.google.gson.Gson().fromJson(json, User.class);
         User user = (User) com.google.gson.internal.Primitives.wrap(User.class).cast(parsed);
         request.setHandlerCode(user == null ? null : user.getUserCode());
         request.setRegistNo(viewModel.getRegistNo());
         request.setType("1");
         return Networks.fire(Dispatchers.getIO(), new TaskDetailCoroutine(request, null));
      case 2:
         viewModel = this.viewModel;
         Intrinsics.checkNotNullParameter(viewModel, "this$0");
         // Reads taskDetail's last value, so the policy number is filled in only if the detail has
         // already loaded; if this fires earlier, the request goes out with an empty policy
         // number.
         Result result = viewModel.taskDetail.getValue();
         if (result != null) {
            Object value = jc.g_2.value(result);
            TaskDetailBean bean = (TaskDetailBean) (value instanceof Result.Failure ? null : value);
            if (bean != null) {
               PolicyInfoResponse policy = bean.getPolicy();
               if (policy != null) {
                  String policyNo = policy.getPolicyNo();
                  if (policyNo != null) {
                     fallback = policyNo;
                  }
               }
            }
         }
         return Networks.fire(Dispatchers.getIO(), new PostHouseHoldDataCoroutine(viewModel.getRegistNo(), fallback, null));
      case 3:
         viewModel = this.viewModel;
         Intrinsics.checkNotNullParameter(viewModel, "this$0");
         return Networks.fire(Dispatchers.getIO(), new LocalCollectContinuation(viewModel.getRegistNo(), null));
      case 4:
         viewModel = this.viewModel;
         Intrinsics.checkNotNullParameter(viewModel, "this$0");
         // Task status goes through AppHelper.createLiveData with the view model itself, rather
         // than through Networks.fire.
         return AppHelper.createLiveData(Dispatchers.getIO(), 0L, new PostTaskStatusCoroutine(viewModel, null), 2);
      case 5:
         viewModel = this.viewModel;
         Intrinsics.checkNotNullParameter(viewModel, "this$0");
         // Kinds 5, 6 and the default build the same ApiRequest and differ only in the third
         // argument: "01", "05" or "99".
         return Networks.fire(Dispatchers.getIO(), new ApiRequest("-1", 8, "01", viewModel.getRegistNo(), null));
      case 6:
         viewModel = this.viewModel;
         Intrinsics.checkNotNullParameter(viewModel, "this$0");
         return Networks.fire(Dispatchers.getIO(), new ApiRequest("-1", 8, "05", viewModel.getRegistNo(), null));
      default:
         viewModel = this.viewModel;
         Intrinsics.checkNotNullParameter(viewModel, "this$0");
         return Networks.fire(Dispatchers.getIO(), new ApiRequest("-1", 8, "99", viewModel.getRegistNo(), null));
      }
   }
}
