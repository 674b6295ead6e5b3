package app.survey.callbacks;

import java.util.List;

public final class StringListTypeToken extends h9.a_2<List<String>> {
}
