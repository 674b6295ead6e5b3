/*
 * Supplies JSON converters for any requested type, each built on the shared Gson: method a wraps
 * that type's adapter in a request-body converter, and method b wraps it in a response-body
 * converter.
 */
package network.json;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import yd.f_2;
import retrofit2.Retrofit;

public final class JsonConverterFactory extends f_2.a_2 {
    @Override
    public f_2 a(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit retrofit) {
        return new JsonRequestBodyConverter<>(GsonProvider.GSON.getAdapter(com.google.gson.reflect.TypeToken.get(type)));
    }

    @Override
    public f_2 b(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        return new JsonResponseBodyConverter<>(GsonProvider.GSON.getAdapter(com.google.gson.reflect.TypeToken.get(type)));
    }
}
