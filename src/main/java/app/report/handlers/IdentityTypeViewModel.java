/*
 * Keeps an identity-type KeyValue in the identityType holder; initDefaultIdType passes the entry
 * keyed "01" to identityType.k.
 */
package app.report.handlers;

import androidx.lifecycle.ViewModel;

import com.dalverio.base.model.KeyValue;

public final class IdentityTypeViewModel extends ViewModel {
    public final androidx.lifecycle.x_2<KeyValue> identityType = new androidx.lifecycle.x_2<>();

    public final void initDefaultIdType() {
        identityType.k(new KeyValue("01", "身份证/户口簿", null, false, false, 28, null));
    }
}
