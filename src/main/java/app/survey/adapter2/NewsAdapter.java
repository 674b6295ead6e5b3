/*
 * Binds announcement rows with a title, a release time and a cover image, and routes row taps to
 * ViewCallbackRouter.
 */
package app.survey.adapter2;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dalverio.base.utils.ImageTransform;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.NewsBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.util.SurveyUtils;

/**
 * 新闻公告列表适配器
 */
public final class NewsAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {

    public NewsAdapter() {
        super(R.layout.item_news_list, null);
        // Row taps are routed to ViewCallbackRouter.
        setOnItemClickListener(new ViewCallbackRouter(this));
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object o) {
        NewsBean item = (NewsBean) o;

        holder.setText(R.id.tvNewsTitle, item.getAnnouncementTitle());
        holder.setText(R.id.tvNewsTime, item.getReleaseTime());

        ImageView ivNewsImg = (ImageView) holder.getView(R.id.ivNewsImg);
        // The announcement URL is made absolute before loading. The image is center-cropped and
        // then given rounded corners, and the remaining numeric arguments go to ImageUtils as they
        // stand.
        ImageUtils.loadImage(
                ivNewsImg,
                SurveyUtils.toAbsoluteImageUrl(item.getAnnouncementUrl()),
                new ImageTransform[]{ImageTransform.CenterCrop, ImageTransform.RoundedCorners},
                0, 0, 0, 0, 0, 0, 252);
    }
}
