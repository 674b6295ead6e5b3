/*
 * Converts a ClauseInfo into the entry of the shared business-and-policy type list whose key
 * equals its business type. It scans the list in order, so the first match wins. When nothing
 * matches, it falls back to the list's first element.
 */
package com.dalverio.base.entity;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.model.KeyValueKt;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ClauseInfoKt {
    public static final KeyValue toKV(ClauseInfo info) {
        Intrinsics.checkNotNullParameter(info, "<this>");
        Iterator iterator = KeyValueKt.getBusinessAndPolicyType().iterator();

        Object match;
        while(true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                // Intrinsics.areEqual treats two nulls as equal, so a null business type matches
                // an entry with a null key.
                if (!Intrinsics.areEqual(((KeyValue)element).getKey(), info.getBusinessType())) {
                    continue;
                }

                match = element;
                break;
            }

            match = null;
            break;
        }

        // Fall back to the first type when no key matches
        if (match == null) {
            // If the list is empty, get(0) throws instead of returning a fallback.
            match = KeyValueKt.getBusinessAndPolicyType().get(0);
        }

        return (KeyValue)match;
    }
}
