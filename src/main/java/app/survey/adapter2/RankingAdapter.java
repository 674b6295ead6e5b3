/*
 * Binds a ranking list where each row shows a rank badge, the handler's name, a parameter, a point
 * count and a round avatar. The first three positions get medal backgrounds and no rank text.
 * Later rows show their one-based rank padded to two digits. Taps on the point bar are registered
 * as child clicks for whatever listener the owner sets.
 */
package app.survey.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalverio.base.utils.ImageTransform;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.Ranking;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class RankingAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {

    public RankingAdapter() {
        super(R.layout.item_ranking, null);
        addChildClickViewIds(R.id.tvRankingBar);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object o) {
        Ranking item = (Ranking) o;

        int num = 0;
        boolean isTwoDigit = false;
        String rankText = "";

        // The top three rows are marked non-recyclable, so their medal background is not carried
        // into another row's holder.
        switch (holder.getBindingAdapterPosition()) {
            case 0:
                // 取消复用Item
                holder.setIsRecyclable(false);
                ((TextView) holder.getView(R.id.tvRankingNumber)).setBackgroundResource(R.mipmap.avic_rank1);
                break;
            case 1:
                holder.setIsRecyclable(false);
                ((TextView) holder.getView(R.id.tvRankingNumber)).setBackgroundResource(R.mipmap.avic_rank2);
                break;
            case 2:
                holder.setIsRecyclable(false);
                ((TextView) holder.getView(R.id.tvRankingNumber)).setBackgroundResource(R.mipmap.avic_rank3);
                break;
            default:
                // The layout position is zero-based, so position 3 gives 4, shown as "04", and
                // position 9 gives 10, shown as "10".
                num = holder.getLayoutPosition() + 1;
                if (num < 10) {
                    isTwoDigit = false;
                } else {
                    isTwoDigit = true;
                }
                if (!isTwoDigit) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("0");
                    sb.append(num);
                    rankText = sb.toString();
                } else {
                    rankText = String.valueOf(num);
                }
                break;
        }

        // For the top three rows rankText is still empty, which clears any number the text view
        // held.
        holder.setText(R.id.tvRankingNumber, rankText);
        holder.setText(R.id.tvRankingName, item.getHandlerName());
        holder.setText(R.id.tvRankingGrade, item.getParameter());
        holder.setText(R.id.tvRankingBar, String.valueOf(item.getPointNum()));
        ((TextView) holder.getView(R.id.tvRankingBar)).setSelected(item.getPointNum() != 0);
        ImageView imgRankingHeader = (ImageView) holder.getView(R.id.imgRankingHeader);
        // The avatar is circle-cropped, and the handler name is passed along with the picture URL.
        ImageUtils.loadImageWithPlaceholder(
                imgRankingHeader,
                item.getPicUrl(),
                new ImageTransform[]{ImageTransform.CircleCrop},
                0, 0, 0, 0, 0, 0, 44.0F,
                item.getHandlerName(),
                false,
                1276
        );
    }
}
