/*
 * Each invoke opens SignatureViewActivity for the government signer, passing the view model's
 * regisNo as read at that moment, source type 6 and sign type 400. The result returns under
 * request code 400, which matches the sign type.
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

/**
 * Opens the signature pad for the government (sign type 400, the type RemoteViewModel loads that
 * signature by), as OpenSignatureClickListener does for surveyor 1.
 */
public final class BackClickHandler extends Lambda implements Function1 {
    public final Remote4Fragment fragment;

    @Override
    public Object invoke(Object noName_0) {
        // Only a RelativeLayout argument passes this cast.
        Intrinsics.h((RelativeLayout) noName_0, "it");
        Intent intent = new Intent(this.fragment.getActivity(), SignatureViewActivity.class);
        intent.putExtra("registNo", this.fragment.getViewModel().regisNo);
        intent.putExtra("fromType", 6);
        intent.putExtra("signType", 400);
        this.fragment.startActivityForResult(intent, 400);
        // Unit.INSTANCE is what a Kotlin Unit-returning function gives back when it is called from
        // Java.
        return Unit.INSTANCE;
    }

    public BackClickHandler(Remote4Fragment remote4Fragment) {
        super(1);
        this.fragment = remote4Fragment;
    }
}
