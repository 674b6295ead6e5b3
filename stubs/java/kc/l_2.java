// Stand-in for kotlin.collections.EmptyList (a = INSTANCE): the shrunk name kc.l_2 that the decompiled code calls, delegating to the real library.
package kc;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    public static final List a = CollectionsKt.emptyList();

    private l_2() {
    }
}
