/*
 * Holder whose item view is a single ImageView, used by the image banner.
 */
package app.survey.adapter2;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageViewHolder(ImageView view) {
        super(view);
    }
}
