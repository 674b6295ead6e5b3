package app.survey.assist;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state or logic of its own.
 */
public final class SimpleViewModel extends ViewModel {
}
