package app.survey.assist;

import androidx.lifecycle.ViewModel;

/**
 * View model of the app administrators list. Its list is loaded by PostAppsContinuation and holds
 * no state of its own.
 */
public final class AppManagerViewModel extends ViewModel {
}
