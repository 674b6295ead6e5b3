/*
 * Builds the personal "me" screen. On first resume it shows the user name and department from
 * UserPrefs, then sends clicks on thirteen views through one throttled handler. That handler
 * compares the clicked view with each binding field and opens the matching screen, dialog or web
 * board. The binding is read lazily from the fragment's root view, so every getBinding() call must
 * come after that view exists. A block passed to runOnResume fills in the app's network traffic
 * and the round avatar. Account switching checks for screen sharing and open video activities
 * before it asks for confirmation.
 */
package com.dalverio.survey.ui.components.main;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.BaseFragment;
import com.dalverio.base.activity.WebViewActivity;
import com.dalverio.base.service.TRTCShareScreenService;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.ImageTransform;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.base.utils.LifecycleUtilsKt;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.video.BaseTRTCVideoActivity;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.ui.components.feedback.FeedBackActivity;
import com.dalverio.survey.ui.components.issue.IssueHomeActivity;
import com.dalverio.survey.ui.components.other.AboutUsActivity;
import com.dalverio.survey.ui.components.other.ClearCacheManagerActivity;
import com.dalverio.survey.ui.components.other.MinePromotionActivity;
import com.dalverio.survey.ui.components.other.OfflineDataManagerActivity;
import com.dalverio.survey.ui.components.other.UserInfoActivity;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.a_2;
import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.u_2;

import app.viewmodel.MainViewModel;

import app.calnovex.dao.UserPrefs;

import app.runtime.JsonUtils;
import app.runtime.PrefsUtils;

import app.survey.adapter.StringChecker;

import app.ui2.TextViewHelper;

import app.binding.FragmentMeBinding;

import app.util.ActivityLauncher;
import app.util.e_2;

import com.blankj.utilcode.util.SPUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 */
public final class MeFragment extends BaseFragment {

  /**
   * Scoped to the host activity through requireActivity(), so this fragment shares one
   * MainViewModel with anything else that uses that activity's store. The first access throws if
   * the fragment is not attached.
   */
  public final kotlin.Lazy viewModel = kotlin.LazyKt.lazy(new sc.a_2() {
    @Override
    public Object b() {
      ViewModelProvider viewModelProvider = new ViewModelProvider(MeFragment.this.requireActivity());
      MainViewModel result = viewModelProvider.get(MainViewModel.class);
      return result;
    }
  });

