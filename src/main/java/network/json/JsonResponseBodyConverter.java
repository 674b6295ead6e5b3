/*
 * Turns an HTTP response body into the declared type only when its JSON envelope has code "200";
 * otherwise it throws an IOException. The body is read once as a string and parsed twice: first as
 * BaseRes<Object> to read code, data and msg, then with the target-type adapter. The error message
 * comes from the first of these that applies: a non-empty String data, then a non-empty msg, then
 * a fixed text. Checked exceptions leave undeclared through sneakyThrow.
 */
package network.json;

import com.google.gson.TypeAdapter;

import com.dalverio.base.model.BaseRes;
import com.dalverio.base.utils.CommonUtils;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;

import yd.f_2;

public final class JsonResponseBodyConverter<T> implements f_2 {
    public final TypeAdapter<T> adapter;

    public JsonResponseBodyConverter(TypeAdapter<T> typeAdapter) {
        this.adapter = typeAdapter;
    }

    @Override
    public Object a(Object obj) {
        try {
            ResponseBody responseBody = (ResponseBody) obj;
            // string() consumes the whole body, so the text is kept for both parses.
            String json = responseBody.string();
            // An empty body is rejected before any parsing.
            if (json.length() == 0) {
                throw new IOException("数据返回response为空");
            }
            Type type = new BaseResTypeToken().getType();
            BaseRes baseRes;
            try {
                baseRes = (BaseRes) GsonProvider.GSON.fromJson(json, type);
            } catch (Exception e) {
                String message = e.getMessage();
                if (message != null) {
                    CommonUtils.logInfo(message, "convert");
                }
                throw new IOException("JSON解析失败");
            }
            Object code = baseRes.getCode();
            boolean hasDataMessage = true;
            if ("200".equals(code)) {
                try {
                    // Success case: the same JSON text is parsed again, this time into the
                    // caller's full declared type.
                    return this.adapter.fromJson(json);
                } catch (Exception e) {
                    String message = e.getMessage();
                    if (message != null) {
                        CommonUtils.logInfo(message, "convert");
                    }
                    throw new IOException("JSON解析失败");
                }
            } else {
                Object data = baseRes.getData();
                // Example: data "" or data given as a JSON object is not usable as a message, so
                // the check falls through to msg.
                if (!(data instanceof String) || ((CharSequence) baseRes.getData()).length() <= 0) {
                    hasDataMessage = false;
                }
                if (hasDataMessage) {
                    throw new IOException((String) baseRes.getData());
                } else if (CommonUtils.orDefaultEmpty(baseRes.getMsg(), null, 1).length() > 0) {
                    throw new IOException(baseRes.getMsg());
                } else {
                    throw new IOException("数据请求失败");
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
