/*
 * Key wrapping any non-null object: equality and hash delegate to that object, and its digest
 * bytes come from its toString().
 */
package app.cache.key;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements h6.c_2 {

    public final Object value;

    public ObjectKey(Object obj) {
        this.value = Objects.requireNonNull(obj, "Argument must not be null");
    }

    @Override
    public final void a(MessageDigest messageDigest) {
        // The digest depends only on toString() encoded with h6.c_2.a, so values with equal
        // strings contribute identical bytes.
        messageDigest.update(this.value.toString().getBytes(h6.c_2.a));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.value.equals(((ObjectKey) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("ObjectKey{object=").append(this.value).append('}').toString();
    }
}
