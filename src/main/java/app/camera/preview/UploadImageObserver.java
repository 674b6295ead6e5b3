/*
 * Holds the fragment, callback and photo name fixed at construction and reacts to each result
 * emitted by the upload's LiveData.
 */
package app.camera.preview;

import androidx.lifecycle.Observer;

import com.dalverio.base.utils.StringUtils;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.task.remote.Remote2Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result of RemoteViewModel.uploadImage for one photo (picName) of Remote2Fragment's grids: ends
 * the loading state, then hands Unit to the callback on success (it drops the photo from its
 * grid) or shows the error.
 */
public final class UploadImageObserver implements Observer<Object> {
    public final Remote2Fragment fragment;
    public final Function1 callback;
    public final String picName;

    public UploadImageObserver(Remote2Fragment fragment, Function1 callback, String picName) {
        this.fragment = fragment;
        this.callback = callback;
        this.picName = picName;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object result) {
        // Loading is switched off before either branch, so it ends on success and on failure
        // alike. setValue needs the main thread, which is where LiveData calls onChanged.
        this.fragment.getViewModel().loading.setValue(false);
        Throwable error = jc.g_2.a(jc.g_2.value(result));
        // A null error counts as success, and the callback then gets Unit, not the uploaded
        // result.
        if (error == null) {
            this.callback.invoke(Unit.INSTANCE);
            return;
        }
        // A Throwable without a message still reaches showError through orDefaultEmpty's fallback.
        ToastHelper.Companion.showError(StringUtils.orDefaultEmpty$default(error.getMessage(), null, 1));
    }
}
