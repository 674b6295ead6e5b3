/*
 * Stores one surveyor record as a flat mutable bean: identity and card details, contact data,
 * department and mechanism, credential and signature strings, Integer permission and status
 * values, and a list of ImageAssistRequest entries. Each private field has one getter that returns
 * it and one setter that overwrites it, with no validation, conversion or derived values anywhere.
 * No constructor is declared, so every field starts as null. A read returns exactly what the last
 * setter stored.
 */
package com.dalverio.survey.logic.model.response;

import com.dalverio.survey.logic.model.request.ImageAssistRequest;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance carries no data until its
 * setters are called one by one.
 */
public final class SurveyInformation {
   /**
    * This and the other Integer fields are boxed, so an unset value reads as null, not 0. Unboxing
    * one into an int without a null check throws NullPointerException.
    */
   private Integer assistFlag;
   private Integer auditStatus;
   private String cardNum;
   private String cardType;
   private String createBy;
   private String createByName;
   /**
    * Kept as a String rather than a date type, so comparing or sorting these values is plain text
    * comparison unless the caller parses them first.
    */
   private String createTime;
   private String effectiveData;
   /**
    * A boxed Long, so a record that has no identifier yet returns null from getId instead of zero.
    */
   private Long id;
   private Integer menuId;
   private Integer pointNum;
   private String position;
   private Integer roleId;
   private Integer selfPermit;
   private Integer selfSurveyorPermit;
   /**
    * A String, unlike the Integer permission values around it, so checks on it are text
    * comparisons and null is a separate case to handle.
    */
   private String sueveyorLock;
   private String surveyorAuroraId;
   private String surveyorDept;
   private String surveyorEmaile;
   private String surveyorEquipmentId;
   private String surveyorHead;
   /**
    * Held by reference: the setter keeps the caller's own list and the getter returns that same
    * object, so edits made through either side show up in the other.
    */
   private List<ImageAssistRequest> surveyorInformationImgList;
   private String surveyorMechanism;
   private String surveyorName;
   /**
    * Stored and returned exactly as given; this class applies no transformation to it.
    */
   private String surveyorPassword;
   private Integer surveyorPermit;
   private String surveyorPhone;
   private String surveyorSex;
   private String surveyorSignature;
   private String surveyorSn;
   private String surveyorTelephone;
   private String surveyorUserIdentification;
   private String surveyorUserType;
   private Integer surveyorValidStatus;
   private String surveyorWechatOpenId;
   /**
    * Although the name suggests a count, the value is a String, so callers must parse it before
    * any arithmetic and handle null or non-numeric text themselves.
    */
   private String taskCount;
   private Integer testPermit;
   private Integer videoPermit;

   /**
    * Getters return the field directly. For the Integer and Long fields, a null result means the
    * value was never set or was set to null.
    */
   public final Integer getAssistFlag() {
      return this.assistFlag;
   }

   public final Integer getAuditStatus() {
      return this.auditStatus;
   }

   public final String getCardNum() {
      return this.cardNum;
   }

   public final String getCardType() {
      return this.cardType;
   }

   public final String getCreateBy() {
      return this.createBy;
   }

   public final String getCreateByName() {
      return this.createByName;
   }

   public final String getCreateTime() {
      return this.createTime;
   }

   public final String getEffectiveData() {
      return this.effectiveData;
   }

   public final Long getId() {
      return this.id;
   }

   public final Integer getMenuId() {
      return this.menuId;
   }

   public final Integer getPointNum() {
      return this.pointNum;
   }

   public final String getPosition() {
      return this.position;
   }

   public final Integer getRoleId() {
      return this.roleId;
   }

   public final Integer getSelfPermit() {
      return this.selfPermit;
   }

   public final Integer getSelfSurveyorPermit() {
      return this.selfSurveyorPermit;
   }

   public final String getSueveyorLock() {
      return this.sueveyorLock;
   }

   public final String getSurveyorAuroraId() {
      return this.surveyorAuroraId;
   }

   public final String getSurveyorDept() {
      return this.surveyorDept;
   }

   public final String getSurveyorEmaile() {
      return this.surveyorEmaile;
   }

   public final String getSurveyorEquipmentId() {
      return this.surveyorEquipmentId;
   }

   public final String getSurveyorHead() {
      return this.surveyorHead;
   }

   /**
    * Returns the live list, not a copy, so adding or removing items through the result changes the
    * list this record holds.
    */
   public final List<ImageAssistRequest> getSurveyorInformationImgList() {
      return this.surveyorInformationImgList;
   }

   public final String getSurveyorMechanism() {
      return this.surveyorMechanism;
   }

   public final String getSurveyorName() {
      return this.surveyorName;
   }

   public final String getSurveyorPassword() {
      return this.surveyorPassword;
   }

   public final Integer getSurveyorPermit() {
      return this.surveyorPermit;
   }

   public final String getSurveyorPhone() {
      return this.surveyorPhone;
   }

   public final String getSurveyorSex() {
      return this.surveyorSex;
   }

   public final String getSurveyorSignature() {
      return this.surveyorSignature;
   }

   public final String getSurveyorSn() {
      return this.surveyorSn;
   }

   public final String getSurveyorTelephone() {
      return this.surveyorTelephone;
   }

