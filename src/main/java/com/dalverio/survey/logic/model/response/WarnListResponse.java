/*
 * Holds one entry of a warning list: an int id, String fields for title, time, grade, serial
 * number and read marker, and the remaining values typed as Object. Each field has a plain getter
 * and setter with no checks. Nothing is initialised, so fields start as null and id starts at 0.
 */
package com.dalverio.survey.logic.model.response;

public final class WarnListResponse {
   /**
    * Object-typed fields accept whatever is stored in them. Code reading them must check the
    * runtime type before casting, because a wrong cast throws ClassCastException.
    */
   private Object farmId;
   private Object farmerId;
   /**
    * Primitive int, so it starts at 0 and cannot be null, unlike the boxed or Object fields here.
    */
   private int id;
   /**
    * The accessors for this field are isRead() and setRead(String), not the get/set names used for
    * the other fields.
    */
   private String isRead;
   private Object jgMsgId;
   private Object surveyorId;
   private Object warnContent;
   private String warnGrade;
   private Object warnResource;
   private Object warnSendStatus;
   private String warnSn;
   private Object warnState;
   private String warnTime;
   private String warnTitle;
   private Object warnTypeSn;

   public final Object getFarmId() {
      return this.farmId;
   }

   public final Object getFarmerId() {
      return this.farmerId;
   }

   public final int getId() {
      return this.id;
   }

   public final Object getJgMsgId() {
      return this.jgMsgId;
   }

   public final Object getSurveyorId() {
      return this.surveyorId;
   }

   public final Object getWarnContent() {
      return this.warnContent;
   }

   public final String getWarnGrade() {
      return this.warnGrade;
   }

   public final Object getWarnResource() {
      return this.warnResource;
   }

   public final Object getWarnSendStatus() {
      return this.warnSendStatus;
   }

   public final String getWarnSn() {
      return this.warnSn;
   }

   public final Object getWarnState() {
      return this.warnState;
   }

   public final String getWarnTime() {
      return this.warnTime;
   }

   public final String getWarnTitle() {
      return this.warnTitle;
   }

   public final Object getWarnTypeSn() {
      return this.warnTypeSn;
   }

   /**
    * Returns the stored text, not a boolean, so callers must compare the string to find out
    * whether the entry has been read.
    */
   public final String isRead() {
      return this.isRead;
   }

   public final void setFarmId(Object farmId) {
      this.farmId = farmId;
   }

   public final void setFarmerId(Object farmerId) {
      this.farmerId = farmerId;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setJgMsgId(Object jgMsgId) {
      this.jgMsgId = jgMsgId;
   }

   public final void setRead(String isRead) {
      this.isRead = isRead;
   }

   public final void setSurveyorId(Object surveyorId) {
      this.surveyorId = surveyorId;
   }

   public final void setWarnContent(Object warnContent) {
      this.warnContent = warnContent;
   }

   public final void setWarnGrade(String warnGrade) {
      this.warnGrade = warnGrade;
   }

   public final void setWarnResource(Object warnResource) {
      this.warnResource = warnResource;
   }

   public final void setWarnSendStatus(Object warnSendStatus) {
      this.warnSendStatus = warnSendStatus;
   }

   public final void setWarnSn(String warnSn) {
      this.warnSn = warnSn;
   }

   public final void setWarnState(Object warnState) {
      this.warnState = warnState;
   }

   public final void setWarnTime(String warnTime) {
      this.warnTime = warnTime;
   }

   public final void setWarnTitle(String warnTitle) {
      this.warnTitle = warnTitle;
   }

   public final void setWarnTypeSn(Object warnTypeSn) {
      this.warnTypeSn = warnTypeSn;
   }
}
