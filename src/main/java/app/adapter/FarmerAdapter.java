/*
 * Shows one farmer per row: a name line, the phone number on the call button and a round image.
 * Only the call button is wired for taps, through an ItemClickHandler that gets the same list
 * reference the adapter is built with.
 */
package app.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dalverio.base.model.FarmerModel;
import com.dalverio.base.utils.ImageTransform;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.base.utils.StringUtils;
import com.dalverio.survey.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.adapter.BaseListAdapter;
import app.survey.adapter.ItemClickHandler;
import app.ui.callback.StringFormatter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FarmerAdapter extends BaseListAdapter {

  @Override
  public void convert(BaseViewHolder baseViewHolder, Object o) {
    FarmerModel item = (FarmerModel) o;
    Intrinsics.checkNotNullParameter(baseViewHolder,"holder");
    Intrinsics.checkNotNullParameter(item,"item");
      // The name line joins the name, "-", the farmer id and a suffix, each passed through
      // StringUtils.orDefaultEmpty. "-银行人员" is appended only when the type, after
      // StringUtils.orDefault with "1", equals "1"; otherwise the suffix is empty.
      baseViewHolder.setText(R.id.tvName,
              StringFormatter.format(StringUtils.orDefaultEmpty(item.getFarmerName(),null,1),
                      "-"
                      , StringUtils.orDefaultEmpty(item.getFarmerId(),null,1),
                      Intrinsics.areEqual(StringUtils.orDefault(item.getFarmerType(), "1"), "1") ? "-银行人员" : ""));
      baseViewHolder.setText(R.id.btnCall,StringUtils.orDefaultEmpty(item.getFarmerPhone(),null,1));
      // The image address passed is empty, and the farmer's name is passed alongside it together
      // with a circle-crop transform.
      ImageUtils.loadImageWithPlaceholder((ImageView) baseViewHolder.getView(R.id.imageView),
              "",
              new ImageTransform[]{ImageTransform.CircleCrop},
              0,0,0,0,0,0,0.0F,StringUtils.orDefaultEmpty(item.getFarmerName(),null,1),
              true,508);
  }

  public FarmerAdapter(@NonNull List<FarmerModel> data) {
    super(R.layout.adapter_farmer, data);
    // Java runs super before this check, so the list reaches the base class before a null is
    // rejected here.
    Intrinsics.checkNotNullParameter(data,"data");
    addChildClickViewIds(R.id.btnCall);
    // The handler is given the same list object as the adapter, so it sees the rows this adapter
    // shows.
    setOnItemChildClickListener(new ItemClickHandler(data,2));

  }
}
