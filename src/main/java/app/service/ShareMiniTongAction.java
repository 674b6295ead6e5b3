/*
 * When invoked with the clicked image, hands the stored service to ShareAction.MINI_TONG.share and
 * returns m_2.a; the argument itself is only passed to e_2.h.
 */
package app.service;

import android.widget.ImageView;

import com.dalverio.base.service.TRTCShareScreenService;
import com.dalverio.base.utils.ShareAction;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

public final class ShareMiniTongAction extends j_2 implements l_2 {

    /**
     * Captured at construction and passed on every click, so each share works on this same
     * service.
     */
    public final TRTCShareScreenService service;

    @Override
    public java.lang.Object h(java.lang.Object obj) {
        e_2.h((ImageView) obj, "it");
        ShareAction.MINI_TONG.share(this.service);
        return m_2.a;
    }

    public ShareMiniTongAction(TRTCShareScreenService tRTCShareScreenService) {
        super(1);
        this.service = tRTCShareScreenService;
    }
}
