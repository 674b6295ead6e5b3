/*
 * Process-wide concurrent map from String to h6.c_2 keys, shared through a static field.
 */
package app.cache.key;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SignatureCache {

    public static final ConcurrentMap<String, h6.c_2> signatures = new ConcurrentHashMap<>();
}
