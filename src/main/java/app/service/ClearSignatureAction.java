/*
 * Erases what is drawn on the service's signature view by emptying its paths and paints lists and
 * requesting a redraw; nothing happens when no signature view is attached.
 */
package app.service;

import android.widget.LinearLayout;

import com.dalverio.base.service.TRTCShareScreenService;
import com.dalverio.base.view.V2SignatureView;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

public final class ClearSignatureAction extends j_2 implements l_2 {

    public final TRTCShareScreenService service;

    @Override
    public java.lang.Object h(java.lang.Object obj) {
        e_2.h((LinearLayout) obj, "it");
        V2SignatureView v2SignatureView = this.service.signatureView;
        if (v2SignatureView != null) {
            v2SignatureView.paths.clear();
            v2SignatureView.paints.clear();
            // Without a redraw request, the cleared strokes stay on screen until something else
            // redraws the view; postInvalidate may also be called off the UI thread.
            v2SignatureView.postInvalidate();
        }
        return m_2.a;
    }

    public ClearSignatureAction(TRTCShareScreenService tRTCShareScreenService) {
        super(1);
        this.service = tRTCShareScreenService;
    }
}
