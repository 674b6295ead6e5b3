/*
 * Guide banner that inflates one page layout per item and loads each data object into its image
 * view, fit to width and centered. The data reaches ImageUtils untyped, so any source it accepts
 * works. No click listener is set.
 */
package app.survey.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.utils.ImageTransform;
import com.dalverio.base.utils.ImageUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import com.dalverio.survey.R;
import kotlin.jvm.internal.Intrinsics;

public final class GuideBannerAdapter extends BannerAdapter {
    public GuideBannerAdapter(List list) {
        super(list);
    }

    @Override
    public void onBindView(Object obj, Object obj2, int i, int i2) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(obj2, "data");
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(imageView, "image");
        ImageUtils.loadImage(imageView, obj2, new ImageTransform[]{ImageTransform.FitWidthCenter}, 0, 0, 0, 0, 0, 0, 252);
        // The content description is whatever the data's toString gives.
        holder.itemView.setContentDescription(String.valueOf(obj2));
    }

    @Override
    public Object onCreateHolder(ViewGroup viewGroup, int i) {
        Context context = null;
        if (viewGroup != null) {
            context = viewGroup.getContext();
        }
        // The view is not attached to the parent here; the banner's RecyclerView attaches it.
        View inflate = LayoutInflater.from(context).inflate(com.dalverio.survey.R.layout.item_banner_guid, viewGroup, false);
        return new SimpleViewHolder(inflate);
    }
}
