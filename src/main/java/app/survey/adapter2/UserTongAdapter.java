/*
 * Shows each RemoteUserTong as a single line: the user name followed by the user id in
 * parentheses.
 */
package app.survey.adapter2;

import com.dalverio.base.model.RemoteUserTong;
import com.dalverio.survey.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.ui.callback.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class UserTongAdapter extends BaseQuickAdapter {

    public UserTongAdapter(List<RemoteUserTong> list) {
        super(R.layout.item_v2, list);
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        RemoteUserTong remoteUserTong = (RemoteUserTong) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(remoteUserTong, "item");
        // The name, "(", the id and ")" are passed to StringFormatter.format in that order.
        holder.setText(R.id.itemV2User, StringFormatter.format(remoteUserTong.getUserName(), "(", remoteUserTong.getUserId(), ")"));
    }
}
