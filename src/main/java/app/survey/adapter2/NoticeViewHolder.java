/*
 * Holder for one notice banner page, inflated from item_banner_notice without attaching it to the
 * parent; notice stays null until onBindView sets it.
 */
package app.survey.adapter2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.NoticeBean;

public final class NoticeViewHolder extends RecyclerView.ViewHolder {
    public NoticeBean notice;

    public NoticeViewHolder(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_banner_notice, viewGroup, false));
    }
}
