/*
 * Builds an Intent for the given action after passing value and paramName to v8.e_2.h.
 */
package app.service;

import android.content.Intent;

public final class IntentFactory {
    public static Intent createIntent(String value, String paramName, String action) {
        v8.e_2.h(value, paramName);
        return new Intent(action);
    }
}
