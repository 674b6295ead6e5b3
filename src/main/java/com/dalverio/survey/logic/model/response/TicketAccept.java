/*
 * Holds a userCode, userName, three contact strings and an integer acceptId, each behind a getter
 * and a setter. The String fields start as empty strings rather than null. Each String setter
 * passes its argument to Intrinsics.checkNotNullParameter before storing it.
 */
package com.dalverio.survey.logic.model.response;

import v8.Intrinsics;

public final class TicketAccept {
   private String mobile = "";
   private String phone = "";
   private String qq = "";
   private String userCode = "";
   /**
    * Starts at -1 until setAcceptId runs. Because it is a primitive int, it can never hold null,
    * and its setter makes no null check.
    */
   private int acceptId = -1;
   private String userName = "";

   public final int getAcceptId() {
      return this.acceptId;
   }

   public final String getMobile() {
      return this.mobile;
   }

   public final String getPhone() {
      return this.phone;
   }

   public final String getQq() {
      return this.qq;
   }

   public final String getUserCode() {
      return this.userCode;
   }

   public final String getUserName() {
      return this.userName;
   }

   public final void setAcceptId(int acceptId) {
      this.acceptId = acceptId;
   }

   public final void setMobile(String mobile) {
      Intrinsics.checkNotNullParameter(mobile, "<set-?>");
      this.mobile = mobile;
   }

   public final void setPhone(String phone) {
      Intrinsics.checkNotNullParameter(phone, "<set-?>");
      this.phone = phone;
   }

   public final void setQq(String qq) {
      Intrinsics.checkNotNullParameter(qq, "<set-?>");
      this.qq = qq;
   }

   public final void setUserCode(String userCode) {
      Intrinsics.checkNotNullParameter(userCode, "<set-?>");
      this.userCode = userCode;
   }

   public final void setUserName(String userName) {
      Intrinsics.checkNotNullParameter(userName, "<set-?>");
      this.userName = userName;
   }
}
