/*
 * Plain holder for any inflated view, used by the guide banner.
 */
package app.survey.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View view) {
        super(view);
    }
}
