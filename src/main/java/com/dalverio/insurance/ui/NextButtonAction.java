/*
 * Handles a Next click by reading the shared type and kind holders. Type key "1" with a kind
 * chosen starts InsuranceActivity and closes the create screen; any other key with a kind chosen
 * opens InsuranceSelectActivity with the risk code and both inputs as extras; no kind chosen shows
 * an error toast.
 */
package com.dalverio.insurance.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.insurance.ui.create.InsuranceActivity;

import kotlin.Unit;

import util.ReportFieldUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import v8.Intrinsics;

public final class NextButtonAction extends Lambda implements Function1 {
   public final ObjectRef<KeyValue> typeRef;
   public final ObjectRef<KeyValue> kindRef;
   public final InsuranceCreateActivity activity;

   @Override
   public Object invoke(Object it) {
      Intrinsics.checkNotNullParameter((TextView) it, "it");
      if (Intrinsics.areEqual(((KeyValue) this.typeRef.element).getKey(), "1")) {
         // E.g. pressing Next without ever using the risk selector leaves the empty KeyValue here,
         // so the toast below is shown.
         if (!Intrinsics.areEqual(this.kindRef.element, KeyValue.Companion.getEmptyKV())) {
            InsuranceActivity.Companion.start(this.activity, ((KeyValue) this.kindRef.element).getKey(),
                  String.valueOf(((KeyValue) this.kindRef.element).getAny()), "NEW", "0", 2, null);
            // Finishing removes this screen from the back stack; the renewal branch below leaves
            // it open.
            this.activity.finish();
         } else {
            ToastHelper.Companion.showError("请选择险种小类型");
         }
      } else if (!Intrinsics.areEqual(this.kindRef.element, KeyValue.Companion.getEmptyKV())) {
         // Renewal: look up the existing policy before continuing.
         Context context = this.activity;
         String riskCode = ((KeyValue) this.kindRef.element).getKey();
         InsuranceCreateActivity createActivity = this.activity;
         int flags = InsuranceCreateActivity.DEFAULT_FLAGS;
         // A renewal shows both inputs, and both are read.
         String idNo = ReportFieldUtils.getText(createActivity.getViewBinding().unitInputFirst);
         String policyNo = ReportFieldUtils.getText(this.activity.getViewBinding().unitInputSecond);
         InsuranceRenewalHandler onSelect = new InsuranceRenewalHandler(this.activity);
         Intrinsics.checkNotNullParameter(context, "<this>");
         Intrinsics.checkNotNullParameter(riskCode, "riskCode");
         Intrinsics.checkNotNullParameter(idNo, "IDNo");
         Intrinsics.checkNotNullParameter(policyNo, "policyNo");
         Intrinsics.checkNotNullParameter(onSelect, "onSelect");
         Intent intent = new Intent(context, InsuranceSelectActivity.class);
         intent.putExtra("riskCode", riskCode);
         intent.putExtra("IDNo", idNo);
         intent.putExtra("policyNo", policyNo);
         context.startActivity(intent);
         // startActivity returns before the new screen is created, so the static callback set
         // right after is already in place when that screen starts.
         InsuranceSelectActivity.onSelect = onSelect;
      } else {
         ToastHelper.Companion.showError("请选择险种小类型");
      }
      return Unit.INSTANCE;
   }

   public NextButtonAction(ObjectRef<KeyValue> typeRef, ObjectRef<KeyValue> kindRef, InsuranceCreateActivity activity) {
      super(1);
      this.typeRef = typeRef;
      this.kindRef = kindRef;
      this.activity = activity;
   }
}
