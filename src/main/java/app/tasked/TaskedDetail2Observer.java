/*
 * Fills and updates TaskedDetail2Fragment's preview from LiveData values, with one observer
 * instance for each source, chosen by index. Index 0 takes a submit result and, on success, copies
 * the view model's current submitResult into the preview views. It also rebuilds the loss-item
 * rows and the RegestExt text, then sets downloadFlag1 and downloadFlag2 from whether the two PDF
 * files exist. Index 1 and any other index take a Boolean and label downloadButton1 or
 * downloadButton2 as 下载 or 打开. The two click actions read the same flags, so both the labels and
 * the clicks depend on which files are on disk.
 */
package app.tasked;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding.PreviewBinding;
import kotlin.Result;
import app.patrol.AppUtils;
import kotlin.text.StringsKt;

import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.CheckMain;
import com.dalverio.survey.logic.model.request.RegestExt;
import com.dalverio.survey.logic.model.response.TaskedSubmitResponse;
import com.dalverio.survey.ui.components.tasked.TaskedDetail2Fragment;

import java.io.File;
import java.util.List;

    public final class TaskedDetail2Observer implements Observer {
      public final int index;
      public final TaskedDetail2Fragment fragment;

      @Override
      public final void onChanged(Object it) {
         int index = this.index;
         String openText = "打开";
         switch (index) {
            case 0: {
               TaskedDetail2Fragment fragment = this.fragment;
               Result<TaskedSubmitResponse> result = (Result<TaskedSubmitResponse>) it;
               Object value = jc.g_2.value(result);
               boolean isFailure = value instanceof Result.Failure;
               // The incoming value only has to be a non-failure, non-null response; the data
               // shown is read again from submitResult below.
               if (!isFailure && (TaskedSubmitResponse) (isFailure ? null : value) != null) {
                  Result<TaskedSubmitResponse> currentResult = fragment.getViewModel().submitResult.getValue();
                  if (currentResult != null) {
                     Object currentValue = jc.g_2.value(currentResult);
                     TaskedSubmitResponse viewData = (TaskedSubmitResponse) (currentValue instanceof Result.Failure ? null : currentValue);
                     if (viewData != null) {
                        CheckMain it2 = viewData.getCheckMain();
                        Iterable it3 = viewData.getRegestExts();
                        TextView bcsmTextView = ((PreviewBinding) fragment.getBinding().preview).bcsmView;
                        String checkType;
                        if (it2 == null) {
                           checkType = null;
                        } else {
                           checkType = it2.getCheckType();
                        }
                        boolean isCheckTypeL = "L".equals(checkType);
                        // bcsm is reused below as the text for ckxzView; bcsmView gets its text
                        // directly from checkType.
                        String bcsm = "";
                        // CheckType "L" shows 查勘 and "D" shows 代查勘; any other value, or a null
                        // CheckMain, leaves the view empty.
                        bcsmTextView.setText(isCheckTypeL ? "查勘" : "D".equals(checkType) ? "代查勘" : "");
                        ((TextView) ((PreviewBinding) fragment.getBinding().preview).ckrqView).setText(it2 == null ? null : it2.getCheckDate());
                        TextView ckxzTextView = (TextView) ((PreviewBinding) fragment.getBinding().preview).ckxzView;
                        String checkNature;
                        if (it2 == null) {
                           checkNature = null;
                        } else {
                           checkNature = it2.getCheckNature();
                        }
                        // CheckNature "1" gives 现场查勘 and "9" gives 其他查勘; any other value, such as
                        // "2", leaves an empty string.
                        if ("1".equals(checkNature)) {
                            bcsm = "现场查勘";
                        } else if ("9".equals(checkNature)) {
                            bcsm = "其他查勘";
                        }
                        ckxzTextView.setText(bcsm);
                        ((TextView) ((PreviewBinding) fragment.getBinding().preview).lossQuantityView).setText(it2 == null ? null : it2.getLossQuantity());
                        int str = 0;
                        List list_1;
                        String lossItem;
                        if (it2 != null && (lossItem = it2.getLossItem()) != null) {
                           // Splits on every comma with no limit, so "A,B" gives [A, B] and an
                           // empty string gives one empty entry.
                           list_1 = StringsKt.split(lossItem, new String[]{","}, false, 0);
                        } else {
                           list_1 = null;
                        }
                        List list_2;
                        String lossItemName;
                        if (it2 != null && (lossItemName = it2.getLossItemName()) != null) {
                           list_2 = StringsKt.split(lossItemName, new String[]{","}, false, 0);
                        } else {
                           list_2 = null;
                        }
                        // Rows are written only when both strings are present. The names list must
                        // have at least as many entries as the codes list. A reload (after the
                        // mini-program photos are put to the claim) writes them anew.
                        ((LinearLayout) ((PreviewBinding) fragment.getBinding().preview).lossItemLayout).removeAllViews();
                        // The row count follows the codes list: codes "A,B" with names "x,y,z"
                        // give two rows, and "z" is not shown.
                        if (list_1 != null && list_2 != null) {
                           int size = list_1.size();
                           for(int i = 0; i < size; i++) {
                              TextView textView2 = new TextView(fragment.getActivity());
                              // -2 by -2 is WRAP_CONTENT in both directions.
                              textView2.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                              textView2.setTextColor(AppUtils.getColor(R.color.blackText));
                              Object item = list_1.get(i);
                              // Gives rows such as "A[x]" for code "A" and name "x". Rows are
                              // added to lossItemLayout.
                              Object itemName = list_2.get(i);
                              textView2.setText(item + "[" + itemName + ']');
                              ((LinearLayout) ((PreviewBinding) fragment.getBinding().preview).lossItemLayout).addView(textView2);
                           }
                        }

                        ((TextView) ((PreviewBinding) fragment.getBinding().preview).damageAddressView).setText(it2 == null ? null : it2.getDamageName());
                        ((TextView) ((PreviewBinding) fragment.getBinding().preview).cklxView).setText(it2 == null ? null : it2.getCheckSite());
                        ((TextView) ((PreviewBinding) fragment.getBinding().preview).user1View).setText((it2 == null ? null : it2.getHandlerCode()) + (it2 == null ? null : it2.getHandlerName()));
                        ((TextView) ((PreviewBinding) fragment.getBinding().preview).user2View).setText((it2 == null ? null : it2.getHandlerCode2()) + (it2 == null ? null : it2.getHandlerName2()));
                        // Builds the titleView text from the context of every RegestExt entry;
                        // contexts "a" and "b" give "a\nb".
                        StringBuffer list = new StringBuffer();
                        if (it3 != null) {
                           // 除第一条外，每条前加换行
                           for(Object item : it3) {
                              // str was declared as 0 above and counts the entries already
                              // handled, so only the entry at position 0 goes without a leading
                              // newline.
                              int next = str + 1;
                              if (str < 0) {
                                 com.blankj.utilcode.util.f_2.v();
                                 throw null;
                              }

                              RegestExt it6 = (RegestExt)item;
                              String title = it6.getContext();
                              if (str != 0) {
                                 title = "\n" + title;
                              }

                              list.append(title);
                              str = next;
                           }
                        }

                        ((PreviewBinding) fragment.getBinding().preview).titleView.setText(list.toString());
                        // Both files are keyed by fileKey(), the same key CertificateClickAction
                        // and SurveyRecordClickAction use to open them.
                        File applyFile = SurveyFilePaths.getApplyPdfFile(fragment.getViewModel().fileKey());
                        File recordFile = SurveyFilePaths.getRecordPdfFile(fragment.getViewModel().fileKey());
                        // These flags decide whether the two click actions open the local PDF or
                        // start a download.
                        fragment.getViewModel().downloadFlag1.setValue(applyFile.exists());
                        fragment.getViewModel().downloadFlag2.setValue(recordFile.exists());
                     }
                  }
               }
               return;
            }
            case 1: {
               TaskedDetail2Fragment fragment = this.fragment;
               Boolean it4 = (Boolean)it;
               // The value is unboxed, so it must be a non-null Boolean; false labels
               // downloadButton1 下载 and true labels it 打开.
               boolean flag = it4;
               ((Button)fragment.getBinding().downloadButton1).setText(!flag ? "下载" : openText);
               return;
            }
            // Every index other than 0 and 1 drives downloadButton2 in the same way.
            default: {
               TaskedDetail2Fragment fragment = this.fragment;
               Boolean it5 = (Boolean)it;
               boolean flag = it5;
               ((Button)fragment.getBinding().downloadButton2).setText(!flag ? "下载" : openText);
               return;
            }
         }
      }

      /**
       * index selects the branch of onChanged, so one class serves several LiveData sources.
       */
      public TaskedDetail2Observer(TaskedDetail2Fragment fragment, int index) {
         this.index = index;
         this.fragment = fragment;
      }
   }
