// Stand-in for a static Gson holder (a = the Gson instance): the shrunk name g3.b_2 that the decompiled code calls, delegating to the real library.
package g3;

import com.google.gson.Gson;

public final class b_2 {
    private b_2() {
    }

    public static final Gson a = new Gson();
}
