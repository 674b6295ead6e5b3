/*
 * Fills each list row with one farm and sends taps on the row's controls to a handler. convert
 * writes a running row number, the farm's name, its address and its overhead picture. The
 * constructor picks the row layout and registers four child views. Clicks on those views go to a
 * CallbackDispatcher that holds this adapter.
 */
package app.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.adapter.BaseListAdapter;
import app.ui.callback.CallbackDispatcher;
import app.util.LazyKt;

import com.dalverio.base.utils.ImageUtils;
import com.dalverio.patrol.entity.Farm;
import com.dalverio.survey.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class FarmAdapter extends BaseListAdapter {
  @Override
  public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
    Farm bean = (Farm) o;
    Intrinsics.checkNotNullParameter(baseViewHolder,"holder");
    Intrinsics.checkNotNullParameter(bean,"item");
    // Row numbers count from 1. For absolute positions 0–8 the number goes through
    // LazyKt.padNumber with "0". From position 9 on it is the plain decimal, so position 9 shows
    // "10".
    String position = baseViewHolder.getAbsoluteAdapterPosition() < 9 ?
            LazyKt.padNumber("0", baseViewHolder.getAbsoluteAdapterPosition() + 1) : String.valueOf(baseViewHolder.getAbsoluteAdapterPosition() + 1);
    baseViewHolder.setText(R.id.position, position);
    baseViewHolder.setText(R.id.farmName, bean.getFarmName());
    baseViewHolder.setText(R.id.farmDetailAddress, bean.getFarmDetailAddress());
    ImageUtils.loadImage((ImageView) baseViewHolder.getView(R.id.farmImg), bean.getOverheadView(), null, 0, 0, 0, 0, 0, 0, 254);
  }


  public FarmAdapter() {
    super(R.layout.item_farm, null, 2, null);
    // Only these ids raise child-click callbacks, so a new tappable view in item_farm needs its id
    // added here.
    this.addChildClickViewIds(R.id.startPatrol, R.id.patrolList, R.id.btnNaViPage,R.id.farmImg);
    this.setOnItemChildClickListener(new CallbackDispatcher(this));
  }
}
