package remote.task;

import com.dalverio.survey.ui.components.task.remote.Remote1Fragment;

import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import v8.Intrinsics;

/**
 * Stores each string it receives (the reason the loss is not covered) in the notBelongReason
 * field of the fragment's view model, which the submit check reads.
 */
public final class ViewModelNoSetter extends Lambda implements Function1 {
    public final Remote1Fragment fragment;

    @Override // sc.Function1
    public Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.h(it, "it");
        // The view model is fetched on every call, not cached. A null one throws
        // NullPointerException at the check below.
        RemoteViewModel viewModel = this.fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.h(it, "<set-?>");
        viewModel.notBelongReason = it;
        return Unit.INSTANCE;
    }

    public ViewModelNoSetter(Remote1Fragment remote1Fragment) {
        super(1);
        this.fragment = remote1Fragment;
    }
}
