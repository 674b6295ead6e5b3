/*
 * Drives a form where the user picks a policy type from two fixed entries, picks a risk kind from
 * a popup, and fills a card-number and a policy-number input before pressing Next. The chosen type
 * and kind live in two ObjectRef holders created in onCreate and shared by the popup handlers and
 * NextButtonAction, which reads them only when Next is clicked. The view binding is built lazily
 * on first use.
 */
package com.dalverio.insurance.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import app.api.BaseActivity;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.RegexInputFilter;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.R;
import com.blankj.utilcode.util.ArrayUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.binding2.ToolbarFormBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.List;

import androidx.viewbinding.ViewBindings;

import v8.Intrinsics;

public final class InsuranceCreateActivity extends BaseActivity {
   public static final int DEFAULT_FLAGS;
   /**
    * A kotlin Lazy, so BindingInitializer runs once and every later getViewBinding call returns
    * the same binding.
    */
   public final Lazy binding;

   static {
      DEFAULT_FLAGS = 0;
   }

   public InsuranceCreateActivity() {
      super(R.layout.activity_insurance_create);
      // Binds the views of the layout once, on first access.
      final class BindingInitializer extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            BaseActivity activity = InsuranceCreateActivity.this;
            int flags = InsuranceCreateActivity.DEFAULT_FLAGS;
            // Looks up each required child in a fixed order, moving id to the view about to be
            // checked so that, when a lookup returns null, the exception below names that view;
            // e.g. if btnNext is found but btnRisk is not, the message carries btnRisk's resource
            // name.
            View bindingRootView = activity.getBindingRootView();
            int id = R.id.btnNext;
            TextView btnNext = (TextView) ViewBindings.findChildViewById(bindingRootView, R.id.btnNext);
            if (btnNext != null) {
               id = R.id.btnRisk;
               SelectLayout btnRisk = (SelectLayout) ViewBindings.findChildViewById(bindingRootView, R.id.btnRisk);
               if (btnRisk != null) {
                  id = R.id.btnSelectType;
                  SelectLayout btnSelectType = (SelectLayout) ViewBindings.findChildViewById(bindingRootView, R.id.btnSelectType);
                  if (btnSelectType != null) {
                     id = R.id.inputCardNo;
                     UnitInputLayout inputCardNo = (UnitInputLayout) ViewBindings.findChildViewById(bindingRootView, R.id.inputCardNo);
                     if (inputCardNo != null) {
                        id = R.id.inputPolicyNo;
                        UnitInputLayout inputPolicyNo = (UnitInputLayout) ViewBindings.findChildViewById(bindingRootView, R.id.inputPolicyNo);
                        if (inputPolicyNo != null) {
                           // The root view is cast to ToolbarLayout, so a layout whose root is
                           // another type fails here with a ClassCastException.
                           return new ToolbarFormBinding((ToolbarLayout) bindingRootView, btnNext, btnRisk, btnSelectType, inputCardNo, inputPolicyNo);
                        }
                     }
                  }
               }
            }
            String resourceName = bindingRootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }

