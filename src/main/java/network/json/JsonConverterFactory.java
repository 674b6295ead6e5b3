package network.json;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import yd.f_2;
import yd.y_2;

public final class JsonConverterFactory extends f_2.a_2 {
    @Override
    public f_2 a(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, y_2 retrofit) {
        // Request and response converters both take their adapter from the shared GSON for this
        // type; annotations are ignored.
        return new JsonRequestBodyConverter<>(GsonProvider.GSON.f(h9.a_2.get(type)));
    }

    @Override
    public f_2 b(Type type, Annotation[] annotationArr, y_2 retrofit) {
        return new JsonResponseBodyConverter<>(GsonProvider.GSON.f(h9.a_2.get(type)));
    }
}
