/*
 * Handles a survey type picked in the survey-type dialog for one task row. When the pick differs
 * from the task's current check-nature type, it raises the view model's loading state and starts
 * UpdateCheckNature on the IO dispatcher in the view model's coroutine scope. It then registers
 * SurveyTypeObserver, holding the activity, row position and new type, on the x_2 instance that
 * the coroutine was also given.
 */
package com.dalverio.survey.ui.components.task.taskList;

import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.x_2;

import kotlinx.coroutines.Dispatchers;

import com.dalverio.survey.logic.model.entity.TaskResponse;

import jc.m_2;

import sc.l_2;

import app.tasklist.actions.SurveyTypeObserver;
import app.tasklist.actions.TaskListViewModel;
import app.tasklist.actions.UpdateCheckNature;

import app.util.collections.j_2;

import kotlinx.coroutines.BuildersKt;

import v8.e_2;

public final class SurveyTypeCallback extends j_2 implements l_2 {
   public final TaskResponse response;
   public final TaskListActivity activity;
   public final int position;

   public SurveyTypeCallback(TaskResponse response, TaskListActivity activity, int position) {
      super(1);
      this.response = response;
      this.activity = activity;
      this.position = position;
   }

   @Override
   public Object h(Object o) {
      String checkType = (String)o;
      // Runs only when e_2.d on the picked value and the task's current type returns false, so
      // re-picking the type the task already has sends no request and never turns the loading
      // state on.
      if (!e_2.d(checkType, this.response.getCheckNatureType())) {
         TaskListActivity activity = this.activity;
         TaskResponse response = this.response;
         int position = this.position;
         activity.getViewModel().loadingState.setValue(Boolean.TRUE);
         TaskListViewModel viewModel = activity.getViewModel();
         String registNo = response.getRegistNo();
         x_2 liveData = new x_2<>();
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateCheckNature(registNo, checkType, liveData, null));
         liveData.f(activity, new SurveyTypeObserver(activity, position, checkType));
      }

      return m_2.a;
   }
}
