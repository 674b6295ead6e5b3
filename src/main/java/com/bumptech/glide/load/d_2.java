/*
 * Asks a list of header parsers, in order, for an image's type or orientation and returns the
 * first answer that is not the "unknown" value. Both methods first make sure the stream supports
 * mark/reset, then mark it and rewind after every parser. This way each parser reads the header
 * from the same starting byte.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class d_2 {

    public static ImageHeaderParser.ImageType b(
            List<ImageHeaderParser> parsers,
            InputStream is,
            ArrayPool byteArrayPool)
            throws IOException {
        // A null stream returns UNKNOWN without asking any parser. An empty parser list also ends
        // in UNKNOWN.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        // Parsers read ahead, so rewinding needs mark support. A plain stream is wrapped in a
        // buffered stream whose buffers come from the pool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Mark so the stream can be rewound after each parser.
        is.mark(5242880);

        int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            try {
                ImageHeaderParser.ImageType type = parsers.get(i).getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // This reset runs in finally, so the stream is rewound even when getType throws.
                // The exception still propagates, and the next parser is not tried.
                is.reset();
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Mirrors b, but asks for orientation and treats -1 as "not found". A null stream or an empty
     * list returns -1.
     */
    public static int a(
            List<ImageHeaderParser> parsers,
            InputStream is,
            ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return -1;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Mark so the stream can be rewound after each parser.
        is.mark(5242880);

        int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            try {
                int orientation = parsers.get(i).getOrientation(is, byteArrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                is.reset();
            }
        }

        return -1;
    }
}
