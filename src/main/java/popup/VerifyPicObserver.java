/*
 * Observes kotlin.Result values for a picture-check popup, with kind choosing how they are
 * handled. For kind 0, a success records the time and increments the stored verifyPicNumber count,
 * closes the popup and runs its sure-click action, while a failure shows the error's message in a
 * toast. Any other kind treats a success as Base64 image text, decodes it and loads it into the
 * popup's query-image view, and ignores failures.
 */
package popup;

import android.util.Base64;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.dalverio.base.dialog.VerityPicPopup;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.ImageTransform;
import com.dalverio.base.utils.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import util.SpUtils;

import java.io.Serializable;

import jc.g_2;

public final class VerifyPicObserver implements Observer {
    public final int kind;
    public final VerityPicPopup popup;

    public VerifyPicObserver(VerityPicPopup verityPicPopup, int i) {
        this.kind = i;
        this.popup = verityPicPopup;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                VerityPicPopup verityPicPopup = this.popup;
                kotlin.Result result = (kotlin.Result) obj;
                v8.e_2.h(verityPicPopup, "this$0");
                v8.e_2.g(result, "it");
                // When jc.g_2.value(result) is not a g_2.a_2, the check counts as passed.
                if (!(jc.g_2.value(result) instanceof kotlin.Result.Failure)) {
                    // A missing count reads as 0, so the first success stores 1. verifyPicTime is
                    // overwritten with the current time on every success.
                    int count = SpUtils.getInstance().getInt("verifyPicNumber", 0);
                    SpUtils.getInstance().putLong("verifyPicTime", System.currentTimeMillis());
                    SpUtils.getInstance().putInt("verifyPicNumber", count + 1);
                    // The popup is dismissed before the sure-click action runs, and a null action
                    // is skipped.
                    verityPicPopup.dismiss();
                    if (verityPicPopup.getSureClick() != null) verityPicPopup.getSureClick().invoke();
                    return;
                }
                Throwable error = g_2.a(jc.g_2.value(result));
                String message;
                // Covers both a null error and an error with no message, falling back to a fixed
                // text.
                if (error == null || (message = error.getMessage()) == null) {
                    message = "图形验证码校验失败";
                }
                ToastUtils.showShort(message);
                return;
            default:
                VerityPicPopup verityPicPopup2 = this.popup;
                kotlin.Result result2 = (kotlin.Result) obj;
                v8.e_2.h(verityPicPopup2, "this$0");
                v8.e_2.g(result2, "it");
                if (!(jc.g_2.value(result2) instanceof kotlin.Result.Failure)) {
                    ImageView btnQueryImageCode = verityPicPopup2.getBtnQueryImageCode();
                    Object value = jc.g_2.value(result2);
                    String encoded = CommonUtils.orDefaultEmpty((CharSequence) (value instanceof kotlin.Result.Failure ? null : value), null, 1);
                    // Falls back to an empty string when the Base64 payload cannot be decoded
                    Serializable image;
                    try {
                        // Flag 0 is Base64.DEFAULT decoding. Any exception it throws lands in the
                        // catch below.
                        image = (Serializable) Base64.decode(encoded, 0);
                    } catch (Exception e) {
                        com.blankj.utilcode.util.LogUtils.e(e);
                        image = "";
                    }
                    v8.e_2.g(image, "base64ToByte(it.getOrNull().nullToEmpty())");
                    ImageUtils.loadImage(btnQueryImageCode, image, new ImageTransform[]{ImageTransform.CenterInside}, 0, 0, 0, 0, 0, 0, 252);
                    return;
                }
                // A failed image fetch leaves the current image in place and shows nothing to the
                // user.
                return;
        }
    }
}