  /**
   * Computed on the first getBinding() call and cached after that. requireView() throws
   * IllegalStateException if the view has not been created yet, so that first call must come after
   * the view is inflated.
   */
  public final kotlin.Lazy binding = kotlin.LazyKt.lazy(new sc.a_2() {
    @Override
    public Object b() {
      View rootView = MeFragment.this.requireView();
      // id is set before every check, so when a null check breaks out of the block, id still holds
      // the id of the view that failed. It starts at IvChangeAccount to cover the first check.
      int id = R.id.IvChangeAccount;
      // Each required child is looked up in turn; the first missing one is reported by its resource name
      missingView:
      {
        ImageView ivChangeAccount = (ImageView) e_2.h(rootView, R.id.IvChangeAccount);
        if (ivChangeAccount == null) {
          break missingView;
        }
        id = R.id.btnAboutUs;
        TextView btnAboutUs = (TextView) e_2.h(rootView, R.id.btnAboutUs);
        if (btnAboutUs == null) {
          break missingView;
        }
        id = R.id.btnClearData;
        TextView btnClearData = (TextView) e_2.h(rootView, R.id.btnClearData);
        if (btnClearData == null) {
          break missingView;
        }
        id = R.id.btnErweima;
        TextView btnErweima = (TextView) e_2.h(rootView, R.id.btnErweima);
        if (btnErweima == null) {
          break missingView;
        }
        id = R.id.btnFeedback;
        TextView btnFeedback = (TextView) e_2.h(rootView, R.id.btnFeedback);
        if (btnFeedback == null) {
          break missingView;
        }
        id = R.id.btnMyPerformance;
        TextView btnMyPerformance = (TextView) e_2.h(rootView, R.id.btnMyPerformance);
        if (btnMyPerformance == null) {
          break missingView;
        }
        id = R.id.btnOfflineData;
        TextView btnOfflineData = (TextView) e_2.h(rootView, R.id.btnOfflineData);
        if (btnOfflineData == null) {
          break missingView;
        }
        id = R.id.btnUnReg;
        TextView btnUnReg = (TextView) e_2.h(rootView, R.id.btnUnReg);
        if (btnUnReg == null) {
          break missingView;
        }
        id = R.id.btnUploadLog;
        TextView btnUploadLog = (TextView) e_2.h(rootView, R.id.btnUploadLog);
        if (btnUploadLog == null) {
          break missingView;
        }
        id = R.id.btnUseGuid;
        TextView btnUseGuid = (TextView) e_2.h(rootView, R.id.btnUseGuid);
        if (btnUseGuid == null) {
          break missingView;
        }
        id = R.id.btnUseTraffic;
        TextView btnUseTraffic = (TextView) e_2.h(rootView, R.id.btnUseTraffic);
        if (btnUseTraffic == null) {
          break missingView;
        }
        id = R.id.btnUserInfo;
        TextView btnUserInfo = (TextView) e_2.h(rootView, R.id.btnUserInfo);
        if (btnUserInfo == null) {
          break missingView;
        }
        id = R.id.imgUserPicture;
        ImageView imgUserPicture = (ImageView) e_2.h(rootView, R.id.imgUserPicture);
        if (imgUserPicture == null) {
          break missingView;
        }
        id = R.id.meFunctionLayout1;
        LinearLayoutCompat meFunctionLayout1 = (LinearLayoutCompat) e_2.h(rootView, R.id.meFunctionLayout1);
        if (meFunctionLayout1 == null) {
          break missingView;
        }
        id = R.id.meFunctionLayout2;
        LinearLayoutCompat meFunctionLayout2 = (LinearLayoutCompat) e_2.h(rootView, R.id.meFunctionLayout2);
        if (meFunctionLayout2 == null) {
          break missingView;
        }
        id = R.id.meFunctionLayout3;
        LinearLayoutCompat meFunctionLayout3 = (LinearLayoutCompat) e_2.h(rootView, R.id.meFunctionLayout3);
        if (meFunctionLayout3 == null) {
          break missingView;
        }
        id = R.id.meGradeLayout;
        LinearLayoutCompat meGradeLayout = (LinearLayoutCompat) e_2.h(rootView, R.id.meGradeLayout);
        if (meGradeLayout == null) {
          break missingView;
        }
        id = R.id.meHeaderLayout;
        LinearLayoutCompat meHeaderLayout = (LinearLayoutCompat) e_2.h(rootView, R.id.meHeaderLayout);
        if (meHeaderLayout == null) {
          break missingView;
        }
        id = R.id.tvUserComCode;
        TextView tvUserComCode = (TextView) e_2.h(rootView, R.id.tvUserComCode);
        if (tvUserComCode == null) {
          break missingView;
        }
        id = R.id.tvUserName;
        TextView tvUserName = (TextView) e_2.h(rootView, R.id.tvUserName);
        if (tvUserName == null) {
          break missingView;
        }
        id = R.id.tvUserTraffic;
        TextView tvUserTraffic = (TextView) e_2.h(rootView, R.id.tvUserTraffic);
        if (tvUserTraffic == null) {
          break missingView;
        }
        // Reached only when all twenty-one child checks passed. The root itself is cast to
        // ScrollView, so a layout with a different root type fails here with ClassCastException.
        return new FragmentMeBinding((ScrollView) rootView, ivChangeAccount, btnAboutUs,
                btnClearData, btnErweima, btnFeedback, btnMyPerformance, btnOfflineData,
                btnUnReg, btnUploadLog, btnUseGuid, btnUseTraffic, btnUserInfo,
                imgUserPicture, meFunctionLayout1, meFunctionLayout2, meFunctionLayout3,
                meGradeLayout, meHeaderLayout, tvUserComCode, tvUserName,
                tvUserTraffic);
      }
      // Example: if btnUnReg is absent, id equals R.id.btnUnReg at this point, and the exception
      // message ends with that id's full resource name from getResourceName.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
  });

  public MeFragment() {
    super(R.layout.fragment_me);
  }

  @Override
  public void onFirstResume() {
    User user = UserPrefs.getCurrentUser();
    String userName;
    // A missing user and a null user name both fall back to an empty string, so the TextView never
    // receives null.
    if (user == null || (userName = user.getUserName()) == null) {
      userName = "";
    }
    getBinding().tvUserName.setText(userName);
    String deptName = "";
    // The current user is fetched again for the department, with the same empty-string fallback
    // when the user or its department name is null.
    User deptUser = UserPrefs.getCurrentUser();
    if (deptUser != null) {
      String currentDeptName = deptUser.getDeptName();
      if (currentDeptName != null) {
        deptName = currentDeptName;
      }
    }
    getBinding().tvUserComCode.setText(deptName);

    // The order here does not affect dispatch, because the handler below finds the clicked view by
    // equality against each binding field, not by its position in this array.
    View[] clickableViews = new View[] {
            getBinding().imgUserPicture,
            getBinding().IvChangeAccount,
            getBinding().btnErweima,
            getBinding().btnMyPerformance,
            getBinding().btnUserInfo,
            getBinding().btnAboutUs,
            getBinding().btnUseTraffic,
            getBinding().btnOfflineData,
            getBinding().btnClearData,
            getBinding().btnUseGuid,
            getBinding().btnUploadLog,
            getBinding().btnFeedback,
            getBinding().btnUnReg,
    };
    // All thirteen views share this one callback. The chain of Objects.equals checks picks the
    // branch, and btnUseTraffic matches a branch that does nothing before reaching the final Unit
    // return.
    ViewUtilsKt.bindThrottledClicks(f_2.p(clickableViews), 0L, new sc.l_2() {
      @Override
      public Object h(Object object) {
        View clickedView = (View) object;

        if (Objects.equals(clickedView, getBinding().imgUserPicture)) {
          Context context = getBinding().imgUserPicture.getContext();
          PopupUtilsKt.showImageViewer(
                  context,
                  getBinding().imgUserPicture,
                  0,
                  f_2.d(new Object[] { UserPrefs.getCurrentUserPicUrl() }),
                  false,
                  false,
                  0,
                  0,
                  0,
                  false,
                  null,
                  1016
          );
        } else if (Objects.equals(clickedView, getBinding().IvChangeAccount)) {
          // Switching is refused while TRTCShareScreenService is running. The toast asks the user
          // to end screen sharing before switching accounts.
          if (ServiceUtils.isServiceRunning(TRTCShareScreenService.class)) {
            ToastHelper.Companion.showError("请先结束同屏后，再切换账户！");
          } else {
            // The loop stops at the first BaseTRTCVideoActivity in the list returned by u_2.d(). A
            // single such activity is enough to block the switch, with a toast asking the user to
            // end the video meeting first.
            List<Activity> activityList = u_2.d();
            boolean isVisitorCallActivity = false;

            //遍历Activity集合
            Iterator<Activity> activityIterator = activityList.iterator();
            while(activityIterator.hasNext()) {
              Activity activity = activityIterator.next();
              if (activity instanceof BaseTRTCVideoActivity) {
                isVisitorCallActivity = true;
                break;
              }
            }

            if (isVisitorCallActivity) {
              ToastHelper.Companion.showError("请先结束视频会议后，再切换账户！");
            } else {
              //遍历Activity集合
              {
                // A second scan over a newly fetched list applies the same BaseTRTCVideoActivity
                // test and has its own toast about ending the video call.
                Iterator<Activity> secondIterator = u_2.d().iterator();
                while(secondIterator.hasNext()) {
                  Activity activity = secondIterator.next();
                  if (activity instanceof BaseTRTCVideoActivity) {
                    isVisitorCallActivity = true;
                    break;
                  }
                }
              }

              if (isVisitorCallActivity) {
                ToastHelper.Companion.showError("请先结束视频通过后，再切换账户！");
              } else {
                // When the fragment has no context, no dialog is shown. Otherwise the confirmation
                // dialog, titled "switch account", receives a LogoutTask that holds this fragment.
                Context context = MeFragment.this.getContext();
                if (context != null) {
                  PopupUtilsKt.showConfirmDialog(
                          context,
                          null,
                          "确认要切换账户吗?",
                          "切换账户",
                          null,
                          false,
                          false,
                          false,
                          false,
                          null,
                          null,
                          new LogoutTask(MeFragment.this),
                          1017
                  );
                }
              }
            }
          }
        } else if (Objects.equals(clickedView, getBinding().btnErweima)) {
          // The explicit ComponentName for MinePromotionActivity takes its package name from the
          // context returned by a_2.e(). That context and the intent are then passed to a_2.g.
          Context appContext = a_2.e();
          String packageName = appContext.getPackageName();
          String className = MinePromotionActivity.class.getName();
          Intent intent = new Intent();
          intent.setComponent(new ComponentName(packageName, className));
          a_2.g(intent, appContext, null);

        } else if (Objects.equals(clickedView, getBinding().btnMyPerformance)) {
          // The stored user is read as JSON from the "surveySp" preferences under "userInfo". A
          // null string becomes an empty one before parsing, and if parsing yields null the click
          // does nothing.
          String userInfoJson = PrefsUtils.getString(
                  "surveySp",
                  0,
                  "userInfo",
                  ""
          );
          Object userDto = JsonUtils.fromJson(
                  userInfoJson != null ? userInfoJson : "",
                  User.class
          );
          User userEntity = (User) userDto;
          if (userEntity != null) {
            // Access is denied with a toast when messagePermit is "2", or when StringChecker.check
            // with the "userSP" and "survey_helper" arguments returns true.
            if (Objects.equals(
                    userEntity.getMessagePermit(),
                    "2"
            ) || StringChecker.check(
                    "userSP",
                    "survey_helper",
                    null,
                    1,
                    "1"
            )) {
              ToastHelper.Companion.showError("您没有查看数据看板的权限！");

            } else {
              // Permit "1" selects the manage board and its title. Any other allowed value,
              // including null, selects the personal board. Example: permit "1" with userCode "U7"
              // gives the base address followed by "manageBord?userCode=U7&userName=".
              String boardType = Objects.equals(
                      userEntity.getMessagePermit(),
                      "1"
              ) ? "manage" : "person";
              String boardTitle = Objects.equals(
                      userEntity.getMessagePermit(),
                      "1"
              ) ? "管理看板" : "个人看板";
              // The base address depends on CommonUtils.isRelease(), so release and non-release
              // builds open different hosts.
              String baseUrl = CommonUtils.isRelease() ? "https://prod.example:9000/weatherbigdata/index.html#/" : "https://test.example:8081/weatherbigdata/index.html#/";
              StringBuilder sb = new StringBuilder();
              sb.append(baseUrl);
              // Values are appended exactly as the User getters return them, so a null getter
              // result appears in the query as the text "null".
              sb.append(boardType).append("Bord?").append("userCode=").append(userEntity.getUserCode()).append("&userName=").append(userEntity.getUserName());
              sb.append("&deptCode=").append(userEntity.getDeptCode()).append("&deptName=").append(userEntity.getDeptName());
              sb.append("&header=").append(userEntity.getPicUrl());
              String url = sb.toString();
              CommonUtils.logInfo(url, "bord");
              WebViewActivity.Companion webViewStarter = WebViewActivity.Companion;
              // requireContext throws if the fragment is detached, unlike the getContext null
              // checks that guard the dialog branches.
              Context context = MeFragment.this.requireContext();
              webViewStarter.start(context, url, boardTitle);
            }
          }
        } else if (Objects.equals(clickedView, getBinding().btnUserInfo)) {
          // This branch returns Unit itself, with the same result as falling through to the final
          // return.
          Intent intent = new Intent(MeFragment.this.getContext(), UserInfoActivity.class);
          MeFragment.this.startActivity(intent);
          return jc.m_2.a;
        } else if (Objects.equals(clickedView, getBinding().btnUnReg)) {
          Context context = MeFragment.this.getContext();
          if (context != null) {
            // The sign-out confirmation has the same shape as the account-switch dialog. It
            // receives a ClearSessionTask and runs no screen-share or video checks first.
            PopupUtilsKt.showConfirmDialog(
                    context,
                    null,
                    "确认要注销系统吗?",
                    "注销系统",
                    null,
                    false,
                    false,
                    false,
                    false,
                    null,
                    null,
                    new ClearSessionTask(MeFragment.this),
                    1017
            );
          }
        } else if (Objects.equals(clickedView, getBinding().btnClearData)) {
          Context context = MeFragment.this.getContext();
          if (context != null) {
            ActivityLauncher.launchActivity(context, "<this>", context, ClearCacheManagerActivity.class);
          }
        } else if (Objects.equals(clickedView, getBinding().btnUseTraffic)) {

        } else if (Objects.equals(clickedView, getBinding().btnUseGuid)) {
          Intent intent = new Intent(MeFragment.this.getContext(), IssueHomeActivity.class);
          MeFragment.this.startActivity(intent);

        } else if (Objects.equals(clickedView, getBinding().btnAboutUs)) {
          Intent intent = new Intent(MeFragment.this.getContext(), AboutUsActivity.class);
          MeFragment.this.startActivity(intent);

        } else if (Objects.equals(clickedView, getBinding().btnOfflineData)) {
          Intent intent = new Intent(
                  MeFragment.this.getContext(),
                  OfflineDataManagerActivity.class
          );
          MeFragment.this.startActivity(intent);
        } else if (Objects.equals(clickedView, getBinding().btnFeedback)) {
          Intent intent = new Intent(MeFragment.this.getContext(), FeedBackActivity.class);
          MeFragment.this.startActivity(intent);

        } else if (Objects.equals(clickedView, getBinding().btnUploadLog)) {
          Context context = MeFragment.this.getContext();
          if (context != null) {
            // The picker starts from several CommonUtils.dateFromNow results and reports the
            // chosen range to a MeDateSelectedListener bound to this fragment. Nothing opens when
            // the fragment has no context.
            ViewUtilsKt.showTimeRangePickerDefault(
                    context,
                    CommonUtils.dateFromNow(0, 0, 0, 7),
                    CommonUtils.dateFromNow(-1, 0, 0, 6),
                    CommonUtils.dateFromNow(0, 0, 0, 7),
                    null,
                    new MeDateSelectedListener(MeFragment.this),
                    8
            );
          }
        }

        return jc.m_2.a;
      }
    }, 1);

    Lifecycle lifecycle = getLifecycle();
    // The traffic label and avatar are set from this block, which is passed to
    // LifecycleUtilsKt.runOnResume with this fragment's lifecycle rather than run inline.
    LifecycleUtilsKt.runOnResume(lifecycle, new sc.a_2() {
      @Override
      public Object b() {
        // Sums the bytes received and sent by this app's UID, then divides by 1048576 (1024 ×
        // 1024) to get megabytes. Example: 2,097,152 received plus 1,048,576 sent gives 3.0, shown
        // as "3.00" followed by "MB".
        int uid = android.os.Process.myUid();
        long rxBytes = TrafficStats.getUidRxBytes(uid);
        float actualDataUsage = (float) (TrafficStats.getUidTxBytes(uid) + rxBytes) / 1048576;
         // The label is written only for a positive total. TrafficStats returns UNSUPPORTED (-1)
         // for each counter where statistics are unavailable, which makes the sum negative. A zero
         // total also leaves the existing text in place.
         if(actualDataUsage > 0) {
          // String.format without a Locale uses the default locale, so the decimal separator may
          // be a comma.
          String userTraffic = String.format("%.2f", actualDataUsage);
          TextViewHelper.setConcatText(userTraffic, "MB", getBinding().tvUserTraffic);
         }

        ImageView imgUserPicture = getBinding().imgUserPicture;
        // The avatar loads from the current user's picture URL with a circle crop. The name stored
        // under "user_name" in the "userSP" preferences is passed along, with null replaced by an
        // empty string.
        String imgUrl = UserPrefs.getCurrentUserPicUrl();
        ImageTransform[] transforms = new ImageTransform[]{ImageTransform.CircleCrop};
        String savedName = SPUtils.getInstance("userSP").getString("user_name");
        String userName = savedName == null ? "" : savedName;

        ImageUtils.loadImageWithPlaceholder(
                imgUserPicture,
                imgUrl,
                transforms,
                0,
                0,
                0,
                0,
                0,
                0,
                70.0F,
                userName,
                false,
                1276
        );

        return jc.m_2.a;
      }
    });

  }

  /**
   * Each call goes through the lazy field: the first call runs all the view checks, and later
   * calls return the cached binding.
   */
  public final FragmentMeBinding getBinding() {
    return (FragmentMeBinding) this.binding.getValue();
  }

}
