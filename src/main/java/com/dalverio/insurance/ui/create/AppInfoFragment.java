/*
 * Fills the applicant step of an insurance form from the activity-wide InsuranceFormViewModel and
 * writes user edits back into that same model's appInfo object. onFirstResume first registers a
 * listener on every field: text changes go straight to appInfo setters, and select fields open
 * popups, date pickers or a scanner whose handler objects get the fragment. It then calls
 * bindAppInfo, which copies appInfo into the views, picks input filters by ID type and shows or
 * hides the leader and linker fields by isPersonal. Last, it queues a validation of step 0 for
 * when the lifecycle is resumed.
 */
package com.dalverio.insurance.ui.create;

import android.content.Context;
import android.content.res.Resources;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import binding.FragmentAppInfoBinding;

import com.dalverio.base.BaseFragment;
import com.dalverio.base.model.KeyValue;
import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.DateUtilsKt;
import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.base.utils.LifecycleUtilsKt;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.RegexInputFilter;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.AddressLayout;
import com.dalverio.base.view.FocusOnScrollview;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.Intrinsics;

import app.util.CommonUtils;
import app.insurance.viewmodel.InsuranceFormViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Applicant screen; appInfo in the shared view model is the only state it reads and writes, and
 * its views are reached through the lazily built binding.
 */
