/*
 * One class serves PatrolDetailActivity as a LiveData observer and as the item-click listener for
 * its pigpen list. The type fixed at construction picks the observer behaviour. Types 0 and 5
 * close the screen, and types 1 and 2 toggle the farm message and last-sync views. Type 4 opens or
 * reports the downloaded patrol file. Every other type handles a submit result. Item clicks
 * register a refresh callback in PigpenCallbackHolder and then start HogHouseActivity for the
 * tapped pigpen.
 */
package app.patrol;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.patrol.model.CheckFarmPigpen;
import com.dalverio.patrol.ui.HogHouseActivity;
import com.dalverio.patrol.ui.PatrolDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Date;
import java.util.Objects;

import androidx.lifecycle.Observer;
import app.helper.AppHelper;
import util.SpUtils;

public final class PatrolDetailListener implements Observer, OnItemClickListener {
   // Selects which observer behaviour this instance provides
   public final int type;
   public final PatrolDetailActivity activity;

   @Override
   public void onChanged(Object value) {
      PatrolDetailActivity activity;
      switch(this.type) {
      case 0:
         activity = this.activity;
         activity.dismissDialog();
         activity.finish();
         return;
      case 1: {
         activity = this.activity;
         Boolean visible = (Boolean) value;
         LinearLayout farmMsgLayout = (LinearLayout) activity.getBinding().farmMsgLayout;
         byte visibility;
         // Unboxing throws if the LiveData emits null; 0 is View.VISIBLE and 8 is View.GONE.
         if (visible) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         farmMsgLayout.setVisibility(visibility);
         return;
      }
      case 2: {
         activity = this.activity;
         Boolean visible = (Boolean) value;
         TextView patrolSyncLast = (TextView) activity.getBinding().patrolSyncLast;
         byte visibility;
         if (visible) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         patrolSyncLast.setVisibility(visibility);
         return;
      }
      case 4: {
         activity = this.activity;
         kotlin.Result result = (kotlin.Result) value;
         activity.dismissDialog();
         // A Failure value means the download failed; anything else opens the local patrol file
         // for this patrol id.
         Object outcome = jc.g_2.value(result);
         if (!(outcome instanceof kotlin.Result.Failure)) {
            AppHelper.openFile(SurveyFilePaths.getPatrolFile(activity.getViewModel().getPatrolId()));
         } else {
            ToastHelper.Companion toast = ToastHelper.Companion;
            Throwable error = jc.g_2.a(outcome);
            String message;
            // Falls back to a fixed message when there is no throwable or it carries no message.
            if (error == null || (message = error.getMessage()) == null) {
               message = "下载巡检PDF文件失败!";
            }

            toast.showError(message);
         }
         return;
      }
      case 5:
         activity = this.activity;
         activity.dismissDialog();
         activity.finish();
         return;
      case 3:
      case 6:
      // Types 3 and 6 and any unlisted value all treat the emission as a submit Result.
      default: {
         activity = this.activity;
         kotlin.Result result = (kotlin.Result) value;
         activity.dismissDialog();
         if (!(jc.g_2.value(result) instanceof kotlin.Result.Failure)) {
            ToastHelper.Companion.showError("巡检数据提交成功！");
            // On success the saved entry is keyed by the user code from the userSP store, or an
            // empty string if it is absent, followed by the farm id. For example, user code "u1"
            // and farm id 7 give "u17", and that entry in the patrol store is overwritten with an
            // empty string.
            String farmId = String.valueOf(activity.getViewModel().getFarm().getId());
            SpUtils patrolSp = SpUtils.getInstance("patrol");
            SpUtils userSp = SpUtils.getInstance("userSP");
            String userCode = userSp.getString("user_code");
            String key = userCode;
            if (userCode == null) {
               key = "";
            }

            key = key + farmId;
            // String concatenation always yields a non-null string, so this check cannot fire.
            Objects.requireNonNull(key, "Argument 'key' of type String (#0 out of 2, zero-based) is marked by @androidx.annotation.NonNull but got null for it");
            patrolSp.put(key, "", false);
            activity.finish();
         } else {
            // On failure the check time is reset to now in yyyy-MM-dd HH:mm:ss format, the error
            // is toasted, and the activity is not finished.
            activity.getViewModel().getCheckFarmData().setCheckTime(CommonUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
            ToastHelper.Companion toast = ToastHelper.Companion;
            Throwable error = jc.g_2.a(jc.g_2.value(result));
            String message;
            if (error == null || (message = error.getMessage()) == null) {
               message = "巡检数据提交失败！";
            }

            toast.showError(message);
         }
         return;
      }
      }
   }

   @Override
   public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
      PatrolDetailActivity activity = this.activity;
      CheckFarmPigpen pigpen = (CheckFarmPigpen) activity.getAdapter().getData().get(position);
      // Clears the image list on the adapter's own pigpen object before that object goes into the
      // Intent extra.
      pigpen.setPigpenImgs(null);
      // A pigpen not entered in this task opens only in modify mode; otherwise an error toast is
      // shown and nothing starts.
      if (!pigpen.isInput() && !activity.isModify()) {
         ToastHelper.Companion.showError("该猪舍在本次任务中没有巡检!");
      } else {
         boolean modify = activity.isModify();
         PatrolDetailRefresher refresher = new PatrolDetailRefresher(activity);
         // The static holder must hold the refresher before HogHouseActivity starts; it replaces
         // any earlier callback.
         PigpenCallbackHolder.pigpenCallback = refresher;
         Intent intent = new Intent(activity, HogHouseActivity.class);
         intent.putExtra("modify", modify);
         intent.putExtra("checkFarmPigpen", pigpen);
         activity.startActivity(intent);
      }
   }

   public PatrolDetailListener(PatrolDetailActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }
}
