// Stand-in for the map search SDK's internal statistics record (shrunk name app.report.c2_2 in the decompiled code):
// built with the SDK's name, version and a record label; a(json) adds one entry. d2_2 stores it.
package app.report;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class c2_2 {
    public final Context context;
    public final String sdk;
    public final String version;
    public final String label;
    public final List<String> entries = new ArrayList<>();

    public c2_2(Context context, String sdk, String version, String label) {
        this.context = context;
        this.sdk = sdk;
        this.version = version;
        this.label = label;
    }

    public void a(String json) {
        entries.add(json);
    }
}
