// Stand-in for retrofit2.Converter under the shrunk name yd.f_2 (a = convert), and Converter.Factory as
// f_2.a_2 (a = requestBodyConverter, b = responseBodyConverter), bridging to the real Retrofit types.
package yd;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public interface f_2<F, T> extends Converter<F, T> {
    T a(F value) throws IOException;

    @Override
    default T convert(F value) throws IOException {
        return a(value);
    }

    abstract class a_2 extends Converter.Factory {
        public f_2<?, RequestBody> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            return null;
        }

        public f_2<ResponseBody, ?> b(Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            return a(type, parameterAnnotations, methodAnnotations, retrofit);
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return b(type, annotations, retrofit);
        }
    }
}
