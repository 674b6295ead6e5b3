/*
 * Handles clicks on SurveyAdapter rows of Image items. A child click flips the image's cloud-check
 * flag, and a whole-row click hands the item and its image view to the adapter's preview. Both
 * handlers read the item through the stored adapter, not the adapter argument.
 */
package app.survey.adapter2;

import android.view.View;
import android.widget.ImageView;

import com.dalverio.base.entity.Image;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.dalverio.survey.R;

import app.survey.adapter.SurveyAdapter;

public final class ImageItemClickListener implements OnItemChildClickListener, OnItemClickListener {
    
    public final SurveyAdapter adapter;
    
    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseAdapter, View view, int position) {
        SurveyAdapter adapter = this.adapter;
        Image item = (Image) adapter.getItem(position);
        item.setCloudCheck(!item.getCloudCheck());
        // notifyItemChanged rebinds just this row so the toggled flag shows.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseAdapter, View view, int position) {
        SurveyAdapter adapter = this.adapter;
        Image item = (Image) adapter.getItem(position);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        adapter.showPreview(item, image);
    }

    public ImageItemClickListener(SurveyAdapter adapter, int kind) {
        this.adapter = adapter;
    }
}
