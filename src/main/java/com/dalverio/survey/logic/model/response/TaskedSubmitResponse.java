/*
 * Groups the parts of a task submission result: agriLosses as HeadBody items, checkImgs as
 * CheckImg items, one CheckMain, and regestExts as RegestExt items. Each has a plain getter and
 * setter, and all four start as null.
 */
package com.dalverio.survey.logic.model.response;

import com.dalverio.survey.logic.model.request.CheckMain;
import com.dalverio.survey.logic.model.request.RegestExt;

import java.util.List;

public final class TaskedSubmitResponse {
   /**
    * HeadBody and CheckImg are not imported, so they resolve from this same package. The setters
    * keep the caller's list objects rather than copying them.
    */
   private List<HeadBody> agriLosses;
   private List<CheckImg> checkImgs;
   private CheckMain checkMain;
   private List<RegestExt> regestExts;

   public final List<HeadBody> getAgriLosses() {
      return this.agriLosses;
   }

   public final List<CheckImg> getCheckImgs() {
      return this.checkImgs;
   }

   public final CheckMain getCheckMain() {
      return this.checkMain;
   }

   public final List<RegestExt> getRegestExts() {
      return this.regestExts;
   }

   public final void setAgriLosses(List<HeadBody> agriLosses) {
      this.agriLosses = agriLosses;
   }

   public final void setCheckImgs(List<CheckImg> checkImgs) {
      this.checkImgs = checkImgs;
   }

   public final void setCheckMain(CheckMain checkMain) {
      this.checkMain = checkMain;
   }

   public final void setRegestExts(List<RegestExt> regestExts) {
      this.regestExts = regestExts;
   }
}
