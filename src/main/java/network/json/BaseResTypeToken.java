package network.json;

import com.dalverio.base.model.BaseRes;

/**
 * getType on this class gives BaseRes<Object>, used to read just the response envelope.
 */
public final class BaseResTypeToken extends h9.a_2<BaseRes<Object>> {
}
