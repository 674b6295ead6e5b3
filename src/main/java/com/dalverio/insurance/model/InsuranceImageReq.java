/*
 * Groups eight string fields about a handler, a risk code, an insured party and a proposal with a
 * list of ImageData records. The nine-argument constructor passes every argument, the list
 * included, to Intrinsics.checkNotNullParameter before storing it. The masked constructor can
 * replace any of the eight strings with an empty string before delegating to it. Unlike ImageData
 * there is no no-argument constructor, so a list must always be supplied.
 */
package com.dalverio.insurance.model;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import v8.Intrinsics;

public final class InsuranceImageReq {
   private String familyName;
   private String handlerCode;
   private String handlerConfirm;
   private String handlerName;
   private String identifyNumber;
   private String insuredType;
   private String proposalNo;
   /**
    * Holds the caller's list object itself: the constructor and setter assign the reference
    * without copying, so later changes made through either reference show up in both.
    */
   private List<ImageData> prpcmobileimglogDtos;
   private String riskCode;

   /**
    * Parameter order, handlerCode first and handlerConfirm eighth, fixes the mask bit each string
    * gets in the masked constructor.
    */
   public InsuranceImageReq(String handlerCode, String handlerName, String riskCode, String insuredType, String familyName, String identifyNumber, String proposalNo, String handlerConfirm, List<ImageData> prpcmobileimglogDtos) {
      Intrinsics.checkNotNullParameter(handlerCode, "handlerCode");
      Intrinsics.checkNotNullParameter(handlerName, "handlerName");
      Intrinsics.checkNotNullParameter(riskCode, "riskCode");
      Intrinsics.checkNotNullParameter(insuredType, "insuredType");
      Intrinsics.checkNotNullParameter(familyName, "familyName");
      Intrinsics.checkNotNullParameter(identifyNumber, "identifyNumber");
      Intrinsics.checkNotNullParameter(proposalNo, "proposalNo");
      Intrinsics.checkNotNullParameter(handlerConfirm, "handlerConfirm");
      Intrinsics.checkNotNullParameter(prpcmobileimglogDtos, "prpcmobileimglogDtos");
      this.handlerCode = handlerCode;
      this.handlerName = handlerName;
      this.riskCode = riskCode;
      this.insuredType = insuredType;
      this.familyName = familyName;
      this.identifyNumber = identifyNumber;
      this.proposalNo = proposalNo;
      this.handlerConfirm = handlerConfirm;
      this.prpcmobileimglogDtos = prpcmobileimglogDtos;
   }

   // Each bit set in mask replaces the matching string parameter with an empty string.
   public InsuranceImageReq(String handlerCode, String handlerName, String riskCode, String insuredType, String familyName, String identifyNumber, String proposalNo, String handlerConfirm, List prpcmobileimglogDtos, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? "" : handlerCode, (mask & 2) != 0 ? "" : handlerName, (mask & 4) != 0 ? "" : riskCode, (mask & 8) != 0 ? "" : insuredType,
            (mask & 16) != 0 ? "" : familyName, (mask & 32) != 0 ? "" : identifyNumber, (mask & 64) != 0 ? "" : proposalNo,
            (mask & 128) != 0 ? "" : handlerConfirm, prpcmobileimglogDtos);
   }

   public final String getFamilyName() {
      return this.familyName;
   }

   public final String getHandlerCode() {
      return this.handlerCode;
   }

   public final String getHandlerConfirm() {
      return this.handlerConfirm;
   }

   public final String getHandlerName() {
      return this.handlerName;
   }

   public final String getIdentifyNumber() {
      return this.identifyNumber;
   }

   public final String getInsuredType() {
      return this.insuredType;
   }

   public final String getProposalNo() {
      return this.proposalNo;
   }

   /**
    * Returns the same list reference that was stored, not a copy.
    */
   public final List<ImageData> getPrpcmobileimglogDtos() {
      return this.prpcmobileimglogDtos;
   }

   public final String getRiskCode() {
      return this.riskCode;
   }

   /**
    * Setters repeat the constructor's check under the label "<set-?>" and replace fields in place.
    */
   public final void setFamilyName(String familyName) {
      Intrinsics.checkNotNullParameter(familyName, "<set-?>");
      this.familyName = familyName;
   }

   public final void setHandlerCode(String handlerCode) {
      Intrinsics.checkNotNullParameter(handlerCode, "<set-?>");
      this.handlerCode = handlerCode;
   }

   public final void setHandlerConfirm(String handlerConfirm) {
      Intrinsics.checkNotNullParameter(handlerConfirm, "<set-?>");
      this.handlerConfirm = handlerConfirm;
   }

   public final void setHandlerName(String handlerName) {
      Intrinsics.checkNotNullParameter(handlerName, "<set-?>");
      this.handlerName = handlerName;
   }

   public final void setIdentifyNumber(String identifyNumber) {
      Intrinsics.checkNotNullParameter(identifyNumber, "<set-?>");
      this.identifyNumber = identifyNumber;
   }

   public final void setInsuredType(String insuredType) {
      Intrinsics.checkNotNullParameter(insuredType, "<set-?>");
      this.insuredType = insuredType;
   }

   public final void setProposalNo(String proposalNo) {
      Intrinsics.checkNotNullParameter(proposalNo, "<set-?>");
      this.proposalNo = proposalNo;
   }

   /**
    * Swaps in a new list reference; the previous list object is left untouched.
    */
   public final void setPrpcmobileimglogDtos(List<ImageData> prpcmobileimglogDtos) {
      Intrinsics.checkNotNullParameter(prpcmobileimglogDtos, "<set-?>");
      this.prpcmobileimglogDtos = prpcmobileimglogDtos;
   }

   public final void setRiskCode(String riskCode) {
      Intrinsics.checkNotNullParameter(riskCode, "<set-?>");
      this.riskCode = riskCode;
   }
}
