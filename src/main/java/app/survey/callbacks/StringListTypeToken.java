package app.survey.callbacks;

import java.util.List;

public final class StringListTypeToken extends com.google.gson.reflect.TypeToken<List<String>> {
}
