/*
 * Binds video members to rows: each row gets a rounded video view, that member's remote stream
 * from the TRTC cloud the provider returns, and a display name. The provider is asked again on
 * every bind, so no cloud handle is held by the adapter.
 */
package app.survey.adapter;

import app.adapter.BaseListAdapter;

import com.dalverio.base.model.VideoUser;
import com.dalverio.base.utils.StringUtils;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import util.DensityUtils;

/**
 * VideoUserAdapter（视频成员列表）
 */
public final class VideoUserAdapter extends BaseListAdapter {

    /** TRTC 云句柄提供者 */
    public final Function1<Unit, TRTCCloud> getCloud;

    /**
     * 构造
     *
     * @param cloudProvider TRTC 云句柄提供者
     */
    public VideoUserAdapter(List<VideoUser> data, Function1<? super Unit, ? extends TRTCCloud> cloudProvider) {
        super(R.layout.adapter_video, data);
        Intrinsics.checkNotNullParameter(data, "data");
        getCloud = (Function1<Unit, TRTCCloud>) cloudProvider;
    }

    /** 渲染成员的远端画面与名称（优先显示 surveyorName） */
    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        VideoUser item = (VideoUser) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        TXCloudVideoView videoView = (TXCloudVideoView) holder.getView(R.id.videoView);
        // Rounds the corners by 4dp converted to pixels for the screen density.
        ViewUtilsKt.setRoundCorner(videoView, DensityUtils.dp2px(4.0F));
        TRTCCloud cloud = getCloud.invoke(Unit.INSTANCE);
        // With a null cloud the remote view is skipped, but the name is still set.
        if (cloud != null) {
            // The remote stream is chosen by the member's surveyorSn.
            cloud.startRemoteView(item.getSurveyorSn(), 1, videoView);
        }
        // surveyorName is shown when orDefaultEmpty gives non-empty text for it; an empty
        // surveyorName falls back to name.
        holder.setText(R.id.tvName,
                StringUtils.orDefaultEmpty(item.getSurveyorName(), null, 1).length() > 0 ? item.getSurveyorName()
                        : item.getName());
    }
}
