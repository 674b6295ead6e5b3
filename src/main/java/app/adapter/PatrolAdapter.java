/*
 * Fills one patrol record row: the time, the inspector, pig and pen counts with unit suffixes, and
 * a status label whose text and color depend on the status code.
 */
package app.adapter;

import com.dalverio.patrol.model.CheckFarmData;
import com.dalverio.survey.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.adapter.BaseListAdapter;
import app.patrol.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PatrolAdapter extends BaseListAdapter {
  @Override
  public void convert(BaseViewHolder baseViewHolder, Object o) {
    CheckFarmData bean = (CheckFarmData) o;
    Intrinsics.checkNotNullParameter(baseViewHolder,"holder");
    Intrinsics.checkNotNullParameter(bean,"item");

    // An empty check time falls back to the creation time, so a checkTime of "" shows createTime.
    baseViewHolder.setText(R.id.patrolTime, bean.getCheckTime().length() == 0 ? bean.getCreateTime() : bean.getCheckTime());
    baseViewHolder.setText(R.id.patrolPerson, bean.getCheckName());
    baseViewHolder.setText(R.id.patrolPigNumber, bean.getPatrolTotalPig() + "头");
    baseViewHolder.setText(R.id.patrolPigpenNumber, bean.getPatrolTotalPigpen() + "间");
    // Only status 0 gets the green label; every other value gets the red one. Both branches set
    // text and color because recycled rows would otherwise keep a previous row's values.
    if (bean.getStatus() == 0) {
      baseViewHolder.setText(R.id.patrolStatus, "常规巡检");
      baseViewHolder.setTextColor(R.id.patrolStatus, AppUtils.getColor(R.color.green));
    } else {
      baseViewHolder.setText(R.id.patrolStatus, "故障巡检");
      baseViewHolder.setTextColor(R.id.patrolStatus, AppUtils.getColor(R.color.red));
    }
  }

  public PatrolAdapter() {
    super(R.layout.item_patrol, null, 2, null);
  }
}