   public final String getSurveyorUserIdentification() {
      return this.surveyorUserIdentification;
   }

   public final String getSurveyorUserType() {
      return this.surveyorUserType;
   }

   public final Integer getSurveyorValidStatus() {
      return this.surveyorValidStatus;
   }

   public final String getSurveyorWechatOpenId() {
      return this.surveyorWechatOpenId;
   }

   public final String getTaskCount() {
      return this.taskCount;
   }

   public final Integer getTestPermit() {
      return this.testPermit;
   }

   public final Integer getVideoPermit() {
      return this.videoPermit;
   }

   /**
    * Setters assign without checks. Null is accepted for every field and simply clears it.
    */
   public final void setAssistFlag(Integer assistFlag) {
      this.assistFlag = assistFlag;
   }

   public final void setAuditStatus(Integer auditStatus) {
      this.auditStatus = auditStatus;
   }

   public final void setCardNum(String cardNum) {
      this.cardNum = cardNum;
   }

   public final void setCardType(String cardType) {
      this.cardType = cardType;
   }

   public final void setCreateBy(String createBy) {
      this.createBy = createBy;
   }

   public final void setCreateByName(String createByName) {
      this.createByName = createByName;
   }

   public final void setCreateTime(String createTime) {
      this.createTime = createTime;
   }

   public final void setEffectiveData(String effectiveData) {
      this.effectiveData = effectiveData;
   }

   public final void setId(Long id) {
      this.id = id;
   }

   public final void setMenuId(Integer menuId) {
      this.menuId = menuId;
   }

   public final void setPointNum(Integer pointNum) {
      this.pointNum = pointNum;
   }

   public final void setPosition(String position) {
      this.position = position;
   }

   public final void setRoleId(Integer roleId) {
      this.roleId = roleId;
   }

   public final void setSelfPermit(Integer selfPermit) {
      this.selfPermit = selfPermit;
   }

   public final void setSelfSurveyorPermit(Integer selfSurveyorPermit) {
      this.selfSurveyorPermit = selfSurveyorPermit;
   }

   public final void setSueveyorLock(String sueveyorLock) {
      this.sueveyorLock = sueveyorLock;
   }

   public final void setSurveyorAuroraId(String surveyorAuroraId) {
      this.surveyorAuroraId = surveyorAuroraId;
   }

   public final void setSurveyorDept(String surveyorDept) {
      this.surveyorDept = surveyorDept;
   }

   public final void setSurveyorEmaile(String surveyorEmaile) {
      this.surveyorEmaile = surveyorEmaile;
   }

   public final void setSurveyorEquipmentId(String surveyorEquipmentId) {
      this.surveyorEquipmentId = surveyorEquipmentId;
   }

   public final void setSurveyorHead(String surveyorHead) {
      this.surveyorHead = surveyorHead;
   }

   /**
    * Keeps the caller's list instance, so any later change the caller makes to that list is
    * visible through this record.
    */
   public final void setSurveyorInformationImgList(List<ImageAssistRequest> surveyorInformationImgList) {
      this.surveyorInformationImgList = surveyorInformationImgList;
   }

   public final void setSurveyorMechanism(String surveyorMechanism) {
      this.surveyorMechanism = surveyorMechanism;
   }

   public final void setSurveyorName(String surveyorName) {
      this.surveyorName = surveyorName;
   }

   /**
    * The value goes straight into the field; nothing in this class hashes, masks or checks it.
    */
   public final void setSurveyorPassword(String surveyorPassword) {
      this.surveyorPassword = surveyorPassword;
   }

   public final void setSurveyorPermit(Integer surveyorPermit) {
      this.surveyorPermit = surveyorPermit;
   }

   public final void setSurveyorPhone(String surveyorPhone) {
      this.surveyorPhone = surveyorPhone;
   }

   public final void setSurveyorSex(String surveyorSex) {
      this.surveyorSex = surveyorSex;
   }

   public final void setSurveyorSignature(String surveyorSignature) {
      this.surveyorSignature = surveyorSignature;
   }

   public final void setSurveyorSn(String surveyorSn) {
      this.surveyorSn = surveyorSn;
   }

   public final void setSurveyorTelephone(String surveyorTelephone) {
      this.surveyorTelephone = surveyorTelephone;
   }

   public final void setSurveyorUserIdentification(String surveyorUserIdentification) {
      this.surveyorUserIdentification = surveyorUserIdentification;
   }

   public final void setSurveyorUserType(String surveyorUserType) {
      this.surveyorUserType = surveyorUserType;
   }

   /**
    * Overwrites the stored status with no range or allowed-value check, so any Integer, including
    * a negative one or null, is accepted.
    */
   public final void setSurveyorValidStatus(Integer surveyorValidStatus) {
      this.surveyorValidStatus = surveyorValidStatus;
   }

   public final void setSurveyorWechatOpenId(String surveyorWechatOpenId) {
      this.surveyorWechatOpenId = surveyorWechatOpenId;
   }

   public final void setTaskCount(String taskCount) {
      this.taskCount = taskCount;
   }

   public final void setTestPermit(Integer testPermit) {
      this.testPermit = testPermit;
   }

   public final void setVideoPermit(Integer videoPermit) {
      this.videoPermit = videoPermit;
   }
}