         public BindingInitializer() {
            super(0);
         }
      }
      this.binding = LazyKt.lazy(new BindingInitializer());
   }

   public final ToolbarFormBinding getViewBinding() {
      return (ToolbarFormBinding) this.binding.getValue();
   }

   // Key "1" is a new policy: both inputs are hidden; a renewal shows the card number and the policy number.
   public final void showInputsFor(KeyValue value) {
      this.getViewBinding().selectSecond.setText(value.getValue());
      View cardNoInput = this.getViewBinding().unitInputFirst;
      Intrinsics.checkNotNullExpressionValue(cardNoInput, "viewBinding.inputCardNo");
      // A hidden field takes no space.
      cardNoInput.setVisibility(Intrinsics.areEqual(value.getKey(), "1") ? View.GONE : View.VISIBLE);
      View policyNoInput = this.getViewBinding().unitInputSecond;
      Intrinsics.checkNotNullExpressionValue(policyNoInput, "viewBinding.inputPolicyNo");
      // Same key test as the card-number input with its branches swapped, so the two inputs never
      // differ in visibility.
      policyNoInput.setVisibility(!Intrinsics.areEqual(value.getKey(), "1") ? View.VISIBLE : View.GONE);
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      List types = ArrayUtils.asList(new KeyValue[]{new KeyValue("1", "\u65b0\u4fdd", null, false, false, 28, null),
            new KeyValue("2", "\u7eed\u4fdd", null, false, false, 28, null)});
      ObjectRef typeRef = new ObjectRef<>();
      // typeRef starts at the first entry, key "1", and that entry is shown at once, so the screen
      // opens with both inputs hidden.
      this.showInputsFor((KeyValue) (typeRef.element = types.get(0)));
      final class TypeSelectListener extends Lambda implements Function1 {
         @Override
         public Object invoke(Object it) {
            Intrinsics.checkNotNullParameter((TextView) it, "it");
            InsuranceCreateActivity activity = InsuranceCreateActivity.this;
            // The popup offers the same two entries, and TypeSelectHandler gets the very typeRef
            // object that NextButtonAction later reads.
            PopupUtilsKt.showSingleChoiceDefault(activity, types, false, new TypeSelectHandler(typeRef, activity), 2);
            return Unit.INSTANCE;
         }

         public TypeSelectListener() {
            super(1);
         }
      }
      this.getViewBinding().selectSecond.setSelectListener(new TypeSelectListener());
      ObjectRef kindRef = new ObjectRef<>();
      // kindRef starts at the shared empty KeyValue; NextButtonAction compares against that same
      // value to tell that no risk kind has been picked.
      kindRef.element = KeyValue.Companion.getEmptyKV();
      final class RiskSelectListener extends Lambda implements Function1 {
         @Override
         public Object invoke(Object it) {
            Intrinsics.checkNotNullParameter((TextView) it, "it");
            PopupUtilsKt.showSingleChoiceDefault(InsuranceCreateActivity.this, KeyValue.Companion.getInsuranceKVs(), false,
                  new RiskSelectHandler(kindRef, InsuranceCreateActivity.this), 2);
            return Unit.INSTANCE;
         }

         public RiskSelectListener() {
            super(1);
         }
      }
      this.getViewBinding().selectFirst.setSelectListener(new RiskSelectListener());
      // At most 18 characters from the digit-or-X class; InputFilter.LengthFilter drops anything
      // typed past that limit.
      this.getViewBinding().unitInputFirst.getEditView().setFilters(new InputFilter[]{new RegexInputFilter("[0123456789X]"), new InputFilter.LengthFilter(18)});
      // Input type 1 is InputType.TYPE_CLASS_TEXT, a text keyboard, so X can be typed; a numeric
      // keyboard would offer no letters.
      this.getViewBinding().unitInputFirst.getEditView().setInputType(1);
      this.getViewBinding().unitInputFirst.setOcrVisible(true);
      final class OcrClickListener extends Lambda implements Function1 {
         @Override
         public Object invoke(Object it) {
            Intrinsics.checkNotNullParameter((Unit) it, "it");
            IdBankScanTransActivity.Companion.start(101, 1, new OcrResultHandler(InsuranceCreateActivity.this));
            return Unit.INSTANCE;
         }

         public OcrClickListener() {
            super(1);
         }
      }
      this.getViewBinding().unitInputFirst.setOnSearchClick(new OcrClickListener());
      // Input type 2 below is InputType.TYPE_CLASS_NUMBER, matching the digits-only filter with
      // its 22-character cap.
      this.getViewBinding().unitInputSecond.getEditView().setFilters(new InputFilter[]{new RegexInputFilter("[0123456789]"), new InputFilter.LengthFilter(22)});
      this.getViewBinding().unitInputSecond.getEditView().setInputType(2);
      // NextButtonAction gets the holder objects, not their current values, so it sees whichever
      // type and kind are set when the click happens.
      ViewUtilsKt.setThrottledClickDefault(this.getViewBinding().title, 0L, new NextButtonAction(typeRef, kindRef, this), 1);
   }
}
