/*
 * Builds and runs a survey form screen. It inflates a layout, looks up each required child view
 * and wraps them in a SurveyFormBinding. It then registers click handlers, check listeners and
 * LiveData observers against two view models: one owned by this fragment and one shared through
 * the host activity. collectCacheBean reads the bound views, the view models' LiveData values and
 * the task detail held by the activity model, checks them in a fixed order and assembles a
 * Survey1CacheBean. onPause calls it in non-strict mode and writes the bean as JSON to a file
 * keyed by the task id. The binding field is assigned in onCreateView, so code that reads it has
 * to run after the view exists.
 */
package com.dalverio.survey.ui.components.task.survey;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.Survey1CacheBean;
import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.blankj.utilcode.util.Utils;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.util.Map;

import app.binding.SurveyFormBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import network.json.GsonProvider;
import app.camera.image.CheckChangeListener;
import app.calnovex.dao.UserPrefs;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Result;
import app.survey.callbacks.AddressViewModel;
import app.survey.callbacks.Survey1AddressBookOpenHandler;
import app.survey.callbacks.Survey1CheckedListener;
import app.survey.callbacks.Survey1ClearImageHandler;
import app.survey.callbacks.Survey1DamageReasonDialogClick;
import app.survey.callbacks.Survey1DateClickHandler;
import app.survey.callbacks.Survey1LiveDataObserver;
import app.survey.callbacks.SurveyViewModel;
import app.util.CommonUtils;

/**
 * Form values are not held in fields of this class; they live in the bound views and in the two
 * view models, and collectCacheBean gathers them from both places on each call.
 */
public final class Survey1Fragment extends Fragment {
   public static final int DEFAULT_VALUE = 0;

   /**
    * Resolves the lazy surveyModel on its first call and returns the same instance after that; the
    * cast matches the type AddressViewModelInit returns.
    */
   public final AddressViewModel getSurveyModel() {return (AddressViewModel) surveyModel.getValue();}

   /**
    * Resolves activityModel on its first call. Its initializer calls requireActivity, so calling
    * this before the fragment is attached throws IllegalStateException instead of returning null.
    */
   public final SurveyViewModel getActivityModel() {return (SurveyViewModel) activityModel.getValue();}

 /**
  * Created on first access and then reused. The ViewModelProvider is built on this fragment, so
  * the AddressViewModel belongs to this fragment and is not shared with sibling fragments.
  */
 public final Lazy surveyModel = LazyKt.lazy(new AddressViewModelInit());
 /**
  * Also created on first access, but its provider is built on the host activity. Every fragment of
  * that activity that asks for SurveyViewModel gets this same instance, and collectCacheBean reads
  * taskDetail, ckxz and sessionType from it.
  */
 public final Lazy activityModel = LazyKt.lazy(new SurveyViewModelInit());
/**
 * Assigned in onCreateView each time the view is created and null until then, so onViewCreated,
 * collectCacheBean and onPause all depend on onCreateView having run first.
 */
public SurveyFormBinding binding;
/**
 * Function0 initializer handed to LazyKt.lazy; super(0) gives the Kotlin Lambda base class an
 * arity of zero parameters.
 */
private final class AddressViewModelInit extends Lambda implements Function0 {
   AddressViewModelInit() {
      super(0);
   }

   /**
    * With the default lazy mode this body runs at most once per Lazy, even if several threads read
    * the value at the same time.
    */
   @Override
   public AddressViewModel invoke() {
      return (AddressViewModel)(new ViewModelProvider(Survey1Fragment.this)).get(AddressViewModel.class);
   }

}

/**
 * Same pattern as AddressViewModelInit, except that the activity is the ViewModelStoreOwner passed
 * to the provider, so the resulting model outlives this fragment's own store.
 */
private final class SurveyViewModelInit extends Lambda implements Function0 {
   SurveyViewModelInit() {
      super(0);
   }

