/*
 * Carries the details of one survey task: report and insured data, damage location and
 * description, loss figures, handler and unit codes, risk code, and two String-to-String maps.
 * Every field has a getter, but redeployFlag is the only one with a setter, and familyNo is fixed
 * when the object is created. recordCunLan combines two fields, the handling unit code and the
 * risk code, into one yes-or-no answer.
 */
package com.dalverio.survey.logic.model.response;

import kotlin.text.StringsKt;

import com.dalverio.base.utils.CommonUtils;

import java.util.Map;

import v8.Intrinsics;

public final class TaskDetailResponse {
   private String checkNature;
   private String checkNatureType;
   private String checkSite;
   private String checkType;
   private String coinsFlag;
   private String damageAddress;
   private String damageCode;
   private String damageDesc;
   private String damageName;
   /**
    * getDamageReasonMap returns this same map object, not a copy, so changes a caller makes to it
    * affect this instance.
    */
   private Map<String, String> DamageReasonMap;
   private String damageStartDate;
   private String damageStrDate;
   /**
    * Final and initialised to an empty string, so getFamilyNo returns "" for every instance.
    */
   private final String familyNo = "";
   private String handleUnit;
   private String handlerCode;
   private String handlerName;
   private String handleunitcode;
   private String insuredName;
   private String lossItem;
   private Map<String, String> lossItemMap;
   private String lossItemName;
   private String lossRatio;
   private String lossUnit;
   /**
    * Loss quantities and amounts use boxed Double, so a missing value is null, which is different
    * from 0.0, and must be checked before unboxing.
    */
   private Double lossquantity;
   private String mobileCheckFlag;
   private String nowTime;
   private Integer PerilCount;
   private String phoneNumber;
   private Integer redeployFlag;
   private Double registEstimateLoss;
   private String registNo;
   private String reporterName;
   private String riskCName;
   private String riskCode;
   private String startTime;
   private String SumAmout;
   private Double surveyLoss;
   private String unitType;

   public final String getCheckNature() {
      return this.checkNature;
   }

   public final String getCheckNatureType() {
      return this.checkNatureType;
   }

   public final String getCheckSite() {
      return this.checkSite;
   }

   public final String getCheckType() {
      return this.checkType;
   }

   public final String getCoinsFlag() {
      return this.coinsFlag;
   }

   public final String getDamageAddress() {
      return this.damageAddress;
   }

   public final String getDamageCode() {
      return this.damageCode;
   }

   public final String getDamageDesc() {
      return this.damageDesc;
   }

   public final String getDamageName() {
      return this.damageName;
   }

   public final Map<String, String> getDamageReasonMap() {
      return this.DamageReasonMap;
   }

   public final String getDamageStartDate() {
      return this.damageStartDate;
   }

   public final String getDamageStrDate() {
      return this.damageStrDate;
   }

   public final String getFamilyNo() {
      return this.familyNo;
   }

   public final String getHandleUnit() {
      return this.handleUnit;
   }

   public final String getHandlerCode() {
      return this.handlerCode;
   }

   public final String getHandlerName() {
      return this.handlerName;
   }

   public final String getHandleunitcode() {
      return this.handleunitcode;
   }

   public final String getInsuredName() {
      return this.insuredName;
   }

   public final String getLossItem() {
      return this.lossItem;
   }

   public final Map<String, String> getLossItemMap() {
      return this.lossItemMap;
   }

   public final String getLossItemName() {
      return this.lossItemName;
   }

   public final String getLossRatio() {
      return this.lossRatio;
   }

   public final String getLossUnit() {
      return this.lossUnit;
   }

   public final Double getLossquantity() {
      return this.lossquantity;
   }

   public final String getMobileCheckFlag() {
      return this.mobileCheckFlag;
   }

   public final String getNowTime() {
      return this.nowTime;
   }

   public final Integer getPerilCount() {
      return this.PerilCount;
   }

   public final String getPhoneNumber() {
      return this.phoneNumber;
   }

   public final Integer getRedeployFlag() {
      return this.redeployFlag;
   }

   public final Double getRegistEstimateLoss() {
      return this.registEstimateLoss;
   }

   public final String getRegistNo() {
      return this.registNo;
   }

   public final String getReporterName() {
      return this.reporterName;
   }

   public final String getRiskCName() {
      return this.riskCName;
   }

   public final String getRiskCode() {
      return this.riskCode;
   }

   public final String getStartTime() {
      return this.startTime;
   }

   public final String getSumAmout() {
      return this.SumAmout;
   }

   public final Double getSurveyLoss() {
      return this.surveyLoss;
   }

   public final String getUnitType() {
      return this.unitType;
   }

   /**
    * Returns true only when the prefix and risk-code conditions both hold. For example, a unit
    * code of "251004" with riskCode "3201" gives true. "252004" with the same risk code gives
    * false, and so does "251004" with "3202".
    */
   public final boolean recordCunLan() {
      // The prefix test runs on whatever orDefaultEmpty returns for handleunitcode, not on the raw
      // field.
      String unitCode = CommonUtils.orDefaultEmpty(this.handleunitcode, null, 1);
      boolean result;
      // startsWith with ignoreCase false is a case-sensitive prefix match, and && skips the
      // riskCode comparison once the prefix test fails.
      if (StringsKt.startsWith(unitCode, "251", false) && Intrinsics.areEqual(this.riskCode, "3201")) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * This is the only setter in the class, so redeployFlag is the one value callers can change
    * through a method after the object is built.
    */
   public final void setRedeployFlag(Integer redeployFlag) {
      this.redeployFlag = redeployFlag;
   }
}
