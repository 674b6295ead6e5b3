/*
 * Gson type token that captures BaseRes<Object>, so the generic type survives erasure during
 * parsing.
 */
package app.api;

import com.dalverio.base.model.BaseRes;

public final class BaseResTypeToken extends com.google.gson.reflect.TypeToken<BaseRes<Object>> {
}
