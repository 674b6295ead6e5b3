// Stand-in for kotlin.jvm.internal.TypeIntrinsics (a = asMutableList): the shrunk name app.util.collections.r_2 that the decompiled code calls, delegating to the real library.
package app.util.collections;

import java.util.List;

import kotlin.jvm.internal.TypeIntrinsics;

public final class r_2 {
    private r_2() {
    }

    public static List a(Object list) {
        return TypeIntrinsics.asMutableList(list);
    }
}
