/*
 * An empty ViewModel with no state or methods of its own.
 */
package app.issue;

import androidx.lifecycle.ViewModel;

public final class IssueListViewModel extends ViewModel {}
