/*
 * Carries the five launch values for MapDrawLauncher and, when b is called, writes them into the
 * given intent under the keys MapDrawLauncher reads back.
 */
package app.download;

import android.content.Intent;

import com.blankj.utilcode.util.q_2;

public final class MapIntentExtras implements q_2.b_2 {
    public final int type;
    public final String idOrYbid;
    public final String source;
    public final String idNo;
    public final String familyName;

    public MapIntentExtras(int type, String idOrYbid, String source, String idNo, String familyName) {
        this.type = type;
        this.idOrYbid = idOrYbid;
        this.source = source;
        this.idNo = idNo;
        this.familyName = familyName;
    }

    @Override
    public final void b(final Object t) {
        final int i = type;
        final String str = idOrYbid;
        final String str2 = source;
        final String str3 = idNo;
        final String str4 = familyName;
        Intent intent = (Intent) t;
        intent.putExtra("type", i);
        intent.putExtra("idOrYbid", str);
        intent.putExtra("activity_source", str2);
        intent.putExtra("id_no", str3);
        intent.putExtra("family_name", str4);
    }
}
