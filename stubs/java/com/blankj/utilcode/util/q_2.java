// Stand-in for com.blankj.utilcode.util.Utils (b_2 = Consumer, c_2 = OnAppStatusChangedListener): the shrunk name com.blankj.utilcode.util.q_2 that the decompiled code calls, delegating to the real library.
package com.blankj.utilcode.util;

import android.app.Activity;

public final class q_2 {
    private q_2() {
    }

    /** Utils.Consumer (b = accept) */
    public interface b_2<T> extends Utils.Consumer<T> {
        void b(T t);

        @Override
        default void accept(T t) {
            b(t);
        }
    }

    /** Utils.OnAppStatusChangedListener (a = onForeground, b = onBackground) */
    public interface c_2 extends Utils.OnAppStatusChangedListener {
        void a(Activity activity);

        void b(Activity activity);

        @Override
        default void onForeground(Activity activity) {
            a(activity);
        }

        @Override
        default void onBackground(Activity activity) {
            b(activity);
        }
    }
}
