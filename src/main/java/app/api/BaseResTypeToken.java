package app.api;

import com.dalverio.base.model.BaseRes;

/**
 * Captures BaseRes<Object> as a generic Type for Gson parsing.
 */
public final class BaseResTypeToken extends h9.a_2<BaseRes<Object>> {
}
