package network.json;

import c9.t_2;

import fd.e0_2;
import fd.y_2;

import java.io.IOException;
import java.io.OutputStreamWriter;

import td.i_2;

import yd.f_2;

public final class JsonRequestBodyConverter<T> implements f_2 {
    /**
     * Every request body is sent with this JSON content type.
     */
    public static final y_2 MEDIA_TYPE = y_2.a_2.b("application/json; charset=utf-8");
    public final t_2<T> adapter;

    public JsonRequestBodyConverter(t_2<T> typeAdapter) {
        this.adapter = typeAdapter;
    }

    @Override
    public Object a(Object obj) {
        try {
            try {
                td.e_2 buffer = new td.e_2();
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new td.f_2(buffer), ad.a_2.b);
                i9.c_2 newJsonWriter = GsonProvider.GSON.j(outputStreamWriter);
                t_2<T> typeAdapter = this.adapter;
                typeAdapter.write(newJsonWriter, (T) obj);
                // Closing flushes the writer into the buffer; reading the bytes before this could
                // miss data.
                newJsonWriter.close();
                i_2 readByteString = buffer.j0();
                y_2 mediaType = MEDIA_TYPE;
                return new e0_2(readByteString, mediaType);
            } catch (Exception e) {
                // Any serialization failure becomes an IOException, which sneakyThrow then
                // rethrows unchecked because a(Object) declares none.
                throw new IOException(e);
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
