/*
 * Shows or hides a panel on click, but only while the title view's text equals a fixed label;
 * otherwise the click changes nothing. Visibility toggles between VISIBLE and GONE, with the arrow
 * at 180 degrees when hidden and 0 when shown. A null panel or arrow is tolerated.
 */
package app.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

public final class ToggleWhiteboardPanelAction extends j_2 implements l_2 {

    public final TextView titleView;
    public final RelativeLayout panel;
    public final ImageView arrow;

    @Override
    public java.lang.Object h(java.lang.Object obj) {
        TextView textView = (TextView) obj;
        e_2.h(textView, "it");
        // A null title view yields null as the compared text.
        TextView textView2 = this.titleView;
        // The panel only toggles while the title reads "打开画板"
        if (e_2.d((Object) textView2 == null ? null : textView2.getText(), (Object) "打开画板")) {
            RelativeLayout layout = this.panel;
            // visible is true only for a non-null panel that is VISIBLE, which is why the next
            // branch can call setVisibility on it without a null check.
            boolean visible = layout != null && layout.getVisibility() == View.VISIBLE;
            View view = this.panel;
            if (visible) {
                view.setVisibility(View.GONE);
                ImageView imageView = this.arrow;
                if (imageView != null) {
                    imageView.setRotation(180.0f);
                }
            } else {
                // Here the panel may be null, GONE or INVISIBLE; only a non-null one is shown, so
                // an INVISIBLE panel becomes VISIBLE.
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                ImageView imageView2 = this.arrow;
                if (imageView2 != null) {
                    imageView2.setRotation(0.0f);
                }
            }
        }
        return m_2.a;
    }

    public ToggleWhiteboardPanelAction(TextView textView, RelativeLayout relativeLayout, ImageView imageView) {
        super(1);
        this.titleView = textView;
        this.panel = relativeLayout;
        this.arrow = imageView;
    }
}
