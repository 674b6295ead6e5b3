// Stand-in for androidx.lifecycle.ViewModelKt (R = getViewModelScope) and an SDK error logger (C) merged by R8: the shrunk name ab.c_2 that the decompiled code calls, delegating to the real library.
package ab;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class c_2 {
    private c_2() {
    }

    public static CoroutineScope R(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** The merged SDK error report: logs the throwable under the class and method names given. */
    public static void C(Throwable error, String className, String methodName) {
        Log.e(className, methodName, error);
    }
}
