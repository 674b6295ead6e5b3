/*
 * Banner adapter for rounded, center-cropped images. onCreateHolder makes a bare full-size
 * ImageView for each page, and onBindView fills it from a BannerResponse: the bundled resource
 * when the response has no URL, the remote image otherwise. Banner taps go to a ViewCallbackRouter
 * bound to this adapter.
 */
package app.survey.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.utils.ImageTransform;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.logic.model.response.BannerResponse;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.util.SurveyUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BannerImageAdapter extends BannerAdapter {

    public BannerImageAdapter(List list) {
        super(list);
        setOnBannerListener(new ViewCallbackRouter(this));
    }

    @Override
    public void onBindView(Object obj, Object obj2, int i, int i2) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) obj;
        BannerResponse data = (BannerResponse) obj2;
        ImageTransform imageTransform = ImageTransform.RoundedCorners;
        ImageTransform imageTransform2 = ImageTransform.CenterCrop;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        // The cast holds because onCreateHolder uses the ImageView itself as the item view.
        ImageView imageView = (ImageView) holder.itemView;
        View view;
        String label;
        // An empty URL selects the local resource: url "" loads getLocalRes(), and the description
        // becomes that value as text.
        if ((data.getUrl().length() == 0 ? 1 : 0) != 0) {
            ImageUtils.loadImage(imageView, data.getLocalRes(), new ImageTransform[]{imageTransform2, imageTransform}, 0, 0, 0, 0, 0, 0, 252);
            view = holder.itemView;
            label = String.valueOf(data.getLocalRes());
        } else {
            ImageUtils.loadImage(imageView, SurveyUtils.toAbsoluteImageUrl(data.getUrl()), new ImageTransform[]{imageTransform2, imageTransform}, 0, 0, 0, 0, 0, 0, 252);
            view = holder.itemView;
            // The description is the raw URL passed through orDefaultEmpty, not the absolute one.
            label = CommonUtils.orDefaultEmpty(data.getUrl(), null, 1);
        }
        view.setContentDescription(label);
    }

    @Override
    public Object onCreateHolder(ViewGroup viewGroup, int i) {
        Context context;
        if (viewGroup != null) {
            context = viewGroup.getContext();
        } else {
            context = null;
        }
        // A null parent gives a null context here.
        ImageView imageView = new ImageView(context);
        // -1 by -1 is MATCH_PARENT in both directions, so the image fills the banner page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new ImageViewHolder(imageView);
    }
}
