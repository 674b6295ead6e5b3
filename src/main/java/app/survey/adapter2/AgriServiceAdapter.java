/*
 * Binds agricultural service posts in a multi-type list with one layout per type: type 0 binds no
 * picture, type 1 one picture and type 2 three. The first case-sensitive match of keyword in the
 * title is tinted red. Taps on the three picture views go to a CallbackDispatcher2 built with this
 * adapter and the same data list.
 */
package app.survey.adapter2;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalverio.base.utils.ImageTransform;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.AgriServiceModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.patrol.AppUtils;
import app.ui.callback.CallbackDispatcher2;
import app.util.SurveyUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AgriServiceAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Search term to highlight, where empty means no highlight. Set it before refreshing the list
     * so that rebinding picks it up.
     */
    public String keyword = "";

    public AgriServiceAdapter(List data) {
        super(data);
        addItemType(0, R.layout.item_agri0);
        addItemType(1, R.layout.item_agri1);
        addItemType(2, R.layout.item_agri3);
        addChildClickViewIds(R.id.agriPic1, R.id.agriPic2, R.id.agriPic3);
        setOnItemChildClickListener(new CallbackDispatcher2(this, data));
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        AgriServiceModel item = (AgriServiceModel) obj;
        ImageTransform imageTransform = ImageTransform.RoundedCorners;
        ImageTransform imageTransform2 = ImageTransform.CenterCrop;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView textView = (TextView) holder.getView(R.id.agriTitle);
        // Case-sensitive search from the start of the title. An empty keyword yields index 0, so
        // only the length check below keeps the title plain in that case.
        int index = StringsKt.indexOf(item.getTitle(), keyword, 0, false);
        if (index != -1 && keyword.length() > 0) {
            SpannableString spannableString = new SpannableString(item.getTitle());
            // Tints only the first match: title "spring fertilizer plan" with keyword "fertilizer"
            // gives index 7 and a span from 7 to 17.
            spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.softRed)), index, keyword.length() + index, 0);
            textView.setText(spannableString);
        } else {
            textView.setText(item.getTitle());
        }
        holder.setText(R.id.agriName, item.getCreatorName());
        holder.setText(R.id.agriDate, item.getUpdateTime());
        int itemType = item.getItemType();
        if (itemType == 1) {
            // Type 1 needs at least one entry in fileList; each image is center-cropped, then
            // given rounded corners.
            ImageUtils.loadImage((ImageView) holder.getView(R.id.agriPic1), SurveyUtils.toAbsoluteImageUrl(item.getFileList().get(0)), new ImageTransform[]{imageTransform2, imageTransform}, 0, 0, 0, 0, 0, 0, 252);
        } else if (itemType == 2) {
            // Type 2 reads files 0 to 2, so fileList must hold at least three entries or get
            // throws.
            ImageUtils.loadImage((ImageView) holder.getView(R.id.agriPic1), SurveyUtils.toAbsoluteImageUrl(item.getFileList().get(0)), new ImageTransform[]{imageTransform2, imageTransform}, 0, 0, 0, 0, 0, 0, 252);
            ImageUtils.loadImage((ImageView) holder.getView(R.id.agriPic2), SurveyUtils.toAbsoluteImageUrl(item.getFileList().get(1)), new ImageTransform[]{imageTransform2, imageTransform}, 0, 0, 0, 0, 0, 0, 252);
            ImageUtils.loadImage((ImageView) holder.getView(R.id.agriPic3), SurveyUtils.toAbsoluteImageUrl(item.getFileList().get(2)), new ImageTransform[]{imageTransform2, imageTransform}, 0, 0, 0, 0, 0, 0, 252);
        }
    }
}
