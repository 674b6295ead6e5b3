/*
 * Shows a preview list with two row kinds: type -1 rows bind a count text into item_preview_count,
 * and type 0 rows load an image into item_preview_img. Item clicks go to a ViewCallbackRouter
 * built around this adapter. For image rows, a local file that exists on disk is loaded before the
 * remote URL.
 */
package app.camera.image;

import android.widget.ImageView;

import adapter.MultiTypeListAdapter;

import app.survey.adapter2.ViewCallbackRouter;

import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.survey.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePreviewAdapter extends MultiTypeListAdapter {

    public ImagePreviewAdapter() {
        super(null, 1, null);
        addItemType(-1, R.layout.item_preview_count);
        addItemType(0, R.layout.item_preview_img);

        setOnItemClickListener(new ViewCallbackRouter(this));
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity it) {
        ImagePreviewGroup item = (ImagePreviewGroup) it;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        if (holder.getItemViewType() == 0) {
            ImageView imageView = (ImageView) holder.getView(R.id.cameraIv);
            Image image = item.image;
            Object localImage = image == null ? null : image.getFile();
            boolean exists = localImage != null && ((File) localImage).exists();
            Object remoteImage = localImage;
            // If the image or its file is null, or the file is gone from disk, the image's
            // absolute URL is loaded instead, passed through orDefaultEmpty for when that URL is
            // null.
            if (!exists) {
                Image image2 = item.image;
                remoteImage = CommonUtils.orDefaultEmpty(image2 == null ? null : image2.getAbsoluteUrl(), null, 1);
            }
            ImageUtils.loadImage(imageView, remoteImage, null, 0, 0, 0, 0, 0, 0, 254);
        } else {
            holder.setText(R.id.preview1ImageTitle1, item.total);
        }
    }
}
