/*
 * Wraps another h6.c_2 key with an int version so both affect the digest, equals and hashCode;
 * changing the version yields a distinct key.
 */
package app.cache.key;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntKeyPair implements h6.c_2 {
    public final int version;
    public final h6.c_2 key;

    public IntKeyPair(int version, h6.c_2 key) {
        this.version = version;
        this.key = key;
    }

    @Override
    public void a(MessageDigest dst) {
        this.key.a(dst);
        // The version goes in after the wrapped key's bytes as four big-endian bytes, e.g. version
        // 1 adds 00 00 00 01.
        dst.update(ByteBuffer.allocate(4).putInt(this.version).array());
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IntKeyPair)) {
            return false;
        }
        IntKeyPair intKeyPair = (IntKeyPair) obj;
        return this.version == intKeyPair.version && this.key.equals(intKeyPair.key);
    }

    @Override
    public int hashCode() {
        return Util.hashCode(this.key, this.version);
    }
}
