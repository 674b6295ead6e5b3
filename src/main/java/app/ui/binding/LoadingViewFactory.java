/*
 * Builds a new loading view on every call to b. It is a wrap-content FrameLayout with the
 * ripple_bg_half_black_radius_8 background, holding one white, 24-size TextView, and every part is
 * created from the application context.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import util.DensityUtils;
import com.dalverio.survey.R;
import com.blankj.utilcode.util.Utils;

public final class LoadingViewFactory extends tc.j_2 implements sc.a_2 {
    public static final LoadingViewFactory INSTANCE = new LoadingViewFactory();

    public LoadingViewFactory() {
        super(0);
    }

    @Override // sc.a_2
    public final Object b() {
        FrameLayout frameLayout = new FrameLayout(Utils.getApp());
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        frameLayout.setBackgroundResource(R.drawable.ripple_bg_half_black_radius_8);
        TextView textView = new TextView(Utils.getApp());
        // The 60 dp value converted to pixels sets both width and height, so the text box stays
        // square on any screen density.
        int dp2px = DensityUtils.dp2px(60.0f);
        textView.setLayoutParams(new ViewGroup.LayoutParams(dp2px, dp2px));
        textView.setTextColor(ColorUtils.getColor(R.color.white));
        textView.setTextSize(24.0f);
        // 17 is Gravity.CENTER, so the text is centred both horizontally and vertically.
        textView.setGravity(17);
        frameLayout.addView(textView);
        return frameLayout;
    }
}
