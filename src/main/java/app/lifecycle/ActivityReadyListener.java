/*
 * Single-method callback that hands an Activity to its implementer.
 */
package app.lifecycle;

import android.app.Activity;

public interface ActivityReadyListener {
    void onActivityReady(Activity activity);
}
