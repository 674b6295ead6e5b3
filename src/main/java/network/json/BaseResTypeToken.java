/*
 * Gives Gson the full generic type BaseRes<Object> for parsing.
 */
package network.json;

import com.dalverio.base.model.BaseRes;

public final class BaseResTypeToken extends com.google.gson.reflect.TypeToken<BaseRes<Object>> {
}
