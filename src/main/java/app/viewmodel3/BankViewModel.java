/*
 * An empty ViewModel with no state or behaviour of its own.
 */
package app.viewmodel3;

import androidx.lifecycle.ViewModel;

public final class BankViewModel extends ViewModel {
}