   @Override
   public SurveyViewModel invoke() {
      return (SurveyViewModel)(new ViewModelProvider(Survey1Fragment.this.requireActivity())).get(SurveyViewModel.class);
   }

}

// 收集查勘表单数据，校验失败时提示并返回 null
public final Survey1CacheBean collectCacheBean(boolean isFormVal) {
   // The detached-activity check has to come first. getActivityModel goes through requireActivity,
   // which would throw rather than return null if this method ran while the fragment was detached.
   if (this.getActivity() == null) {
      ToastHelper.Companion.showError("界面出错,请先退出该界面重试");
      return null;
   } else {
      // taskDetail holds a kotlin Result. A null value means nothing has been posted yet, and that
      // ends collection in both strict and non-strict mode.
      Result taskDetailResult = this.getActivityModel().taskDetail.getValue();
      if (taskDetailResult == null) {
         ToastHelper.Companion.showError("数据出错,请先退出该界面重试");
         return null;
      } else {
         Object resultValue = jc.g_2.value(taskDetailResult);
         // The unwrapped value is kept only when it is not a Result.Failure. A failure, like a
         // missing value, ends collection with the same data-error toast.
         TaskDetailResponse tdr = (TaskDetailResponse)(resultValue instanceof Result.Failure ? null : resultValue);
         if (tdr == null) {
            ToastHelper.Companion.showError("数据出错,请先退出该界面重试");
            return null;
         } else {
            // From here on, each check that includes isFormVal blocks only in strict mode. With
            // isFormVal false, an empty field passes through as an empty string, so a partly
            // filled form can still be turned into a bean.
            String ckxzValue = this.getActivityModel().ckxz;
            if (ckxzValue.length() == 0 && isFormVal) {
               ToastHelper.Companion.showError("查勘性质为空");
               return null;
            } else {
               // Codes and names are collected into two buffers in the same loop pass, so position
               // n in one always matches position n in the other.
               StringBuffer lossItemCodeValue = new StringBuffer();
               StringBuffer lossItemNameValue = new StringBuffer();
               // Loss items come from the task detail's code-to-name map, walked in that map's own
               // iteration order. For each key, the checkbox whose tag equals the key is looked up
               // inside rowP; a key without such a checkbox, or with an unchecked one, adds
               // nothing.
               Map<String, String> lossItemMap = tdr.getLossItemMap();
               if (lossItemMap != null) {
                  Iterable<Map.Entry<String, String>> entries = lossItemMap.entrySet();
                  if (entries != null) {
                     for (Map.Entry<String, String> entry : entries) {
                        CheckBox item = (CheckBox)this.binding.rowP.findViewWithTag(entry.getKey());
                        if (item != null && item.isChecked()) {
                           lossItemCodeValue.append(entry.getKey() + ",");
                           lossItemNameValue.append(entry.getValue() + ",");
                        }
                     }
                  }
               }

               // Removes the trailing comma. Example: with entries A to X and B to Y both checked,
               // the buffers hold "A,B," and "X,Y," and end as "A,B" and "X,Y". With nothing
               // checked they stay empty, and the length guard avoids deleteCharAt(-1), which
               // would throw StringIndexOutOfBoundsException.
               if (lossItemCodeValue.length() > 0) {
                  lossItemCodeValue.deleteCharAt(lossItemCodeValue.length() - 1);
               }

               if (lossItemNameValue.length() > 0) {
                  lossItemNameValue.deleteCharAt(lossItemNameValue.length() - 1);
               }

               // Runs after trimming, so a single checked item still gives a non-empty code list;
               // an empty list only blocks when isFormVal is true.
               if (lossItemCodeValue.length() == 0 && isFormVal) {
                  ToastHelper.Companion.showError("请选择受损标的");
                  return null;
               } else {
                  // A null text falls back to "0.0", but an empty field stays empty, and in
                  // non-strict mode that empty string is what gsje receives.
                  CharSequence gsjeValue = this.binding.inputJ.getText();
                  if (gsjeValue == null) {
                     gsjeValue = "0.0";
                  }

                  // The amount is required only when sessionType is something other than "01". For
                  // "01", an empty amount is accepted even in strict mode.
                  if (!"01".equals(this.getActivityModel().sessionType) && gsjeValue.length() == 0 && isFormVal) {
                     ToastHelper.Companion.showError("请输入估损金额");
                     return null;
                  } else {
                     CharSequence cxyyNameValue = this.binding.labelI.getText();
                     if (cxyyNameValue == null) {
                        cxyyNameValue = "";
                     }

                     // The damage reason view carries two values: its visible text is the name and
                     // its tag is the code. A missing tag becomes an empty code, and only the name
                     // is checked for emptiness, so a name without a code still passes.
                     Object cxyyCodeValue = this.binding.labelI.getTag();
                     if (cxyyCodeValue == null) {
                        cxyyCodeValue = "";
                     }

                     if (cxyyNameValue.length() == 0 && isFormVal) {
                        ToastHelper.Companion.showError("请选择出险原因");
                        return null;
                     } else {
                        // ywxz is read from the fragment-owned model's searchText LiveData rather
                        // than from a view, so it reflects whatever was last posted there.
                        String ywxzValue = this.getSurveyModel().searchText.getValue();
                        if (ywxzValue == null) {
                           ywxzValue = "";
                        }

                        if (ywxzValue.length() == 0 && isFormVal) {
                           ToastHelper.Companion.showError("请选择业务性质");
                           return null;
                        } else {
                           // regionCode steers several later branches. "00" requires the reason
                           // text and always stores the check date; "01" requires spzl and, when
                           // sessionType is also "01", requires whh as well.
                           String hdlsRegionCodeValue = this.getSurveyModel().regionCode.getValue();
                           if (hdlsRegionCodeValue == null) {
                              hdlsRegionCodeValue = "";
                           }

                           // Unlike the neighbouring checks, this one does not include isFormVal.
                           // An empty regionCode therefore makes even the non-strict call from
                           // onPause show this toast and return null, and no bean is produced.
                           if (hdlsRegionCodeValue.length() == 0) {
                              ToastHelper.Companion.showError("请选择核定损失意见");
                              return null;
                           } else {
                              CharSequence bxzrfsValue = this.binding.inputL.getText();
                              if (bxzrfsValue == null) {
                                 bxzrfsValue = "";
                              }

                              // The reason text is required only when regionCode is "00"; for any
                              // other code, an empty reason passes and is stored as an empty
                              // string.
                              if ("00".equals(hdlsRegionCodeValue) && bxzrfsValue.length() == 0 && isFormVal) {
                                 ToastHelper.Companion.showError("请输入不属于保险责任原因");
                                 return null;
                              } else {
                                 String whhValue = this.getSurveyModel().detailText.getValue();
                                 if (whhValue == null) {
                                    whhValue = "";
                                 }

                                 // whh is required only when sessionType and regionCode are both
                                 // "01"; otherwise an empty whh is allowed and later takes the
                                 // switch's default branch.
                                 if ("01".equals(this.getActivityModel().sessionType) && "01".equals(hdlsRegionCodeValue) && whhValue.length() == 0 && isFormVal) {
                                    ToastHelper.Companion.showError("请选择无害化处理方式");
                                    return null;
                                 } else if ("99".equals(whhValue) && "01".equals(this.getActivityModel().sessionType) && this.binding.textInput.getText().toString().length() == 0) {
                                    ToastHelper.Companion.showError("请输入其它类型的无害化处理方式");
                                    return null;
                                 } else {
                                    String spzlmcValue = this.getSurveyModel().extraText.getValue();
                                    if (spzlmcValue == null) {
                                       spzlmcValue = "";
                                    }

                                    // spzl, held in extraText, is required whenever regionCode is
                                    // "01", whatever the session type.
                                    if ("01".equals(hdlsRegionCodeValue) && spzlmcValue.length() == 0 && isFormVal) {
                                       ToastHelper.Companion.showError("请选择索赔资料名称");
                                       return null;
                                    } else {
                                       // Every check has passed by this point. The bean is filled
                                       // from the locals above plus values read straight from
                                       // views and the task detail, which are not checked.
                                       Survey1CacheBean cacheBean = new Survey1CacheBean();
                                       cacheBean.setCkxz(ckxzValue);
                                       cacheBean.setLossItemCode(lossItemCodeValue.toString());
                                       cacheBean.setLossItemName(lossItemNameValue.toString());
                                       cacheBean.setCxyy(cxyyNameValue.toString());
                                       cacheBean.setCxyyCode(cxyyCodeValue.toString());
                                       // String.valueOf turns a null from the task detail into the
                                       // text "null" instead of leaving the field null. ssslUnit,
                                       // ckdd and both user fields below are built the same way.
                                       cacheBean.setCxsj(String.valueOf(tdr.getDamageStrDate()));
                                       cacheBean.setYwxz(ywxzValue);
                                       cacheBean.setBxzr(hdlsRegionCodeValue);
                                       cacheBean.setNotBxzrReason(bxzrfsValue.toString());
                                       cacheBean.setWhh(whhValue);
                                       String whhStr;
                                       // whhValue cannot be null here because of the earlier ""
                                       // fallback, and that matters because a switch on a null
                                       // String throws NullPointerException. Codes "01" to "06"
                                       // map to fixed string resources loaded through the
                                       // application context. Any other code, including "99" and
                                       // an empty whh, stores the free text from textInput.
                                       // Example: whh "04" stores the text of R.string.whh4, while
                                       // whh "" stores whatever textInput currently holds.
                                       switch(whhValue) {
                                       case "01":
                                          whhStr = Utils.getApp().getResources().getString(R.string.whh1);
                                          break;
                                       case "02":
                                          whhStr = Utils.getApp().getResources().getString(R.string.whh2);
                                          break;
                                       case "03":
                                          whhStr = Utils.getApp().getResources().getString(R.string.whh3);
                                          break;
                                       case "04":
                                          whhStr = Utils.getApp().getResources().getString(R.string.whh4);
                                          break;
                                       case "05":
                                          whhStr = Utils.getApp().getResources().getString(R.string.whh5);
                                          break;
                                       case "06":
                                          whhStr = Utils.getApp().getResources().getString(R.string.whh6);
                                          break;
                                       default:
                                          whhStr = this.binding.textInput.getText().toString();
                                       }

                                       cacheBean.setWhhStr(whhStr);
                                       // ckjlb, bcsm and sssl are copied from their EditTexts
                                       // without any emptiness check, so they may be empty strings
                                       // even in strict mode.
                                       cacheBean.setCkjlb(this.binding.codeInput.getText().toString());
                                       cacheBean.setBcsm(this.binding.nameInput.getText().toString());
                                       cacheBean.setSpzl(spzlmcValue);
                                       cacheBean.setSsslUnit(String.valueOf(tdr.getLossUnit()));
                                       cacheBean.setSssl(this.binding.inputR.getText().toString());
                                       cacheBean.setCkdd(String.valueOf(tdr.getDamageAddress()));
                                       // The current user is read from preferences twice, and each
                                       // read is null-checked on its own. With no user stored,
                                       // both user1Code and user1Name become the text "null".
                                       User currentUser = UserPrefs.getCurrentUser();
                                       cacheBean.setUser1Code(String.valueOf(currentUser == null ? null : currentUser.getUserCode()));
                                       currentUser = UserPrefs.getCurrentUser();
                                       cacheBean.setUser1Name(String.valueOf(currentUser == null ? null : currentUser.getUserName()));
                                       cacheBean.setGsje(gsjeValue.toString());
                                       // createTime is copied as the fragment-owned model holds
                                       // it; nothing in this method sets or checks it.
                                       cacheBean.setStartTime(this.getSurveyModel().createTime);
                                       // When addressBook holds no value, setUser2Message is not
                                       // called and the bean keeps the default it was constructed
                                       // with.
                                       if (this.getSurveyModel().addressBook.getValue() != null) {
                                          cacheBean.setUser2Message(this.getSurveyModel().addressBook.getValue());
                                       }

                                       // 满足条件时才记录查勘日期
                                       boolean saveCheckDate;
                                       // Trace: regionCode "00" gives true straight away. For any
                                       // other regionCode with sessionType other than "01", the
                                       // date is saved only if extraText is non-empty. With
                                       // sessionType "01", detailText and extraText must both be
                                       // non-empty. Example: regionCode "01", sessionType "01",
                                       // detailText "02" and an empty extraText give false, so no
                                       // check date is stored.
                                       if (!"00".equals(this.getSurveyModel().regionCode.getValue())) {
                                          if (!"01".equals(this.getActivityModel().sessionType)) {
                                             CharSequence selectedSpzl = this.getSurveyModel().extraText.getValue();
                                             saveCheckDate = selectedSpzl != null && selectedSpzl.length() != 0;
                                          } else {
                                             CharSequence selectedWhh = this.getSurveyModel().detailText.getValue();
                                             if (selectedWhh != null && selectedWhh.length() != 0) {
                                                CharSequence selectedSpzl = this.getSurveyModel().extraText.getValue();
                                                saveCheckDate = selectedSpzl != null && selectedSpzl.length() != 0;
                                             } else {
                                                saveCheckDate = false;
                                             }
                                          }
                                       } else {
                                          saveCheckDate = true;
                                       }

                                       // When saveCheckDate is false, setCheckDate is not called
                                       // and the bean keeps its default. When it is true, the date
                                       // is stored as the displayed text of labelS, not parsed.
                                       if (saveCheckDate) {
                                          cacheBean.setCheckDate(this.binding.labelS.getText().toString());
                                       }

                                       return cacheBean;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }
}

/**
 * Each required view is looked up recursively under the inflated root. id is updated just before
 * each lookup, so when any lookup returns null the nested chain falls through with id naming that
 * view. Example: if survey1GsjeLl is absent, id equals R.id.survey1GsjeLl when control reaches the
 * throw below, and the message names that resource.
 */
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
   // attachToRoot is false because the fragment manager adds the returned view to container
   // itself; attaching it here as well would give the view a parent twice.
   View view = inflater.inflate(R.layout.survey1_fragment, container, false);
   int id = R.id.survey1BcsmEt;
   EditText survey1BcsmEt = (EditText)CommonUtils.findViewByIdRecursive(view, R.id.survey1BcsmEt);
   if (survey1BcsmEt != null) {
      id = R.id.survey1CkjlbEt;
      EditText survey1CkjlbEt = (EditText)CommonUtils.findViewByIdRecursive(view, R.id.survey1CkjlbEt);
      if (survey1CkjlbEt != null) {
         id = R.id.survey1CkjlbLl;
         LinearLayout survey1CkjlbLl = (LinearLayout)CommonUtils.findViewByIdRecursive(view, R.id.survey1CkjlbLl);
         if (survey1CkjlbLl != null) {
            id = R.id.survey1CkxzTv;
            TextView survey1CkxzTv = (TextView)CommonUtils.findViewByIdRecursive(view, R.id.survey1CkxzTv);
            if (survey1CkxzTv != null) {
               id = R.id.survey1DamageAddressTv;
               TextView survey1DamageAddressTv = (TextView)CommonUtils.findViewByIdRecursive(view, R.id.survey1DamageAddressTv);
               if (survey1DamageAddressTv != null) {
                  id = R.id.survey1DamageDateLl;
                  LinearLayout survey1DamageDateLl = (LinearLayout)CommonUtils.findViewByIdRecursive(view, R.id.survey1DamageDateLl);
                  if (survey1DamageDateLl != null) {
                     id = R.id.survey1DamageReasonLl;
                     LinearLayout survey1DamageReasonLl = (LinearLayout)CommonUtils.findViewByIdRecursive(view, R.id.survey1DamageReasonLl);
                     if (survey1DamageReasonLl != null) {
                        id = R.id.survey1DamageReasonTv;
                        TextView survey1DamageReasonTv = (TextView)CommonUtils.findViewByIdRecursive(view, R.id.survey1DamageReasonTv);
                        if (survey1DamageReasonTv != null) {
                           id = R.id.survey1GsjeEt;
                           EditText survey1GsjeEt = (EditText)CommonUtils.findViewByIdRecursive(view, R.id.survey1GsjeEt);
                           if (survey1GsjeEt != null) {
                              id = R.id.survey1GsjeLl;
                              LinearLayout survey1GsjeLl = (LinearLayout)CommonUtils.findViewByIdRecursive(view, R.id.survey1GsjeLl);
                              if (survey1GsjeLl != null) {
                                 id = R.id.survey1IsBxzrEt;
                                 EditText survey1IsBxzrEt = (EditText)CommonUtils.findViewByIdRecursive(view, R.id.survey1IsBxzrEt);
                                 if (survey1IsBxzrEt != null) {
                                    id = R.id.survey1IsBxzrRb1;
                                    RadioButton survey1IsBxzrRb1 = (RadioButton)CommonUtils.findViewByIdRecursive(view, R.id.survey1IsBxzrRb1);
                                    if (survey1IsBxzrRb1 != null) {
                                       id = R.id.survey1IsBxzrRb2;
                                       RadioButton survey1IsBxzrRb2 = (RadioButton)CommonUtils.findViewByIdRecursive(view, R.id.survey1IsBxzrRb2);
                                       if (survey1IsBxzrRb2 != null) {
                                          id = R.id.survey1IsBxzrRg;
                                          RadioGroup survey1IsBxzrRg = (RadioGroup)CommonUtils.findViewByIdRecursive(view, R.id.survey1IsBxzrRg);
                                          if (survey1IsBxzrRg != null) {
                                             id = R.id.survey1LossItemLL;
                                             LinearLayout survey1LossItemLL = (LinearLayout)CommonUtils.findViewByIdRecursive(view, R.id.survey1LossItemLL);
                                             if (survey1LossItemLL != null) {
                                                id = R.id.survey1LossUnitTv;
                                                TextView survey1LossUnitTv = (TextView)CommonUtils.findViewByIdRecursive(view, R.id.survey1LossUnitTv);
                                                if (survey1LossUnitTv != null) {
                                                   id = R.id.survey1LossquantityEt;
                                                   EditText survey1LossquantityEt = (EditText)CommonUtils.findViewByIdRecursive(view, R.id.survey1LossquantityEt);
                                                   if (survey1LossquantityEt != null) {
                                                      id = R.id.survey1SurveyDateTv;
                                                      TextView survey1SurveyDateTv = (TextView)CommonUtils.findViewByIdRecursive(view, R.id.survey1SurveyDateTv);
                                                      if (survey1SurveyDateTv != null) {
                                                         id = R.id.survey1User1Tv;
                                                         TextView survey1User1Tv = (TextView)CommonUtils.findViewByIdRecursive(view, R.id.survey1User1Tv);
                                                         if (survey1User1Tv != null) {
                                                            id = R.id.survey1User2Tv;
                                                            TextView survey1User2Tv = (TextView)CommonUtils.findViewByIdRecursive(view, R.id.survey1User2Tv);
                                                            if (survey1User2Tv != null) {
                                                               id = R.id.survey1spzlmcLl;
                                                               LinearLayout survey1spzlmcLl = (LinearLayout)CommonUtils.findViewByIdRecursive(view, R.id.survey1spzlmcLl);
                                                               if (survey1spzlmcLl != null) {
                                                                  id = R.id.survey1spzlmcRb1;
                                                                  RadioButton survey1spzlmcRb1 = (RadioButton)CommonUtils.findViewByIdRecursive(view, R.id.survey1spzlmcRb1);
                                                                  if (survey1spzlmcRb1 != null) {
                                                                     id = R.id.survey1spzlmcRb2;
                                                                     RadioButton survey1spzlmcRb2 = (RadioButton)CommonUtils.findViewByIdRecursive(view, R.id.survey1spzlmcRb2);
                                                                     if (survey1spzlmcRb2 != null) {
                                                                        id = R.id.survey1spzlmcRb3;
                                                                        CheckBox survey1spzlmcRb3 = (CheckBox)CommonUtils.findViewByIdRecursive(view, R.id.survey1spzlmcRb3);
                                                                        if (survey1spzlmcRb3 != null) {
                                                                           id = R.id.survey1spzlmcRg;
                                                                           RadioGroup survey1spzlmcRg = (RadioGroup)CommonUtils.findViewByIdRecursive(view, R.id.survey1spzlmcRg);
                                                                           if (survey1spzlmcRg != null) {
                                                                              id = R.id.survey1whhclfsEt9;
                                                                              EditText survey1whhclfsEt9 = (EditText)CommonUtils.findViewByIdRecursive(view, R.id.survey1whhclfsEt9);
                                                                              if (survey1whhclfsEt9 != null) {
                                                                                 id = R.id.survey1whhclfsLl;
                                                                                 LinearLayout survey1whhclfsLl = (LinearLayout)CommonUtils.findViewByIdRecursive(view, R.id.survey1whhclfsLl);
                                                                                 if (survey1whhclfsLl != null) {
                                                                                    id = R.id.survey1whhclfsRb1;
                                                                                    RadioButton survey1whhclfsRb1 = (RadioButton)CommonUtils.findViewByIdRecursive(view, R.id.survey1whhclfsRb1);
                                                                                    if (survey1whhclfsRb1 != null) {
                                                                                       id = R.id.survey1whhclfsRb2;
                                                                                       RadioButton survey1whhclfsRb2 = (RadioButton)CommonUtils.findViewByIdRecursive(view, R.id.survey1whhclfsRb2);
                                                                                       if (survey1whhclfsRb2 != null) {
                                                                                          id = R.id.survey1whhclfsRb3;
                                                                                          RadioButton survey1whhclfsRb3 = (RadioButton)CommonUtils.findViewByIdRecursive(view, R.id.survey1whhclfsRb3);
                                                                                          if (survey1whhclfsRb3 != null) {
                                                                                             id = R.id.survey1whhclfsRb4;
                                                                                             RadioButton survey1whhclfsRb4 = (RadioButton)CommonUtils.findViewByIdRecursive(view, R.id.survey1whhclfsRb4);
                                                                                             if (survey1whhclfsRb4 != null) {
                                                                                                id = R.id.survey1whhclfsRb5;
                                                                                                RadioButton survey1whhclfsRb5 = (RadioButton)CommonUtils.findViewByIdRecursive(view, R.id.survey1whhclfsRb5);
                                                                                                if (survey1whhclfsRb5 != null) {
                                                                                                   id = R.id.survey1whhclfsRb6;
                                                                                                   RadioButton survey1whhclfsRb6 = (RadioButton)CommonUtils.findViewByIdRecursive(view, R.id.survey1whhclfsRb6);
                                                                                                   if (survey1whhclfsRb6 != null) {
                                                                                                      id = R.id.survey1whhclfsRb9;
                                                                                                      RadioButton survey1whhclfsRb9 = (RadioButton)CommonUtils.findViewByIdRecursive(view, R.id.survey1whhclfsRb9);
                                                                                                      if (survey1whhclfsRb9 != null) {
                                                                                                         id = R.id.survey1whhclfsRg;
                                                                                                         RadioGroup survey1whhclfsRg = (RadioGroup)CommonUtils.findViewByIdRecursive(view, R.id.survey1whhclfsRg);
                                                                                                         if (survey1whhclfsRg != null) {
                                                                                                            id = R.id.survey1ywxzValue;
                                                                                                            TextView survey1ywxzValue = (TextView)CommonUtils.findViewByIdRecursive(view, R.id.survey1ywxzValue);
                                                                                                            if (survey1ywxzValue != null) {
                                                                                                               id = R.id.survey2Clear;
                                                                                                               ImageView survey2Clear = (ImageView)CommonUtils.findViewByIdRecursive(view, R.id.survey2Clear);
                                                                                                               if (survey2Clear != null) {
                                                                                                                  // Reached only after every lookup succeeded. The
                                                                                                                  // cast requires the layout's root element to be a
                                                                                                                  // ScrollView; any other root type throws
                                                                                                                  // ClassCastException here.
                                                                                                                  ScrollView root = (ScrollView) view;
                                                                                                                  // The constructor receives the root and then the
                                                                                                                  // views in the exact order they were looked up.
                                                                                                                  // Changing the order on either side would bind views
                                                                                                                  // to the wrong binding fields.
                                                                                                                  this.binding = new SurveyFormBinding(root, survey1BcsmEt, survey1CkjlbEt, survey1CkjlbLl, survey1CkxzTv, survey1DamageAddressTv, survey1DamageDateLl, survey1DamageReasonLl, survey1DamageReasonTv, survey1GsjeEt, survey1GsjeLl, survey1IsBxzrEt, survey1IsBxzrRb1, survey1IsBxzrRb2, survey1IsBxzrRg, survey1LossItemLL, survey1LossUnitTv, survey1LossquantityEt, survey1SurveyDateTv, survey1User1Tv, survey1User2Tv, survey1spzlmcLl, survey1spzlmcRb1, survey1spzlmcRb2, survey1spzlmcRb3, survey1spzlmcRg, survey1whhclfsEt9, survey1whhclfsLl, survey1whhclfsRb1, survey1whhclfsRb2, survey1whhclfsRb3, survey1whhclfsRb4, survey1whhclfsRb5, survey1whhclfsRb6, survey1whhclfsRb9, survey1whhclfsRg, survey1ywxzValue, survey2Clear);
                                                                                                                  return root;
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   // Only reached when some lookup returned null. getResourceName turns the stored id into its
   // full resource name for the exception message.
   String resourceName = view.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}

/**
 * Runs on every pause, so leaving the screen or moving the app to the background saves the form
 * state at that moment.
 */
@Override
public void onPause() {
   // collectCacheBean is called with isFormVal false, so the strict-only checks are skipped. A
   // null result, for example when regionCode is empty or the task detail is missing, means no
   // file is written. Any error toast raised along the way is still shown.
   super.onPause();
   // 暂存表单数据到缓存文件
   Survey1CacheBean cacheBean = this.collectCacheBean(false);
   if (cacheBean != null) {
      // The task id is turned into text with String.valueOf, so a null id reaches getBaseFile as
      // the text "null".
      File baseFile = SurveyFilePaths.getBaseFile(String.valueOf(this.getActivityModel().taskIdInput.getValue()));
      // The bean is serialized with the shared Gson instance. The write passes append as false, so
      // each save replaces the previous file content instead of adding to it.
      String content = GsonProvider.GSON.toJson(cacheBean);
      String absolutePath = baseFile.getAbsolutePath();
      synchronized (absolutePath) {
         FileIOUtils.writeFileFromString(baseFile, content, false);
      }
   }
}

/**
 * Runs after onCreateView has assigned binding. rowK and inputLayout are set as opposites: for
 * sessionType "01" rowK is hidden and inputLayout shown, otherwise the reverse. This is set once
 * per view creation, so a later change to sessionType is not reflected here.
 */
@Override
public void onViewCreated(View view, Bundle savedInstanceState) {
   super.onViewCreated(view, savedInstanceState);
   this.binding.rowK.setVisibility("01".equals(this.getActivityModel().sessionType) ? View.GONE : View.VISIBLE);
   this.binding.inputLayout.setVisibility("01".equals(this.getActivityModel().sessionType) ? View.VISIBLE : View.GONE);
   // One Survey1CheckedListener class serves three radio groups, each registered with its own
   // integer argument: 0, 1 or 2.
   this.binding.radioGroupO.setOnCheckedChangeListener(new Survey1CheckedListener(this, 0));
   this.binding.radioGroupExtra.setOnCheckedChangeListener(new Survey1CheckedListener(this, 1));
   this.binding.radioGroupZ.setOnCheckedChangeListener(new Survey1CheckedListener(this, 2));
   this.binding.checkBoxY.setOnCheckedChangeListener(new CheckChangeListener(this));
   // The four clickable views are all registered through setThrottledClickDefault with the same
   // numeric arguments, each with its own handler class built on this fragment.
   ViewUtilsKt.setThrottledClickDefault(this.binding.rowH, 0L, new Survey1DamageReasonDialogClick(this), 1);
   ViewUtilsKt.setThrottledClickDefault(this.binding.rowG, 0L, new Survey1DateClickHandler(this), 1);
   ViewUtilsKt.setThrottledClickDefault(this.binding.labelU, 0L, new Survey1AddressBookOpenHandler(this), 1);
   ViewUtilsKt.setThrottledClickDefault(this.binding.iconView, 0L, new Survey1ClearImageHandler(this), 1);
   // Observers are bound to getViewLifecycleOwner rather than to the fragment. LiveData removes
   // them when the view is destroyed, so a recreated view registers fresh observers instead of
   // adding duplicates. An observer whose LiveData already holds a value receives it once the
   // owner becomes active. Arguments 0 to 7 are passed to the same observer class, one per source.
   this.getSurveyModel().addressBook.observe(this.getViewLifecycleOwner(), new Survey1LiveDataObserver(this, 0));
   this.getSurveyModel().searchText.observe(this.getViewLifecycleOwner(), new Survey1LiveDataObserver(this, 1));
   this.getSurveyModel().regionCode.observe(this.getViewLifecycleOwner(), new Survey1LiveDataObserver(this, 2));
   this.getSurveyModel().detailText.observe(this.getViewLifecycleOwner(), new Survey1LiveDataObserver(this, 3));
   this.getSurveyModel().extraText.observe(this.getViewLifecycleOwner(), new Survey1LiveDataObserver(this, 4));
   // The last three observers watch the activity-shared model, so values posted to
   // selectedDamageReason, taskDetail or policyInfo from anywhere in the same activity reach this
   // form as well.
   this.getActivityModel().selectedDamageReason.observe(this.getViewLifecycleOwner(), new Survey1LiveDataObserver(this, 5));
   this.getActivityModel().taskDetail.observe(this.getViewLifecycleOwner(), new Survey1LiveDataObserver(this, 6));
   this.getActivityModel().policyInfo.observe(this.getViewLifecycleOwner(), new Survey1LiveDataObserver(this, 7));
}

}
