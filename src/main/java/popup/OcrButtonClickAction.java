/*
 * Click action for the OCR popup's button: it starts WebViewActivity with the popup's context and
 * url, passes an empty third argument, and returns m_2.a.
 */
package popup;

import android.content.Context;
import android.widget.Button;

import com.dalverio.base.activity.WebViewActivity;
import com.dalverio.base.dialog.OcrPopup;

import jc.m_2;

import sc.l_2;

import app.util.collections.j_2;

public final class OcrButtonClickAction extends j_2 implements l_2 {
    public final OcrPopup popup;

    public OcrButtonClickAction(OcrPopup ocrPopup) {
        super(1);
        this.popup = ocrPopup;
    }

    @Override
    public Object h(Object obj) {
        Button button = (Button) obj;
        WebViewActivity.Companion companion = WebViewActivity.Companion;
        Context context = this.popup.getContext();
        v8.e_2.g(context, "context");
        companion.start(context, this.popup.url, "");
        return m_2.a;
    }
}