public final class AppInfoFragment extends BaseFragment {
   /**
    * Built on first access, not at construction, because requireActivity only works once the
    * fragment is attached.
    */
   public final Lazy viewModelLazy = LazyKt.lazy(new Function0<InsuranceFormViewModel>() {
      @Override
      public InsuranceFormViewModel invoke() {
         // The provider is keyed on the host activity, so every fragment of that activity that
         // asks for InsuranceFormViewModel gets the same instance and sees the same appInfo.
         return (InsuranceFormViewModel)(new ViewModelProvider(AppInfoFragment.this.requireActivity())).get(InsuranceFormViewModel.class);
      }
   });
   // Binds the layout's views, failing with the id of the first one that is missing.
   public final Lazy bindingLazy = LazyKt.lazy(new Function0<FragmentAppInfoBinding>() {
      @Override
      public FragmentAppInfoBinding invoke() {
         // requireView throws IllegalStateException when no view exists, so the first getBinding
         // call must come after the layout is inflated; the result is then kept by the Lazy and
         // reused.
         View view = AppInfoFragment.this.requireView();
         // missingId is moved forward just before each lookup, so on a failed lookup it still
         // holds that view's id; for example, if inputAppName is absent the exception names
         // R.id.inputAppName and the later views are never searched.
         int missingId = R.id.addressLayout;
         AddressLayout addressLayout = (AddressLayout)CommonUtils.findViewByIdRecursive(view, R.id.addressLayout);
         if (addressLayout != null) {
            missingId = R.id.inputAppID;
            UnitInputLayout inputAppID = (UnitInputLayout)CommonUtils.findViewByIdRecursive(view, R.id.inputAppID);
            if (inputAppID != null) {
               missingId = R.id.inputAppName;
               UnitInputLayout inputAppName = (UnitInputLayout)CommonUtils.findViewByIdRecursive(view, R.id.inputAppName);
               if (inputAppName != null) {
                  missingId = R.id.inputFaRenID;
                  UnitInputLayout inputFaRenID = (UnitInputLayout)CommonUtils.findViewByIdRecursive(view, R.id.inputFaRenID);
                  if (inputFaRenID != null) {
                     missingId = R.id.inputFaRenName;
                     UnitInputLayout inputFaRenName = (UnitInputLayout)CommonUtils.findViewByIdRecursive(view, R.id.inputFaRenName);
                     if (inputFaRenName != null) {
                        missingId = R.id.inputLinkerName;
                        UnitInputLayout inputLinkerName = (UnitInputLayout)CommonUtils.findViewByIdRecursive(view, R.id.inputLinkerName);
                        if (inputLinkerName != null) {
                           missingId = R.id.inputLinkerPhoneNumber;
                           UnitInputLayout inputLinkerPhoneNumber = (UnitInputLayout)CommonUtils.findViewByIdRecursive(view, R.id.inputLinkerPhoneNumber);
                           if (inputLinkerPhoneNumber != null) {
                              missingId = R.id.selectAppEndTime;
                              SelectLayout selectAppEndTime = (SelectLayout)CommonUtils.findViewByIdRecursive(view, R.id.selectAppEndTime);
                              if (selectAppEndTime != null) {
                                 missingId = R.id.selectAppIdType;
                                 SelectLayout selectAppIdType = (SelectLayout)CommonUtils.findViewByIdRecursive(view, R.id.selectAppIdType);
                                 if (selectAppIdType != null) {
                                    missingId = R.id.selectAppStartTime;
                                    SelectLayout selectAppStartTime = (SelectLayout)CommonUtils.findViewByIdRecursive(view, R.id.selectAppStartTime);
                                    if (selectAppStartTime != null) {
                                       missingId = R.id.selectAppType;
                                       SelectLayout selectAppType = (SelectLayout)CommonUtils.findViewByIdRecursive(view, R.id.selectAppType);
                                       if (selectAppType != null) {
                                          missingId = R.id.selectFaRenEndTime;
                                          SelectLayout selectFaRenEndTime = (SelectLayout)CommonUtils.findViewByIdRecursive(view, R.id.selectFaRenEndTime);
                                          if (selectFaRenEndTime != null) {
                                             missingId = R.id.selectFaRenIdType;
                                             SelectLayout selectFaRenIdType = (SelectLayout)CommonUtils.findViewByIdRecursive(view, R.id.selectFaRenIdType);
                                             if (selectFaRenIdType != null) {
                                                missingId = R.id.selectFaRenStartTime;
                                                SelectLayout selectFaRenStartTime = (SelectLayout)CommonUtils.findViewByIdRecursive(view, R.id.selectFaRenStartTime);
                                                if (selectFaRenStartTime != null) {
                                                   // Reached only when all fourteen child lookups
                                                   // succeeded; the root view itself is cast to
                                                   // FocusOnScrollview, so a layout with another root
                                                   // type fails here with ClassCastException.
                                                   return new FragmentAppInfoBinding((FocusOnScrollview)view, addressLayout, inputAppID, inputAppName, inputFaRenID, inputFaRenName, inputLinkerName, inputLinkerPhoneNumber, selectAppEndTime, selectAppIdType, selectAppStartTime, selectAppType, selectFaRenEndTime, selectFaRenIdType, selectFaRenStartTime);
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

         Resources resources = view.getResources();
         // The id is turned into its resource name so the message names the view rather than a
         // bare integer.
         throw new NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(missingId)));
      }
   });

   public AppInfoFragment() {
      // The layout id goes to BaseFragment, which is what inflates the view that bindingLazy later
      // searches.
      super(R.layout.fragment_app_info);
   }

   /**
    * Every view access in this class goes through here, so the same binding object is returned on
    * each call once built.
    */
   public final FragmentAppInfoBinding getBinding() {
      return (FragmentAppInfoBinding)this.bindingLazy.getValue();
   }

   /**
    * Returns the activity-scoped model; all reads and writes of appInfo in this class go through
    * this instance.
    */
   public final InsuranceFormViewModel getViewModel() {
      return (InsuranceFormViewModel)this.viewModelLazy.getValue();
   }

   /**
    * Read again on each call rather than cached, so each branch below follows the current value in
    * appInfo.
    */
   public final boolean isPersonal() {
      return this.getViewModel().insuredDetails.getAppInfo().isPersonal();
   }

   /**
    * Copies appInfo into the views; it may also overwrite appIdType and leaderIdType in the model
    * when the stored key is not in the offered list, so calling it can change state as well as
    * display it.
    */
   public final void bindAppInfo() {
      final SelectLayout selectAppType = this.getBinding().selectAppType;
      Iterator<KeyValue> appTypeIterator = KeyValueKt.getAppType().iterator();
      KeyValue matched;

      // Linear search for the first entry whose key equals the stored appType; matched ends null
      // only when the list has no such key.
      while(true) {
         if (!appTypeIterator.hasNext()) {
            matched = null;
            break;
         }

         KeyValue candidate = appTypeIterator.next();
         if (Intrinsics.areEqual(candidate.getKey(), this.getViewModel().insuredDetails.getAppInfo().getAppType())) {
            matched = candidate;
            break;
         }
      }

      // Unlike the ID-type fields below, appType has no fallback, so a stored key missing from
      // getAppType stops binding with this exception before any field is filled.
      if (matched == null) {
         throw new NoSuchElementException("Collection contains no element matching the predicate.");
      } else {
         selectAppType.setText(matched.getValue());
         // Personal branch: the applicant ID type comes from getAppIdType and the leader fields
         // are hidden; the else branch takes the ID type from getLeaderType and shows and fills
         // the leader fields.
         if (this.isPersonal()) {
            List<KeyValue> appIdTypes = KeyValueKt.getAppIdType();
            Iterator<KeyValue> appIdTypeIterator = appIdTypes.iterator();
            // Gathers only the keys, so the membership test below compares stored strings with
            // keys, not with whole KeyValue objects.
            Collection<String> appIdTypeKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(appIdTypes, 10));

            while(appIdTypeIterator.hasNext()) {
               appIdTypeKeys.add(appIdTypeIterator.next().getKey());
            }

            // Falls back to the first offered type when the stored one is not offered.
            if (!appIdTypeKeys.contains(this.getViewModel().insuredDetails.getAppInfo().getAppIdType())) {
               // first throws NoSuchElementException if getAppIdType is empty, so that list must
               // hold at least one entry.
               this.getViewModel().insuredDetails.getAppInfo().setAppIdType(CollectionsKt.first(KeyValueKt.getAppIdType()).getKey());
            }

            this.getBinding().inputAppName.setText(this.getViewModel().insuredDetails.getAppInfo().getAppName());
            final SelectLayout selectAppIdType = this.getBinding().selectAppIdType;
            // After the fallback above the stored key is one of this list's keys, so this search
            // finds a match and the throw below is not reached.
            Iterator<KeyValue> idTypeIterator = KeyValueKt.getAppIdType().iterator();

            while(true) {
               if (!idTypeIterator.hasNext()) {
                  matched = null;
                  break;
               }

               KeyValue candidate = idTypeIterator.next();
               if (Intrinsics.areEqual(candidate.getKey(), this.getViewModel().insuredDetails.getAppInfo().getAppIdType())) {
                  matched = candidate;
                  break;
               }
            }

            if (matched == null) {
               throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }

            selectAppIdType.setText(matched.getValue());
            String appIdType = this.getViewModel().insuredDetails.getAppInfo().getAppIdType();
            // Chooses the allowed input for the applicant ID field from the stored type key;
            // setFilters replaces the whole filter array, so a rule from a previously chosen type
            // does not linger.
            switch (appIdType) {
               case "01":
                  // Key 01: up to 18 characters, digits and capital X only.
                  this.getBinding().inputAppID.getEditView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(18), new RegexInputFilter("[0123456789X]*")});
                  break;
               case "03":
                  // Key 03: up to 18 characters from digits and the letters P, G, S and D; the
                  // default case below applies the same rule to every key not listed.
                  this.getBinding().inputAppID.getEditView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(18), new RegexInputFilter("[0123456789PGSD]*")});
                  break;
               case "04":
                  // Key 04: only the 18-character limit, with no character rule.
                  this.getBinding().inputAppID.getEditView().setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(18)});
                  break;
               case "05":
                  // Key 05: at most 12 characters, digits only; typing a 14-digit number stops
                  // after the 12th digit.
                  this.getBinding().inputAppID.getEditView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(12), new RegexInputFilter("[0123456789]*")});
                  break;
               default:
                  this.getBinding().inputAppID.getEditView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(18), new RegexInputFilter("[0123456789PGSD]*")});
                  break;
            }

            // The stored ID is written only after the filters are in place, so the field already
            // has the rules for the current type when the text is set.
            this.getBinding().inputAppID.setText(this.getViewModel().insuredDetails.getAppInfo().getAppID());
            // The OCR control is shown only when the stored type key is exactly 01, and hidden for
            // every other key.
            this.getBinding().inputAppID.setOcrVisible(Intrinsics.areEqual(this.getViewModel().insuredDetails.getAppInfo().getAppIdType(), "01"));
            this.getBinding().selectAppStartTime.setText(this.getViewModel().insuredDetails.getAppInfo().getAppCertfValidStartDate());
            this.getBinding().selectAppEndTime.setText(this.getViewModel().insuredDetails.getAppInfo().getAppCertfValidEndDate());
            UnitInputLayout inputFaRenName = this.getBinding().inputFaRenName;
            Intrinsics.checkNotNullExpressionValue(inputFaRenName, "viewBinding.inputFaRenName");
            // Visibility 8 is View.GONE, so these leader views also give up their layout space;
            // this and the next four calls hide all five leader fields.
            inputFaRenName.setVisibility(8);
            SelectLayout faRenSelect = this.getBinding().selectFaRenIdType;
            Intrinsics.checkNotNullExpressionValue(faRenSelect, "viewBinding.selectFaRenIdType");
            faRenSelect.setVisibility(8);
            UnitInputLayout inputFaRenID = this.getBinding().inputFaRenID;
            Intrinsics.checkNotNullExpressionValue(inputFaRenID, "viewBinding.inputFaRenID");
            inputFaRenID.setVisibility(8);
            faRenSelect = this.getBinding().selectFaRenStartTime;
            Intrinsics.checkNotNullExpressionValue(faRenSelect, "viewBinding.selectFaRenStartTime");
            faRenSelect.setVisibility(8);
            faRenSelect = this.getBinding().selectFaRenEndTime;
            Intrinsics.checkNotNullExpressionValue(faRenSelect, "viewBinding.selectFaRenEndTime");
            faRenSelect.setVisibility(8);
         } else {
            // Non-personal branch: the applicant ID type is checked against getLeaderType instead
            // of getAppIdType, with the same fall-back-to-first rule and the same throw if that
            // list is empty.
            List<KeyValue> leaderTypes = KeyValueKt.getLeaderType();
            Iterator<KeyValue> leaderTypeIterator = leaderTypes.iterator();
            Collection<String> typeKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(leaderTypes, 10));

            while(leaderTypeIterator.hasNext()) {
               typeKeys.add(leaderTypeIterator.next().getKey());
            }

            if (!typeKeys.contains(this.getViewModel().insuredDetails.getAppInfo().getAppIdType())) {
               this.getViewModel().insuredDetails.getAppInfo().setAppIdType(CollectionsKt.first(KeyValueKt.getLeaderType()).getKey());
            }

            UnitInputLayout inputFaRenName = this.getBinding().inputFaRenName;
            Intrinsics.checkNotNullExpressionValue(inputFaRenName, "viewBinding.inputFaRenName");
            // Visibility 0 is View.VISIBLE, undoing the hide done by the personal branch.
            inputFaRenName.setVisibility(0);
            this.getBinding().inputAppName.setText(this.getViewModel().insuredDetails.getAppInfo().getAppName());
            final SelectLayout selectAppIdType = this.getBinding().selectAppIdType;
            Iterator<KeyValue> idTypeIterator = KeyValueKt.getLeaderType().iterator();

            while(true) {
               if (!idTypeIterator.hasNext()) {
                  matched = null;
                  break;
               }

               KeyValue candidate = idTypeIterator.next();
               if (Intrinsics.areEqual(candidate.getKey(), this.getViewModel().insuredDetails.getAppInfo().getAppIdType())) {
                  matched = candidate;
                  break;
               }
            }

            if (matched == null) {
               throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }

            selectAppIdType.setText(matched.getValue());
            // Both outcomes install the same filter, so here the applicant ID field gets only an
            // 18-character limit and no character rule, whatever the type key.
            if (Intrinsics.areEqual(this.getViewModel().insuredDetails.getAppInfo().getAppIdType(), "71")) {
               this.getBinding().inputAppID.getEditView().setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(18)});
            } else {
               this.getBinding().inputAppID.getEditView().setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(18)});
            }

            this.getBinding().inputAppID.setText(this.getViewModel().insuredDetails.getAppInfo().getAppID());
            // OCR stays hidden for the applicant ID in this branch regardless of the type key.
            this.getBinding().inputAppID.setOcrVisible(false);
            this.getBinding().selectAppStartTime.setText(this.getViewModel().insuredDetails.getAppInfo().getAppCertfValidStartDate());
            this.getBinding().selectAppEndTime.setText(this.getViewModel().insuredDetails.getAppInfo().getAppCertfValidEndDate());
            inputFaRenName = this.getBinding().inputFaRenName;
            Intrinsics.checkNotNullExpressionValue(inputFaRenName, "viewBinding.inputFaRenName");
            inputFaRenName.setVisibility(0);
            SelectLayout faRenSelect = this.getBinding().selectFaRenIdType;
            Intrinsics.checkNotNullExpressionValue(faRenSelect, "viewBinding.selectFaRenIdType");
            faRenSelect.setVisibility(0);
            UnitInputLayout inputFaRenID = this.getBinding().inputFaRenID;
            Intrinsics.checkNotNullExpressionValue(inputFaRenID, "viewBinding.inputFaRenID");
            inputFaRenID.setVisibility(0);
            faRenSelect = this.getBinding().selectFaRenStartTime;
            Intrinsics.checkNotNullExpressionValue(faRenSelect, "viewBinding.selectFaRenStartTime");
            faRenSelect.setVisibility(0);
            faRenSelect = this.getBinding().selectFaRenEndTime;
            Intrinsics.checkNotNullExpressionValue(faRenSelect, "viewBinding.selectFaRenEndTime");
            faRenSelect.setVisibility(0);
            // Leader fields are filled only in this branch; in the personal branch they are hidden
            // and keep whatever text they had.
            this.getBinding().inputFaRenName.setText(this.getViewModel().insuredDetails.getAppInfo().getLeaderName());
            List<KeyValue> appIdTypes = KeyValueKt.getAppIdType();
            Iterator<KeyValue> appIdTypeIterator = appIdTypes.iterator();
            typeKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(appIdTypes, 10));

            while(appIdTypeIterator.hasNext()) {
               typeKeys.add(appIdTypeIterator.next().getKey());
            }

            // leaderIdType is checked against getAppIdType, not getLeaderType, and falls back to
            // that list's first key, so it must also be non-empty.
            if (!typeKeys.contains(this.getViewModel().insuredDetails.getAppInfo().getLeaderIdType())) {
               this.getViewModel().insuredDetails.getAppInfo().setLeaderIdType(CollectionsKt.first(KeyValueKt.getAppIdType()).getKey());
            }

            final SelectLayout selectFaRenIdType = this.getBinding().selectFaRenIdType;
            // Same search as for the applicant type; thanks to the fallback above the stored
            // leader key is present, so the throw below is not reached.
            Iterator<KeyValue> leaderIdTypeIterator = KeyValueKt.getAppIdType().iterator();

            while(true) {
               if (!leaderIdTypeIterator.hasNext()) {
                  matched = null;
                  break;
               }

               KeyValue candidate = leaderIdTypeIterator.next();
               if (Intrinsics.areEqual(candidate.getKey(), this.getViewModel().insuredDetails.getAppInfo().getLeaderIdType())) {
                  matched = candidate;
                  break;
               }
            }

            if (matched == null) {
               throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }

            selectFaRenIdType.setText(matched.getValue());
            String leaderIdType = this.getViewModel().insuredDetails.getAppInfo().getLeaderIdType();
            // Same key-to-filter rules as the applicant ID switch, applied to the leader ID field;
            // for example key 05 limits it to 12 digits.
            switch (leaderIdType) {
               case "01":
                  this.getBinding().inputFaRenID.getEditView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(18), new RegexInputFilter("[0123456789X]*")});
                  break;
               case "03":
                  this.getBinding().inputFaRenID.getEditView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(18), new RegexInputFilter("[0123456789PGSD]*")});
                  break;
               case "04":
                  this.getBinding().inputFaRenID.getEditView().setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(18)});
                  break;
               case "05":
                  this.getBinding().inputFaRenID.getEditView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(12), new RegexInputFilter("[0123456789]*")});
                  break;
               default:
                  this.getBinding().inputFaRenID.getEditView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(18), new RegexInputFilter("[0123456789PGSD]*")});
                  break;
            }

            // Unlike the applicant side, OCR visibility is set before the text here; it shows only
            // for leader type key 01.
            this.getBinding().inputFaRenID.setOcrVisible(Intrinsics.areEqual(this.getViewModel().insuredDetails.getAppInfo().getLeaderIdType(), "01"));
            this.getBinding().inputFaRenID.setText(this.getViewModel().insuredDetails.getAppInfo().getLeaderID());
            this.getBinding().selectFaRenStartTime.setText(this.getViewModel().insuredDetails.getAppInfo().getLeaderCertfValidStartDate());
            this.getBinding().selectFaRenEndTime.setText(this.getViewModel().insuredDetails.getAppInfo().getLeaderCertfValidEndDate());
         }

         // The linker name field is shown with its red-dot marker and filled only for personal
         // applicants; otherwise it is hidden and its stored value is left untouched in the model.
         if (this.isPersonal()) {
            UnitInputLayout inputLinkerName = this.getBinding().inputLinkerName;
            Intrinsics.checkNotNullExpressionValue(inputLinkerName, "viewBinding.inputLinkerName");
            inputLinkerName.setVisibility(View.VISIBLE);
            this.getBinding().inputLinkerName.setRedDotVisible(true);
            this.getBinding().inputLinkerName.setText(this.getViewModel().insuredDetails.getAppInfo().getLinkerName());
         } else {
            UnitInputLayout inputLinkerName = this.getBinding().inputLinkerName;
            Intrinsics.checkNotNullExpressionValue(inputLinkerName, "viewBinding.inputLinkerName");
            inputLinkerName.setVisibility(View.GONE);
         }

         // The phone number is filled in both cases.
         this.getBinding().inputLinkerPhoneNumber.setText(this.getViewModel().insuredDetails.getAppInfo().getAppPhoneNumber());
         KeyValue province;
         // An empty province code is shown as the shared empty KeyValue instead of a pair with an
         // empty key; for example provinceCode "" gives getEmptyKV, while any non-empty code is
         // paired with provinceName.
         if (this.getViewModel().insuredDetails.getAppInfo().getProvinceCode().length() == 0) {
            province = KeyValue.Companion.getEmptyKV();
         } else {
            province = new KeyValue(this.getViewModel().insuredDetails.getAppInfo().getProvinceCode(), this.getViewModel().insuredDetails.getAppInfo().getProvinceName(), null, false, false, 28, null);
         }

         KeyValue city;
         if (this.getViewModel().insuredDetails.getAppInfo().getCityCode().length() == 0) {
            city = KeyValue.Companion.getEmptyKV();
         } else {
            city = new KeyValue(this.getViewModel().insuredDetails.getAppInfo().getCityCode(), this.getViewModel().insuredDetails.getAppInfo().getCityNanme(), null, false, false, 28, null);
         }

         // Only province and city get the empty-code check; district, town and village are always
         // built from their stored code and name, even when those are empty. Note the getter name
         // getCityNanme is used as it stands.
         this.getBinding().addressLayout.setAddress(province, city, new KeyValue(this.getViewModel().insuredDetails.getAppInfo().getDistrictCode(), this.getViewModel().insuredDetails.getAppInfo().getDistrictName(), null, false, false, 28, null), new KeyValue(this.getViewModel().insuredDetails.getAppInfo().getTownCode(), this.getViewModel().insuredDetails.getAppInfo().getTownName(), null, false, false, 28, null), new KeyValue(this.getViewModel().insuredDetails.getAppInfo().getVillageCode(), this.getViewModel().insuredDetails.getAppInfo().getVillageName(), null, false, false, 28, null));
      }
   }

   /**
    * Registers every listener, then fills the fields, then queues validation; bindAppInfo runs
    * after the listeners are attached, and the validation waits for the resumed state.
    */
   @Override
   public void onFirstResume() {
      // Tapping the app type opens a single-choice list of getAppType; AppTypeSelectListener
      // receives the fragment and the tapped TextView so it can act on both.
      this.getBinding().selectAppType.setSelectListener(new Function1<TextView, Unit>() {
         @Override
         public Unit invoke(final TextView it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Context context = AppInfoFragment.this.getContext();
            if (context != null) {
               // getContext is null once the fragment is detached, and then the tap is ignored
               // rather than opening a popup.
               PopupUtilsKt.showSingleChoiceDefault(context, KeyValueKt.getAppType(), false, new AppTypeSelectListener(AppInfoFragment.this, it), 2);
            }

            return Unit.INSTANCE;
         }
      });
      // Each text change is written to the model at once, so appInfo stays current without a
      // separate save step.
      this.getBinding().inputAppName.setOnTextChanged(new Function1<String, Unit>() {
         @Override
         public Unit invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().setAppName(it);
            return Unit.INSTANCE;
         }
      });
      UnitInputLayout inputLayout = this.getBinding().inputAppName;
      // The 30-character limit on the applicant name is set once here; bindAppInfo does not change
      // this field's filters.
      inputLayout.getEditView().setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(30)});
      this.getBinding().selectAppIdType.setSelectListener(new Function1<TextView, Unit>() {
         @Override
         public Unit invoke(TextView it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The choice list is picked at tap time by isPersonal: getAppIdType with
            // AppIdTypeSelectionHandler for personal, getLeaderType with AppIdTypeChangeHandler
            // otherwise, matching the lists bindAppInfo checks against.
            if (AppInfoFragment.this.isPersonal()) {
               Context context = AppInfoFragment.this.getContext();
               if (context != null) {
                  PopupUtilsKt.showSingleChoiceDefault(context, KeyValueKt.getAppIdType(), false, new AppIdTypeSelectionHandler(AppInfoFragment.this), 2);
               }
            } else {
               Context context = AppInfoFragment.this.getContext();
               if (context != null) {
                  PopupUtilsKt.showSingleChoiceDefault(context, KeyValueKt.getLeaderType(), false, new AppIdTypeChangeHandler(AppInfoFragment.this), 2);
               }
            }

            return Unit.INSTANCE;
         }
      });
      this.getBinding().inputAppID.setOnTextChanged(new Function1<String, Unit>() {
         @Override
         public Unit invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().setAppID(it);
            return Unit.INSTANCE;
         }
      });
      this.getBinding().inputAppID.setOnSearchClick(new Function1<Unit, Unit>() {
         @Override
         public Unit invoke(Unit it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Starts the scanner with 101 and 1; AppIdCardListener gets the fragment so it can
            // apply the result to it.
            IdBankScanTransActivity.Companion.start(101, 1, new AppIdCardListener(AppInfoFragment.this));
            return Unit.INSTANCE;
         }
      });
      this.getBinding().selectAppStartTime.setFuncListener(new Function1<Unit, Unit>() {
         @Override
         public Unit invoke(Unit it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The start-date function button starts the same scanner with 101 and 2, handled by
            // IdCardValidityRecognizedHandler.
            IdBankScanTransActivity.Companion.start(101, 2, new IdCardValidityRecognizedHandler(AppInfoFragment.this));
            return Unit.INSTANCE;
         }
      });
      this.getBinding().selectAppStartTime.setSelectListener(new Function1<TextView, Unit>() {
         @Override
         public Unit invoke(final TextView it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Context context = AppInfoFragment.this.getContext();
            if (context != null) {
               // The picker opens at the stored start date parsed by parseDateDefault;
               // AppCertStartDateSetter gets the tapped TextView and the fragment.
               ViewUtilsKt.showTimePickerDefault(context, DateUtilsKt.parseDateDefault(AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().getAppCertfValidStartDate(), null, 1), null, new AppCertStartDateSetter(it, AppInfoFragment.this), 2);
            }

            return Unit.INSTANCE;
         }
      });
      this.getBinding().selectAppEndTime.setSelectListener(new Function1<TextView, Unit>() {
         @Override
         public Unit invoke(final TextView it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Context context = AppInfoFragment.this.getContext();
            if (context != null) {
               ViewUtilsKt.showTimePickerDefault(context, DateUtilsKt.parseDateDefault(AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().getAppCertfValidEndDate(), null, 1), null, new AppCertEndDateSetter(it, AppInfoFragment.this), 2);
            }

            return Unit.INSTANCE;
         }
      });
      this.getBinding().selectAppEndTime.setOcrListener(new Function1<Unit, Unit>() {
         @Override
         public Unit invoke(Unit it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Writes the fixed date 2099-12-31 to both the view and the model, so they agree
            // without waiting for any other listener.
            AppInfoFragment.this.getBinding().selectAppEndTime.setText("2099-12-31");
            AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().setAppCertfValidEndDate("2099-12-31");
            return Unit.INSTANCE;
         }
      });
      this.getBinding().inputFaRenName.setOnTextChanged(new Function1<String, Unit>() {
         @Override
         public Unit invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().setLeaderName(it);
            return Unit.INSTANCE;
         }
      });
      inputLayout = this.getBinding().inputFaRenName;
      // The leader name gets the same 30-character limit as the applicant name.
      inputLayout.getEditView().setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(30)});
      this.getBinding().selectFaRenIdType.setSelectListener(new Function1<TextView, Unit>() {
         @Override
         public Unit invoke(TextView it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Context context = AppInfoFragment.this.getContext();
            if (context != null) {
               // The leader ID type always offers getAppIdType, whatever isPersonal returns, which
               // matches the list bindAppInfo checks leaderIdType against.
               PopupUtilsKt.showSingleChoiceDefault(context, KeyValueKt.getAppIdType(), false, new LeaderIdTypeSelectListener(AppInfoFragment.this), 2);
            }

            return Unit.INSTANCE;
         }
      });
      this.getBinding().inputFaRenID.setOnTextChanged(new Function1<String, Unit>() {
         @Override
         public Unit invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().setLeaderID(it);
            return Unit.INSTANCE;
         }
      });
      this.getBinding().inputFaRenID.setOnSearchClick(new Function1<Unit, Unit>() {
         @Override
         public Unit invoke(Unit it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The leader ID scan uses the same 101 and 1 arguments as the applicant scan, but
            // IdCardFrontRecognizedHandler receives the result.
            IdBankScanTransActivity.Companion.start(101, 1, new IdCardFrontRecognizedHandler(AppInfoFragment.this));
            return Unit.INSTANCE;
         }
      });
      this.getBinding().selectFaRenStartTime.setFuncListener(new Function1<Unit, Unit>() {
         @Override
         public Unit invoke(Unit it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The leader start-date function uses 101 and 2, like the applicant one, with
            // LeaderCertDateListener as the handler.
            IdBankScanTransActivity.Companion.start(101, 2, new LeaderCertDateListener(AppInfoFragment.this));
            return Unit.INSTANCE;
         }
      });
      this.getBinding().selectFaRenStartTime.setSelectListener(new Function1<TextView, Unit>() {
         @Override
         public Unit invoke(final TextView it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Context context = AppInfoFragment.this.getContext();
            if (context != null) {
               // Opens at the stored leader start date; LeaderCertStartDateSetter receives the
               // TextView and the fragment.
               ViewUtilsKt.showTimePickerDefault(context, DateUtilsKt.parseDateDefault(AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().getLeaderCertfValidStartDate(), null, 1), null, new LeaderCertStartDateSetter(it, AppInfoFragment.this), 2);
            }

            return Unit.INSTANCE;
         }
      });
      this.getBinding().selectFaRenEndTime.setSelectListener(new Function1<TextView, Unit>() {
         @Override
         public Unit invoke(final TextView it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Context context = AppInfoFragment.this.getContext();
            if (context != null) {
               ViewUtilsKt.showTimePickerDefault(context, DateUtilsKt.parseDateDefault(AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().getLeaderCertfValidEndDate(), null, 1), null, new LeaderCertEndDateSetter(it, AppInfoFragment.this), 2);
            }

            return Unit.INSTANCE;
         }
      });
      this.getBinding().selectFaRenEndTime.setOcrListener(new Function1<Unit, Unit>() {
         @Override
         public Unit invoke(Unit it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Same fixed-date shortcut as the applicant end date, here for the leader end date in
            // view and model.
            AppInfoFragment.this.getBinding().selectFaRenEndTime.setText("2099-12-31");
            AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().setLeaderCertfValidEndDate("2099-12-31");
            return Unit.INSTANCE;
         }
      });
      this.getBinding().inputLinkerName.setOnTextChanged(new Function1<String, Unit>() {
         @Override
         public Unit invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().setLinkerName(it);
            return Unit.INSTANCE;
         }
      });
      inputLayout = this.getBinding().inputLinkerName;
      // The linker name is limited to 20 characters.
      inputLayout.getEditView().setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(20)});
      this.getBinding().inputLinkerPhoneNumber.setOnTextChanged(new Function1<String, Unit>() {
         @Override
         public Unit invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().setAppPhoneNumber(it);
            return Unit.INSTANCE;
         }
      });
      inputLayout = this.getBinding().inputLinkerPhoneNumber;
      // An 11-character limit on the phone number.
      inputLayout.getEditView().setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(11)});
      // Input type 2 is InputType.TYPE_CLASS_NUMBER, so a numeric keyboard is offered.
      inputLayout.getEditView().setInputType(2);
      this.getBinding().addressLayout.setOnSelectListener(new Function7<KeyValue, KeyValue, KeyValue, KeyValue, KeyValue, String, String, Unit>() {
         @Override
         public Unit invoke(KeyValue province, KeyValue city, KeyValue district, KeyValue town, KeyValue village, String address, String code) {
            Intrinsics.checkNotNullParameter(province, "province");
            Intrinsics.checkNotNullParameter(city, "city");
            Intrinsics.checkNotNullParameter(district, "district");
            Intrinsics.checkNotNullParameter(town, "town");
            Intrinsics.checkNotNullParameter(village, "village");
            Intrinsics.checkNotNullParameter(address, "address");
            Intrinsics.checkNotNullParameter(code, "code");
            // Copies all five address levels as code and name, plus the combined address text and
            // code, so the model matches the picker after each choice; setCityNanme is used as
            // named.
            AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().setProvinceCode(province.getKey());
            AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().setProvinceName(province.getValue());
            AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().setCityCode(city.getKey());
            AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().setCityNanme(city.getValue());
            AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().setDistrictCode(district.getKey());
            AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().setDistrictName(district.getValue());
            AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().setTownCode(town.getKey());
            AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().setTownName(town.getValue());
            AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().setVillageCode(village.getKey());
            AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().setVillageName(village.getValue());
            AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().setAppAddress(address);
            AppInfoFragment.this.getViewModel().insuredDetails.getAppInfo().setAppAddressCode(code);
            return Unit.INSTANCE;
         }
      });
      // Fills the fields only after all listeners are attached, using the model as it stands at
      // this point.
      this.bindAppInfo();
      Lifecycle lifecycle = this.getLifecycle();
      Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
      // The validation of step 0 uses the view model fetched when the callback runs, and is queued
      // by runOnResume on this fragment's lifecycle.
      LifecycleUtilsKt.runOnResume(lifecycle, new Function0<Unit>() {
         @Override
         public Unit invoke() {
            InsuranceFormViewModel viewModel = AppInfoFragment.this.getViewModel();
            Intrinsics.checkNotNullExpressionValue(viewModel, "viewModel");
            // The step check is handed to runOnResume rather than being called directly here, and
            // runs after bindAppInfo has filled the fields.
            InsuranceFormViewModel.validateStepWithDefaults(viewModel, 0, null, 2);
            return Unit.INSTANCE;
         }
      });
   }
}
