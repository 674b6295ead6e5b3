/*
 * Shows one pen per row and switches the row between two layouts. An entered pen shows its count,
 * a mismatch warning, a colored normal/abnormal label and its health text. A pen with no input
 * hides those and shows the alternate status view with blank text.
 */
package app.adapter;

import com.dalverio.patrol.model.CheckFarmPigpen;
import com.dalverio.survey.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.adapter.BaseListAdapter;
import app.patrol.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PigpenAdapter extends BaseListAdapter {

  @Override
  public void convert(BaseViewHolder baseViewHolder, Object o) {
    CheckFarmPigpen bean = (CheckFarmPigpen) o;
    Intrinsics.checkNotNullParameter(baseViewHolder,"holder");
    Intrinsics.checkNotNullParameter(bean,"item");
    // Starts empty so that rows without input show blank health text instead of a recycled row's
    // value.
    String hogHealth = "";
    baseViewHolder.setText(R.id.hogHouseName, bean.getPigpenName());
    // Each branch sets the visibility of both status views and the warning itself, because
    // recycled rows keep their old state.
    if (bean.isInput()) {
      baseViewHolder.setGone(R.id.hogStatus, false);
      baseViewHolder.setGone(R.id.hogStatus2, true);
      // The warning is hidden only when pigNum equals existsNum as text. pigNum "12" with
      // existsNum 12 hides it, "12" with 11 shows it, and "012" with 12 still shows it.
      baseViewHolder.setGone(R.id.existException, Intrinsics.areEqual(bean.getPigNum(), String.valueOf(bean.getExistsNum())));
      // For example, this shows "12/11头".
      baseViewHolder.setText(R.id.hogCount, bean.getPigNum() + "/" + bean.getExistsNum() + "头");
      // 0 gives the green normal label; any other status gives the red abnormal one.
      if (bean.getPigpenStatus() == 0) {
        baseViewHolder.setText(R.id.hogException, "正常");
        baseViewHolder.setTextColor(R.id.hogException, AppUtils.getColor(R.color.green));
      } else {
        baseViewHolder.setText(R.id.hogException, "异常");
        baseViewHolder.setTextColor(R.id.hogException, AppUtils.getColor(R.color.red));
      }
      hogHealth = bean.getPigHealth();
    } else {
      baseViewHolder.setGone(R.id.existException, true);
      baseViewHolder.setGone(R.id.hogStatus, true);
      baseViewHolder.setGone(R.id.hogStatus2, false);
      baseViewHolder.setText(R.id.hogCount, "");
      baseViewHolder.setText(R.id.hogException, "");
    }

    baseViewHolder.setText(R.id.hogHealth, hogHealth);
  }

  public PigpenAdapter() {
    super(R.layout.item_hog_house, null, 2, null);
  }
}
