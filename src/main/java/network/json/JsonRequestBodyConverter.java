/*
 * Serializes an object into a UTF-8 JSON okhttp request body, using the Gson adapter fixed at
 * construction. Any failure leaves as an IOException that is rethrown without being declared.
 */
package network.json;

import com.google.gson.TypeAdapter;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.IOException;
import java.io.OutputStreamWriter;

import kotlin.text.Charsets;

import okio.ByteString;

import yd.f_2;

public final class JsonRequestBodyConverter<T> implements f_2 {
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
    public final TypeAdapter<T> adapter;

    public JsonRequestBodyConverter(TypeAdapter<T> typeAdapter) {
        this.adapter = typeAdapter;
    }

    @Override
    public Object a(Object obj) {
        try {
            try {
                okio.Buffer buffer = new okio.Buffer();
                // The writer encodes to UTF-8 so that the bytes match the charset named in
                // MEDIA_TYPE.
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8);
                com.google.gson.stream.JsonWriter newJsonWriter = GsonProvider.GSON.newJsonWriter(outputStreamWriter);
                TypeAdapter<T> typeAdapter = this.adapter;
                // The cast is unchecked, so an object of the wrong type fails inside write and is
                // wrapped below.
                typeAdapter.write(newJsonWriter, (T) obj);
                // Closing the JsonWriter also closes and flushes the OutputStreamWriter; reading
                // the buffer before this could miss buffered characters.
                newJsonWriter.close();
                ByteString readByteString = buffer.readByteString();
                MediaType mediaType = MEDIA_TYPE;
                return okhttp3.RequestBody.create(readByteString, mediaType);
            } catch (Exception e) {
                // Every exception, including a ClassCastException from write, is reported as an
                // IOException that keeps the original as its cause.
                throw new IOException(e);
            }
        } catch (Throwable t) {
            // The return is never reached, because sneakyThrow always throws.
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
