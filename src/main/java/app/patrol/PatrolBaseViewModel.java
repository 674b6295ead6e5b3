/*
 * Empty ViewModel with no state or behaviour of its own.
 */
package app.patrol;

import androidx.lifecycle.ViewModel;

public final class PatrolBaseViewModel extends ViewModel {
}
