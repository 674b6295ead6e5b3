/*
 * Callback handed to the offline-download confirmation dialog: when built for a case already
 * downloaded, running it starts the download again for the same row, case number and policy number
 * with the loading state shown; otherwise running it has no effect.
 */
package com.dalverio.survey.ui.components.task.taskList;

import jc.m_2;

import sc.a_2;

import app.util.collections.j_2;

public final class OfflineDownloadCallback extends j_2 implements a_2 {
   public final boolean retryDownload;
   public final TaskListActivity activity;
   public final int position;
   public final String caseNo;
   public final String policyNo;

   public OfflineDownloadCallback(boolean retryDownload, TaskListActivity activity, int position, String caseNo, String policyNo) {
      super(0);
      this.retryDownload = retryDownload;
      this.activity = activity;
      this.position = position;
      this.caseNo = caseNo;
      this.policyNo = policyNo;
   }

   @Override
   public Object b() {
      if (this.retryDownload) {
         this.activity.downloadTask(this.position, this.caseNo, this.policyNo, false);
      }

      return m_2.a;
   }
}
