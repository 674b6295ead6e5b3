/*
 * Handles three document results for PreAppMainInfoFragment, chosen by type. Type 0 receives a
 * downloaded File, closes the loading dialog and opens the file. Type 1 and any other type receive
 * a document string and close the loading dialog. They then show an error toast when the string is
 * null or empty, or pass it to fetchAndShow. The two string paths differ only in their error
 * message.
 */
package insurance.preview;

import androidx.lifecycle.Observer;

import com.dalverio.base.BaseFragment;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.insurance.ui.preview.PreAppMainInfoFragment;

import app.helper.AppHelper;

import java.io.File;

public final class PreAppMainInfoObserver implements Observer {
    public final int type;
    public final PreAppMainInfoFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        // Starts true and is cleared only for a non-empty string, so null and "" both count as
        // failure.
        boolean isEmpty = true;
        if (type == 0) {
            BaseFragment baseFragment = this.fragment;
            File file = (File) obj;
            v8.e_2.h(baseFragment, "this$0");
            baseFragment.dismissLoading();
            AppHelper.openFile(file);
            return;
        }
        if (type != 1) {
            PreAppMainInfoFragment preAppMainInfoFragment = this.fragment;
            String str = (String) obj;
            v8.e_2.h(preAppMainInfoFragment, "this$0");
            // Loading is dismissed before the check, so the dialog closes on both success and
            // failure.
            preAppMainInfoFragment.dismissLoading();
            if (str != null && str.length() != 0) {
                isEmpty = false;
            }
            if (isEmpty) {
                ToastHelper.Companion.showError("获取电子分户清单失败");
                return;
            }
            v8.e_2.g(str, "it");
            PreAppMainInfoFragment.fetchAndShow(preAppMainInfoFragment, str);
            return;
        }
        PreAppMainInfoFragment preAppMainInfoFragment2 = this.fragment;
        String str2 = (String) obj;
        v8.e_2.h(preAppMainInfoFragment2, "this$0");
        preAppMainInfoFragment2.dismissLoading();
        if (str2 != null && str2.length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            ToastHelper.Companion.showError("获取电子投保单失败");
            return;
        }
        v8.e_2.g(str2, "it");
        PreAppMainInfoFragment.fetchAndShow(preAppMainInfoFragment2, str2);
    }

    public PreAppMainInfoObserver(PreAppMainInfoFragment preAppMainInfoFragment, int type) {
        this.type = type;
        this.fragment = preAppMainInfoFragment;
    }
}
