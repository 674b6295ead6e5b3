/*
 * Subclassing TypeToken keeps the generic type List<String> available at runtime for Gson.
 */
package app.survey.callbacks;

import java.util.List;

public final class SurveyStringListToken extends com.google.gson.reflect.TypeToken<List<String>> {
}
