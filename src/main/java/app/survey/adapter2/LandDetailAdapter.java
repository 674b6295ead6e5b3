/*
 * Lists the land parcels of one record, identified by ybId, showing serial number, name, area in
 * mu and a screenshot. The screenshot comes from a local file under that ybId when one exists,
 * otherwise from the remote picture URL. Delete and screenshot views are registered for child
 * clicks, and deletable toggles the delete view.
 */
package app.survey.adapter2;

import android.widget.ImageView;

import com.dalverio.base.utils.ImageTransform;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.survey.R;
import com.dalverio.survey.ui.components.map.PrpcmobileLandDetailDto;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class LandDetailAdapter extends BaseQuickAdapter {
    /**
     * Controls whether each row shows the delete view; true from construction. Change it before
     * rebinding for the change to show.
     */
    public boolean deletable;
    public final String ybId;

    public LandDetailAdapter(String ybId) {
        super(R.layout.item_verify_land, null);
        Intrinsics.checkNotNullParameter(ybId, "ybId");
        this.ybId = ybId;
        addChildClickViewIds(R.id.landDelete, R.id.landScreenShot);
        deletable = true;
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        PrpcmobileLandDetailDto dto = (PrpcmobileLandDetailDto)obj;
        ImageTransform imageTransform = ImageTransform.CenterCrop;
        ImageTransform imageTransform2 = ImageTransform.RoundedCorners;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(dto, "item");
        holder.setText(R.id.landId, dto.getSerialNo());
        holder.setText(R.id.landName, dto.getLandName());
        // The area is followed by the unit mu, e.g. "3.5亩".
        holder.setText(R.id.landArea, dto.getLandArea() + "亩");
        ImageView imageView = (ImageView) holder.getView(R.id.landScreenShot);
        File imageFile = SurveyFilePaths.getImageFile(this.ybId, dto.getFileName());
        // The local file wins: if getImageFile(ybId, fileName) exists it is loaded, otherwise
        // getAbsPicUrl().
        ImageUtils.loadImage(imageView, (Object) (!imageFile.exists() ? dto.getAbsPicUrl() : imageFile), new ImageTransform[]{imageTransform, imageTransform2}, 0, 0, 0, 0, 0, 0, 252);
        holder.setVisible(R.id.landDelete, this.deletable);
        holder.itemView.setContentDescription(dto.getLandName());
    }
}
