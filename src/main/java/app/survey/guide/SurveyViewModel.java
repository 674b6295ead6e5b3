/*
 * Empty ViewModel subclass that adds no state or behaviour.
 */
package app.survey.guide;

import androidx.lifecycle.ViewModel;

public final class SurveyViewModel extends ViewModel {
}
