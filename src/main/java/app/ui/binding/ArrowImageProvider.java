/*
 * Builds a new arrow ImageView on every call to b(). The view wraps its content and has padding on
 * its left side only.
 */
package app.ui.binding;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalverio.survey.R;

import util.DensityUtils;

public final class ArrowImageProvider extends tc.j_2 implements sc.a_2 {
    public final Context context;

    public ArrowImageProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object b() {
        ImageView imageView = new ImageView(this.context);
        // -2 is LayoutParams.WRAP_CONTENT, used for both width and height.
        imageView.setLayoutParams(new LinearLayoutCompat.LayoutParams(-2, -2));
        imageView.setImageResource(R.drawable.icon_right_arrow);
        // setPadding takes left, top, right and bottom, so only the left side gets the
        // DensityUtils.dpToPx(8f) value.
        imageView.setPadding(DensityUtils.dpToPx(8f), 0, 0, 0);
        return imageView;
    }
}
