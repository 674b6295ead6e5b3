/*
 * Turns a decoded bitmap resource into a byte-array resource by compressing it as JPEG at quality
 * 100 into an in-memory stream.
 */
package transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import app.imageload.Options;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

public class BitmapBytesTranscoder
        implements ResourceTranscoder<Bitmap, byte[]> {

    public final Bitmap.CompressFormat compressFormat =
            Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public Resource<byte[]> transcode(
            Resource<Bitmap> resource, Options options) {
        Bitmap bitmap = resource.get();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(compressFormat, quality, os);
        // The input resource is recycled once its bytes are copied out, so callers must not use it
        // after transcode returns.
        resource.recycle();
        return new BytesResource(os.toByteArray());
    }
}
