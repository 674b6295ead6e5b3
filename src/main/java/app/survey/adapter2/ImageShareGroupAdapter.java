/*
 * Binds ImageShareGroup items with two view types: -1 inflates item_image_share_home_cloud and 0
 * inflates item_image_share_home. Only type 0 rows get data here, namely the title, the count
 * followed by a fixed unit, and a thumbnail. Row clicks go to a ViewCallbackRouter built on this
 * adapter.
 */
package app.survey.adapter2;

import android.view.View;
import android.widget.ImageView;

import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.base.utils.StringUtils;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.ImageShareGroup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import network.json.GsonProvider;

import java.io.File;

public final class ImageShareGroupAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter {
    
    @Override
    public void convert(BaseViewHolder holder, Object o) {
        ImageShareGroup item = (ImageShareGroup) o;
        if (holder.getItemViewType() == 0) {
            holder.setText(R.id.tvTitle, item.getTitle());
            holder.setText(R.id.tvTotal, item.getTotal() + "\u5f20");
            // Each type 0 bind serialises the whole group to JSON and logs it under the tag
            // imageShare.
            String json = GsonProvider.GSON.toJson(item);
            String content = json;
            StringUtils.logInfo(content, "imageShare");
            Image image = item.getImage();
            // The local file is used only when the group has an image whose file is non-null and
            // exists. Otherwise the absolute URL is loaded with a placeholder, and a missing image
            // passes null to orDefaultEmpty.
            boolean exists = false;
            if (image != null) {
                File file = image.getFile();
                exists = file != null && file.exists();
            }
            View imageViewView = holder.getView(R.id.image);
            if (exists) {
                ImageUtils.loadImage((ImageView) imageViewView, item.getImage().getFile(), null, 0, 0, 0, 0, 0, 0, 254);
            } else {
                Image shownImage = item.getImage();
                ImageUtils.loadImageWithPlaceholder((ImageView) imageViewView, StringUtils.orDefaultEmpty(shownImage == null ? null : shownImage.getAbsoluteUrl(), null, 1), null, 0, 0, 0, 0, 0, 0, 0.0f, null, false, 2046);
            }
        }
    }

    public ImageShareGroupAdapter() {
        super(null);
        this.addItemType(-1, R.layout.item_image_share_home_cloud);
        this.addItemType(0, R.layout.item_image_share_home);
        setOnItemClickListener(new ViewCallbackRouter(this));
    }
}
