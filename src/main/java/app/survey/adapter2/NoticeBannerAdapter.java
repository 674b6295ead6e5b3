/*
 * Scrolling notice banner. onCreateHolder inflates a NoticeViewHolder, and onBindView stores the
 * NoticeBean in it and styles the page by whether the notice carries a mobile number. With a
 * number the page gets a call icon, white background, black text and a hidden second image.
 * Without one it gets the notice icon, soft yellow background, yellow text and a visible second
 * image. Page taps go to a ViewCallbackRouter.
 */
package app.survey.adapter2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.NoticeBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.patrol.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NoticeBannerAdapter extends BannerAdapter {

    public NoticeBannerAdapter(List list) {
        super(list);
        setOnBannerListener(new ViewCallbackRouter(this));
    }

    @Override
    public void onBindView(Object obj, Object obj2, int i, int i2) {
        NoticeViewHolder holder = (NoticeViewHolder) obj;
        NoticeBean noticeBean = (NoticeBean) obj2;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(noticeBean, "data");
        Intrinsics.checkNotNullParameter(noticeBean, "data");
        // Stored on the holder so the notice shown on this page can be read back from it.
        holder.notice = noticeBean;
        TextView textView = (TextView) holder.itemView.findViewById(R.id.tvBannerNotice);
        NoticeBean noticeBean2 = holder.notice;
        if (noticeBean2 != null) {
            textView.setText(noticeBean2.getNoticeTitle());
            NoticeBean noticeBean3 = holder.notice;
            if (noticeBean3 != null) {
                // Checks the mobile value returned by orDefaultEmpty; any non-empty value selects
                // the call style.
                if (CommonUtils.orDefaultEmpty(noticeBean3.getMobile(), null, 1).length() > 0) {
                    ((ImageView) holder.itemView.findViewById(R.id.imageBannerNotice)).setImageResource(R.mipmap.icon_call);
                    holder.itemView.findViewById(R.id.layoutBannerNotice).setBackgroundColor(AppUtils.getColor(R.color.white));
                    ((TextView) holder.itemView.findViewById(R.id.tvBannerNotice)).setTextColor(AppUtils.getColor(R.color.blackText));
                    View findViewById = holder.itemView.findViewById(R.id.image2BannerNotice);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById<Im…(R.id.image2BannerNotice)");
                    // 8 is View.GONE.
                    findViewById.setVisibility(8);
                    return;
                }
                ((ImageView) holder.itemView.findViewById(R.id.imageBannerNotice)).setImageResource(R.mipmap.icon_banner_notice);
                holder.itemView.findViewById(R.id.layoutBannerNotice).setBackgroundColor(AppUtils.getColor(R.color.softYellow));
                ((TextView) holder.itemView.findViewById(R.id.tvBannerNotice)).setTextColor(AppUtils.getColor(R.color.yellow));
                View findViewById2 = holder.itemView.findViewById(R.id.image2BannerNotice);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById<Im…(R.id.image2BannerNotice)");
                // 0 is View.VISIBLE. Each branch sets every styled view, so a recycled page never
                // keeps the other style.
                findViewById2.setVisibility(0);
                return;
            }
            // holder.notice was just set from a checked non-null value, so these throws are not
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    @Override
    public Object onCreateHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new NoticeViewHolder(viewGroup);
    }
}
