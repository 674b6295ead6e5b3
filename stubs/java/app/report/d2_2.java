// Stand-in for the map search SDK's internal statistics store (shrunk name app.report.d2_2 in the decompiled code):
// b(record, context) appends the record's entries, one a line, to files/sdk_stats/<sdk>_<label>.log and empties it.
package app.report;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class d2_2 {
    private d2_2() {
    }

    public static synchronized void b(c2_2 record, Context context) throws IOException {
        if (record.entries.isEmpty()) {
            return;
        }
        File dir = new File(context.getFilesDir(), "sdk_stats");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (FileWriter writer = new FileWriter(new File(dir, record.sdk + "_" + record.label + ".log"), true)) {
            for (String entry : record.entries) {
                writer.write(entry);
                writer.write('\n');
            }
        }
        record.entries.clear();
    }
}
