/*
 * Handles a click on the survey-record button of TaskedDetail2Fragment. If downloadFlag2 shows the
 * record PDF is not yet on disk, it asks the view model to download it from damageAddressCache;
 * otherwise it opens the local record file. TaskedDetail2Observer sets downloadFlag2 from whether
 * that file exists.
 */
package app.tasked;

import android.widget.Button;

import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.tasked.TaskedDetail2Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.helper.AppHelper;
import kotlin.jvm.internal.Lambda;
import app.util.SurveyUtils;

    public final class SurveyRecordClickAction extends Lambda implements Function1 {
      public final TaskedDetail2Fragment fragment;

      public final void onClick(Button it) {
         // An unset flag is read as false, which sends the click to the download branch.
         Boolean downloaded = fragment.getViewModel().downloadFlag2.getValue();
         if (!(downloaded == null ? Boolean.FALSE : downloaded)) {
            // damageAddressCache must be non-null since its length is read; an empty value shows
            // the error toast and downloads nothing.
            String url = fragment.getViewModel().damageAddressCache;
            boolean hasUrl = false;
            if (url.length() > 0) {
               hasUrl = true;
            }

            if (hasUrl) {
               // The path is made absolute before the download, with "00" as the second argument;
               // CertificateClickAction passes "01" for its file.
               fragment.getViewModel().downloadPdf(SurveyUtils.toAbsoluteImageUrl(
                       fragment.getViewModel().damageAddressCache), "00");
            } else {
               ToastHelper.Companion.showError("无查勘记录表,请联系核心");
            }
         } else {
            // Opens the record file keyed by fileKey(), the same file whose existence sets
            // downloadFlag2.
            AppHelper.openPdfFile(SurveyFilePaths.getRecordPdfFile(fragment.getViewModel().fileKey()));
         }

      }

      @Override
      public Object invoke(Object view) {
         this.onClick((Button)view);
         return Unit.INSTANCE;
      }

      public SurveyRecordClickAction(TaskedDetail2Fragment fragment) {
         super(1);
         this.fragment = fragment;
      }
   }
