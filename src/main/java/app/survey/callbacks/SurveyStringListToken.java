package app.survey.callbacks;

import java.util.List;

/**
 * The concrete type argument List<String> stays readable through reflection on this subclass.
 */
public final class SurveyStringListToken extends h9.a_2<List<String>> {
}
