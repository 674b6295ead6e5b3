/*
 * Serves as four observers for Survey4Fragment, chosen by kind. Kind 0 forwards a KeyValue to the
 * survey view model. Kind 1 adds header input rows from the collect result and stores the product
 * kind. Kind 2 refreshes the loss-entry list, the add button and the sum. Any other kind sets up
 * the list, its adapter and the script WebView once house and task data exist. Kind 2 puts entries
 * into the adapter that the default branch creates and evaluates Sum in the WebView that branch
 * loads. Item clicks on the list open the add screen.
 */
package app.survey.callbacks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.AppLogger;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.base.view.AVICWebView;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.CollectItem;
import com.dalverio.survey.logic.model.response.CollectResponse;
import com.dalverio.survey.logic.model.response.HouseData;
import com.dalverio.survey.logic.model.response.HouseFile;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.survey.Survey4Fragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import network.json.GsonProvider;
import app.survey.adapter2.ShowItemAdapter;
import com.dalverio.survey.databinding.Survey4FragmentBinding;
import app.survey.item.PubItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Survey4Observer implements Observer, OnItemClickListener {
   /**
    * Values other than 0, 1 and 2 all take the default branch.
    */
   public final int kind;
   /**
    * Every branch reads and writes this fragment's binding, view models and adapter.
    */
   public final Survey4Fragment fragment;

   @Override
   public void onChanged(Object value) {
      switch(this.kind){
         case 0: {
            Survey4Fragment owner = this.fragment;
            KeyValue it = (KeyValue)value;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            // Kind 0 does no checking of its own, so the KeyValue goes straight to submitKeyValue,
            // even when it is null.
            owner.getSurveyViewModel().submitKeyValue(it);
            return;
         }

         case 1: {
            Survey4Fragment owner = this.fragment;
            kotlin.Result it = (kotlin.Result)value;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // The emitted result only decides whether to go on and supplies prodKind. The header
            // rows come from the collect result currently held by the task view model.
            if (!(jc.g_2.value(it) instanceof kotlin.Result.Failure)) {
               kotlin.Result collectResult = owner.getTaskViewModel().collectResult.getValue();
               if (collectResult != null) {
                  Object collectValue = jc.g_2.value(collectResult);
                  CollectResponse collect = (CollectResponse)(collectValue instanceof kotlin.Result.Failure ? null : collectValue);
                  if (collect != null) {
                     Iterable items = collect.getItems();
                     if (items != null) {
                        for (CollectItem item : (Iterable<CollectItem>)items) {
                           // Only items marked isHead "02" and isShow "00" become rows. Each one
                           // makes survey4Ll visible and appends a PubItemView that reports clicks
                           // to the fragment. Rows are appended and never removed here, so another
                           // successful emission adds them again.
                           if (Intrinsics.areEqual(item.isHead(), "02") && Intrinsics.areEqual(item.isShow(), "00")) {
                              Survey4FragmentBinding binding = owner.binding;
                              if (binding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              ((LinearLayout)binding.survey4Ll).setVisibility(0);
                              PubItemView itemView = new PubItemView(owner.getActivity(), item, false);
                              itemView.setItemClick(owner);
                              Survey4FragmentBinding inputBinding = owner.binding;
                              if (inputBinding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              ((LinearLayout)inputBinding.survey4Ll).addView(itemView);
                           }
                        }
                     }
                  }
               }

               SurveyCacheViewModel surveyViewModel = owner.getSurveyViewModel();
               Object resultValue = jc.g_2.value(it);
               // prodKind ends up as an empty string when the response is missing or has no
               // product kind, so keyword is never set to null.
               CollectResponse response = (CollectResponse)(!(resultValue instanceof kotlin.Result.Failure) ? resultValue : null);
               String prodKind;
               if (response == null || (prodKind = response.getProdKind()) == null) {
                  prodKind = "";
               }
               surveyViewModel.keyword = prodKind;
            }
            return;
         }

         case 2: {
            Survey4Fragment owner = this.fragment;
            // Kind 2 receives the current list of loss entries.
            List it = (List)value;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            kotlin.Result detailResult = owner.getTaskViewModel().taskDetail.getValue();
            if (detailResult != null) {
               Object detailValue = jc.g_2.value(detailResult);
               TaskDetailResponse detail = (TaskDetailResponse)(detailValue instanceof kotlin.Result.Failure ? null : detailValue);
               if (detail != null) {
                  // The entry count is compared as a double with lossquantity. For example, 2
                  // entries against 3.0 with a matching risk handle show addDsIv, while 3 entries
                  // hide it.
                  double count = it.size();
                  Double lossquantity = detail.getLossquantity();
                  // A null lossquantity throws a NullPointerException here, before any view
                  // changes.
                  Intrinsics.checkNotNull(lossquantity);
                  if (count < lossquantity && owner.getSurveyViewModel().isRiskHandleMatch()) {
                     Survey4FragmentBinding binding = owner.binding;
                     if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     ((AppCompatImageView)binding.addDsIv).setVisibility(0);
                  } else {
                     Survey4FragmentBinding binding = owner.binding;
                     if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     ((AppCompatImageView)binding.addDsIv).setVisibility(8);
                  }

                  if (owner.getSurveyViewModel().isRiskHandleMatch()) {
                     // The quantity is truncated, so 2.7 becomes 2, and "0" and "1" are added to
                     // stringList. The contains check keeps repeated emissions from adding
                     // duplicates.
                     int total = (int)detail.getLossquantity().doubleValue();
                     for (int index = 0; index < total; index++) {
                        if (!owner.getSurveyViewModel().stringList.contains(String.valueOf(index))) {
                           owner.getSurveyViewModel().stringList.add(String.valueOf(index));
                        }
                     }
                  }

                  // The adapter stays null until the default branch has run. Before that, the list
                  // is not shown, but the sum script is still called.
                  BaseQuickAdapter adapter = owner.adapter;
                  if (adapter != null) {
                     adapter.setNewInstance(it);
                  }

                  com.google.gson.Gson gson = GsonProvider.GSON;
                  // serialized twice so the script receives the list as a JSON string literal
                  String json = gson.toJson(gson.toJson(it));
                  AppLogger logger = AppLogger.instance;
                  Intrinsics.checkNotNullExpressionValue(json, "toJson");
                  logger.logMessage(json, 11);
                  Survey4FragmentBinding binding = owner.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  ((AVICWebView)binding.jsWebView).evaluateJavascript("javascript:Sum(" + json + ")", new SumJsCallback(it, owner));
               }
            }
            return;
         }

         default: {
            Survey4Fragment owner = this.fragment;
            kotlin.Result it = (kotlin.Result)value;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            // Wraps the emitted result so it can be handed to the page-finished client set at the
            // end of this branch.
            HouseFileCallback callback = new HouseFileCallback(it, owner);
            kotlin.Result houseResult = owner.getTaskViewModel().houseFileResult.getValue();
            if (houseResult != null) {
               Object houseValue = jc.g_2.value(houseResult);
               HouseFile houseFile = (HouseFile)(houseValue instanceof kotlin.Result.Failure ? null : houseValue);
               HouseData houseData;
               if (houseFile == null) {
                  houseData = null;
               } else {
                  houseData = houseFile.getData();
               }
               // Setup runs only when both the house file data and the task detail are present and
               // not failed. Otherwise nothing changes.
               if (houseData != null) {
                  kotlin.Result detailResult = owner.getTaskViewModel().taskDetail.getValue();
                  if (detailResult != null) {
                     Object detailValue = jc.g_2.value(detailResult);
                     TaskDetailResponse detail = (TaskDetailResponse)(detailValue instanceof kotlin.Result.Failure ? null : detailValue);
                     if (detail != null) {
                        // The detail is kept on the survey view model for later use by that model.
                        owner.getSurveyViewModel().taskDetail = detail;
                        // The adapter starts with an empty list and the house data's show items.
                        // Kind 2 fills it later through setNewInstance.
                        owner.adapter = new ShowItemAdapter(new ArrayList(), houseData.getShowItem(), false, 4);
                        // An orientation of 1 is the vertical divider.
                        DividerItemDecoration decoration = new DividerItemDecoration(owner.getActivity(), 1);
                        Context context = owner.getContext();
                        if (context != null) {
                           // The custom divider is used only when a context is available and the
                           // drawable resolves. Otherwise the decoration keeps its default
                           // divider.
                           Drawable divider = ContextCompat.getDrawable(context, R.drawable.divider_1);
                           if (divider != null) {
                              decoration.setDrawable(divider);
                           }
                        }

                        Survey4FragmentBinding binding = owner.binding;
                        if (binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((RecyclerView)binding.dsRv).addItemDecoration(decoration);
                        binding = owner.binding;
                        if (binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((RecyclerView)binding.dsRv).setLayoutManager(new LinearLayoutManager(owner.getActivity()));
                        binding = owner.binding;
                        if (binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((RecyclerView)binding.dsRv).setAdapter(owner.adapter);
                        binding = owner.binding;
                        if (binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((TextView)binding.mostTv).setText(String.valueOf(detail.getLossquantity()));
                        binding = owner.binding;
                        if (binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((AVICWebView)binding.jsWebView).getSettings().setJavaScriptEnabled(true);
                        binding = owner.binding;
                        if (binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((AVICWebView)binding.jsWebView).getSettings().setAllowFileAccess(true);
                        Object fileName = owner.getTaskViewModel().taskIdInput.getValue();
                        // A null task id throws here, and the WebView is left unloaded.
                        Intrinsics.checkNotNull(fileName);
                        File decoderFile = SurveyFilePaths.getDecoderFile((String)fileName);
                        binding = owner.binding;
                        if (binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((AVICWebView)binding.jsWebView).loadUrl("file:///" + decoderFile.getAbsolutePath());
                        binding = owner.binding;
                        if (binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((AVICWebView)binding.jsWebView).setWebViewClient(new PageFinishedClient(callback));
                     }
                  }
               }
            }
            return;
         }
      }

   }

   /**
    * A tap on any row opens the add screen for that row's position, with false and 0 as the other
    * arguments.
    */
   @Override
   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      Survey4Fragment owner = this.fragment;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      Intrinsics.checkNotNullParameter(adapter, "$noName_0");
      Intrinsics.checkNotNullParameter(view, "$noName_1");
      owner.openAddDsActivity(false, position, 0);
   }

   /**
    * The same class is created once per kind, each with its own branch of onChanged.
    */
   public Survey4Observer(Survey4Fragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }
}
