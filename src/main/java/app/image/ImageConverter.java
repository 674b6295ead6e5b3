package app.image;

import android.graphics.ImageFormat;

import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

/**
 * Static helpers that turn camera ImageProxy frames into JPEG or NV21 byte arrays.
 */
public final class ImageConverter {

    /**
     * Extracts a byte array representing JPEG data from an {@link ImageProxy} in JPEG format.
     *
     * @param image An image in JPEG format.
     * @return An array of JPEG bytes.
     * @throws IllegalArgumentException if the image is not in JPEG format.
     */
    public static byte[] getJpegBytes(ImageProxy image) {
        // Only JPEG frames are accepted; any other format fails here, before any plane is read.
        if (image.getFormat() != ImageFormat.JPEG) {
            throw new IllegalArgumentException(
                    "Incorrect image format of the input image proxy: " + image.getFormat());
        }
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] data = new byte[buffer.capacity()];
        // Rewind so the copy starts at index zero, whatever position earlier reads left in the
        // buffer.
        buffer.rewind();
        buffer.get(data);
        return data;
    }

    /**
     * Converts YUV_420_888 data to a NV21 byte array.
     */
    public static byte[] yuv420ToNv21(ImageProxy image) {
        ImageProxy.PlaneProxy yPlane = image.getPlanes()[0];
        ImageProxy.PlaneProxy uPlane = image.getPlanes()[1];
        ImageProxy.PlaneProxy vPlane = image.getPlanes()[2];
        ByteBuffer yBuffer = yPlane.getBuffer();
        ByteBuffer uBuffer = uPlane.getBuffer();
        ByteBuffer vBuffer = vPlane.getBuffer();
        yBuffer.rewind();
        uBuffer.rewind();
        vBuffer.rewind();
        int ySize = yBuffer.remaining();
        int position = 0;
        // Y bytes plus one interleaved V/U pair for every 2x2 block. For example, a 640x480 frame
        // whose Y buffer holds 307200 bytes gets 307200 + 153600 = 460800.
        byte[] nv21 = new byte[ySize + image.getWidth() * image.getHeight() / 2];
        // Add the full y buffer to the array. If rowStride > 1, some padding may be skipped.
        for (int row = 0; row < image.getHeight(); ++row) {
            yBuffer.get(nv21, position, image.getWidth());
            position += image.getWidth();
            // Step back over the width just read and forward by yPlane.getRowStride(). The result is clamped
            // to ySize so the last row cannot move past the end.
            yBuffer.position(
                    Math.min(ySize, yBuffer.position() - image.getWidth() + yPlane.getRowStride()));
        }
        int chromaHeight = image.getHeight() / 2;
        int chromaWidth = image.getWidth() / 2;
        int vRowStride = vPlane.getRowStride();
        int uRowStride = uPlane.getRowStride();
        int vPixelStride = vPlane.getPixelStride();
        int uPixelStride = uPlane.getPixelStride();
        byte[] vRow = new byte[vRowStride];
        byte[] uRow = new byte[uRowStride];
        // Interleave the v and u rows, filling up the rest of the buffer, reading one row at a time
        // into the two line buffers.
        for (int row = 0; row < chromaHeight; ++row) {
            // Read at most one line buffer. The final row may hold fewer bytes than the stride, so
            // only what remains is read.
            vBuffer.get(vRow, 0, Math.min(vRowStride, vBuffer.remaining()));
            uBuffer.get(uRow, 0, Math.min(uRowStride, uBuffer.remaining()));
            int vPos = 0;
            int uPos = 0;
            for (int col = 0; col < chromaWidth; ++col) {
                // NV21 puts V before U in every pair.
                nv21[position++] = vRow[vPos];
                nv21[position++] = uRow[uPos];
                // Advancing by the pixel stride takes every second byte of a row when the stride
                // is 2.
                vPos += vPixelStride;
                uPos += uPixelStride;
            }
        }
        return nv21;
    }

    /**
     * Exception carrying an error code along with its message.
     */
    public static final class ImageFormatException extends Exception {
        public int errorCode;

        public ImageFormatException(String description, int error) {
            super(description);
            errorCode = error;
        }
    }

}
