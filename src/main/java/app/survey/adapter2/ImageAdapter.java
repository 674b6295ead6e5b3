/*
 * Binds a multi-type picture grid whose cell types are registered in the constructor; only image
 * cells carry data to draw.
 */
package app.survey.adapter2;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.survey.R;

import java.io.File;

/**
 * Picture grid: item type -1 is the leading "add a picture" cell, type 0 an image, shown from its
 * local file when that exists and otherwise from its absolute URL.
 */
public final class ImageAdapter extends BaseMultiItemQuickAdapter {

    public ImageAdapter() {
        super(null);
        addItemType(-1, R.layout.item_image_add);
        addItemType(0, R.layout.item_image_show);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object obj) {
        // The add cell's layout has nothing to bind, so any type other than 0 returns here.
        if (holder.getItemViewType() != 0) {
            return;
        }
        Image image = (Image) obj;
        File file = image.getFile();
        // A local file wins only while it still exists; for example, an image whose file was
        // deleted loads from its absolute URL instead.
        Object source = file != null && file.exists() ? file : image.getAbsoluteUrl();
        ImageUtils.loadImage((ImageView) holder.getView(R.id.image), source, null, 0, 0, 0, 0, 0, 0, 254);
        holder.itemView.setContentDescription(image.getPicName());
    }
}
