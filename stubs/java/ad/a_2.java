// Stand-in for kotlin.text.Charsets (b = UTF_8): the shrunk name ad.a_2 that the decompiled code calls, delegating to the real library.
package ad;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class a_2 {
    public static final Charset b = Charsets.UTF_8;

    private a_2() {
    }
}
