// Stand-in for com.bumptech.glide.load.Key (a = updateDiskCacheKey, field a = CHARSET): the shrunk name h6.c_2 that the decompiled code calls, delegating to the real library.
package h6;

import com.bumptech.glide.load.Key;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface c_2 extends Key {
    /** CHARSET */
    Charset a = Key.CHARSET;

    /** updateDiskCacheKey */
    void a(MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        a(messageDigest);
    }
}
