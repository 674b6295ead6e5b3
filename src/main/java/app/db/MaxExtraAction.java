/*
 * Holds one int and applies it either as the "max" extra on an Intent or as the argument passed to
 * bindNull on a SqlProgram.
 */
package app.db;

import android.content.Intent;

import androidx.arch.core.util.Function;
import app.sql.SqlProgram;

public final class MaxExtraAction implements Function, com.blankj.utilcode.util.q_2.b_2 {
    @Override
    public final void b(Object obj) {
        ((Intent) obj).putExtra("max", value);
    }

    @Override
    public final Object apply(Object obj) {
        ((SqlProgram) obj).bindNull(value);
        return null;
    }
    public final int value;

    /**
     * Only the first argument is stored.
     */
    public MaxExtraAction(int max, int unused) {
        value = max;
    }
}
