/*
 * A ViewModel with no fields or methods of its own.
 */
package app.launch;

import androidx.lifecycle.ViewModel;

public final class LaunchViewModel extends ViewModel {

}
