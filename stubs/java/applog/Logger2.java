// Stand-in for androidx.lifecycle.ViewModelKt (getViewModelScope): the renamed applog.Logger2 that the decompiled
// code calls, delegating to the real library.
package applog;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class Logger2 {
    private Logger2() {
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
