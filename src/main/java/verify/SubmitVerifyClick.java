/*
 * Handles the submit click by checking the detail's ID number. An empty number, or a valid 15- or
 * 18-character one, opens the map drawing screen with the detail's data and a LandResultHandler;
 * anything else shows an error toast and stops. Whether a video call activity is open decides the
 * source type passed along.
 */
package verify;

import android.app.Activity;
import android.view.View;

import app.download.MapDrawLauncher;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.video.BaseTRTCVideoActivity;
import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import util.RegexUtils;

import java.util.Iterator;

public final class SubmitVerifyClick extends Lambda<Unit> implements Function1<View, Unit> {
   public final VerifyDetailActivity activity;

   public SubmitVerifyClick(VerifyDetailActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Unit invoke(View view) {
      String identifyNumber = this.activity.verifyDetail.getIdentifyNumber();
      boolean isEmpty;
      if (identifyNumber.length() == 0) {
         isEmpty = true;
      } else {
         isEmpty = false;
      }

      boolean valid = false;
      if (!isEmpty) {
         boolean validShort;
         // The length is tested first, so the pattern runs only on 15 characters. It expects a
         // leading digit 1-9, seven digits, a month 01-12, a day field and three final digits.
         if (identifyNumber.length() == 15 && RegexUtils.isMatch("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$", identifyNumber)) {
            validShort = true;
         } else {
            validShort = false;
         }

         valid = validShort;
         if (!validShort) {
            // Tried only after the 15-character check fails. An 18-character number is checked by
            // RegexUtils.isIdCard.
            if (identifyNumber.length() == 18 && RegexUtils.isIdCard(identifyNumber)) {
               valid = true;
            } else {
               valid = false;
            }
         }
      }

      // an empty ID number is accepted, a filled one must be a valid 15- or 18-digit ID
      if (valid || this.activity.verifyDetail.getIdentifyNumber().length() == 0) {
         boolean inVideoCall;
         search: {
            // Walks each Activity returned by this call and stops at the first
            // BaseTRTCVideoActivity. Reaching the end without one leaves inVideoCall false.
            Iterator<Activity> iterator = com.blankj.utilcode.util.u_2.d().iterator();

            do {
               if (!iterator.hasNext()) {
                  inVideoCall = false;
                  break search;
               }
            } while(!(iterator.next() instanceof BaseTRTCVideoActivity));

            inVideoCall = true;
         }

         // "3" while a video call activity is open, otherwise "2"
         String sourceType;
         if (inVideoCall) {
            sourceType = "3";
         } else {
            sourceType = "2";
         }

         MapDrawLauncher.Companion.start(201, this.activity.verifyDetail.getId(), sourceType, this.activity.verifyDetail.getIdentifyNumber(), this.activity.verifyDetail.getFamilyName(), new LandResultHandler(this.activity));
      } else {
         // Reached only for a non-empty number that fits neither form, and no screen is opened.
         ToastHelper.Companion.showError("请输入正确的身份证号码!");
      }

      return Unit.INSTANCE;
   }
}
