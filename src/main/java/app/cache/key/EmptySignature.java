/*
 * Singleton h6.c_2 whose a() feeds nothing into the digest; equality is inherited identity, so use
 * instance.
 */
package app.cache.key;

import java.security.MessageDigest;

public final class EmptySignature implements h6.c_2 {

    public static final EmptySignature instance = new EmptySignature();

    @Override public void a(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override public String toString() {
        return "EmptySignature";
    }
}
