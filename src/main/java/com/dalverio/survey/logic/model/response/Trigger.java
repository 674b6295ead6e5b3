/*
 * Holds four text settings, ifBreak, promptMsg, runRule and trigEvent, each starting as an empty
 * string. Every setter passes its value through Intrinsics.checkNotNullParameter before assigning
 * it.
 */
package com.dalverio.survey.logic.model.response;

import v8.Intrinsics;

public final class Trigger {
   /**
    * A String rather than a boolean, so callers decide on it by comparing text.
    */
   private String ifBreak = "";
   private String promptMsg = "";
   private String runRule = "";
   private String trigEvent = "";

   public final String getIfBreak() {
      return this.ifBreak;
   }

   public final String getPromptMsg() {
      return this.promptMsg;
   }

   public final String getRunRule() {
      return this.runRule;
   }

   public final String getTrigEvent() {
      return this.trigEvent;
   }

   public final void setIfBreak(String ifBreak) {
      Intrinsics.checkNotNullParameter(ifBreak, "<set-?>");
      this.ifBreak = ifBreak;
   }

   public final void setPromptMsg(String promptMsg) {
      Intrinsics.checkNotNullParameter(promptMsg, "<set-?>");
      this.promptMsg = promptMsg;
   }

   public final void setRunRule(String runRule) {
      Intrinsics.checkNotNullParameter(runRule, "<set-?>");
      this.runRule = runRule;
   }

   public final void setTrigEvent(String trigEvent) {
      Intrinsics.checkNotNullParameter(trigEvent, "<set-?>");
      this.trigEvent = trigEvent;
   }
}
