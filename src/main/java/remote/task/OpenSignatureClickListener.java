/*
 * Click handler that opens SignatureViewActivity for the current case. It passes the view model's
 * regisNo as registNo plus fixed fromType and signType extras, and waits for a result under
 * request code 100.
 */
package remote.task;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.dalverio.survey.ui.components.other.SignatureViewActivity;
import com.dalverio.survey.ui.components.task.remote.Remote4Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import v8.Intrinsics;

public final class OpenSignatureClickListener extends Lambda implements Function1 {
    public final Remote4Fragment fragment;

    @Override
    public Object invoke(Object noName_0) {
        Intrinsics.h((RelativeLayout) noName_0, "it");
        Intent intent = new Intent(this.fragment.getActivity(), SignatureViewActivity.class);
        // regisNo is read at click time, so the signature belongs to whichever case the view model
        // holds then.
        intent.putExtra("registNo", this.fragment.getViewModel().regisNo);
        intent.putExtra("fromType", 6);
        intent.putExtra("signType", 100);
        // Starting through the fragment sends the result back to Remote4Fragment with request code
        // 100, and its result handling has to match that code.
        this.fragment.startActivityForResult(intent, 100);
        return Unit.INSTANCE;
    }

    public OpenSignatureClickListener(Remote4Fragment remote4Fragment) {
        super(1);
        this.fragment = remote4Fragment;
    }
}
