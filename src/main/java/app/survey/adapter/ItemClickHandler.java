/*
 * Handles taps on list rows, with the int type given at construction choosing the branch in both
 * callbacks. For row clicks, type 1 opens the fire map with the whole list and the tapped Fire,
 * and any other type shows the tapped ImageChooseModel's picture in a full-screen viewer. For
 * child clicks, type 0 toggles a KeyValue's check flag and its checkbox, and any other type dials
 * the FarmerModel's phone. The list is kept by reference, so a position indexes whatever it holds
 * at click time.
 */
package app.survey.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.dalverio.base.model.FarmerModel;
import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.GlideImageLoader;
import com.dalverio.base.utils.StringUtils;
import com.dalverio.fire.FireMapActivity;
import com.dalverio.fire.model.Fire;
import com.dalverio.survey.R;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.ImageViewerPopupView;

import com.blankj.utilcode.util.PhoneUtils;

import app.adapter.BaseListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.camera.image.ImageChooseModel;
import com.lxj.xpopup.core.PopupInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ItemClickHandler implements OnItemChildClickListener, OnItemClickListener {

    /**
     * SurveyAdapter passes 1 for fire rows and 3 for image-choose rows, so 3 lands in the default
     * branch of onItemClick.
     */
    public final int type;

    public final List data;

    @Override
    public void onItemClick(BaseQuickAdapter baseListAdapter, View view, int i) {
        switch (this.type) {
            case 1:
                View view2 = view;
                FireMapActivity.Companion companion = FireMapActivity.Companion;
                Context context = view2.getContext();
                companion.start(context, this.data, (Fire) this.data.get(i));
                break;
            default:
                View view3 = view;
                // Prefers the local file; when it is missing on disk the absolute URL is used, so
                // the viewer gets either a File or a String.
                File file = ((ImageChooseModel) this.data.get(i)).image.getFile();
                Object absoluteUrl = file;
                if (!file.exists()) {
                    absoluteUrl = ((ImageChooseModel) this.data.get(i)).image.getAbsoluteUrl();
                }
                ImageView imageView = (ImageView) view3.findViewById(R.id.cameraIv);
                Context viewContext = view3.getContext();
                PopupInfo popupSettings = new PopupInfo();
                GlideImageLoader imageLoader = new GlideImageLoader();
                ImageViewerPopupView popupView = new ImageViewerPopupView(viewContext);
                // The viewer's url list is reset to hold only the tapped image, with the row's
                // cameraIv as the source view for index 0.
                if (popupView.urls == null) {
                    popupView.urls = new ArrayList<>();
                }
                popupView.urls.clear();
                popupView.urls.add(absoluteUrl);
                popupView.setSrcView(imageView, 0);
                popupView.imageLoader = imageLoader;
                popupView.popupInfo = popupSettings;
                popupView.isShowPlaceholder = false;
                popupView.show();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseListAdapter, View view, int i) {
        switch (this.type) {
            case 0:
                View view2 = view;
                KeyValue keyValue = (KeyValue) this.data.get(i);
                // The model is flipped first so the checkbox below can mirror it; if neither the
                // clicked view nor a child with id checkBox is a CheckBox, only the model changes.
                keyValue.setCheck(!keyValue.getCheck());
                if (!(view2 instanceof CheckBox)) {
                    view2 = view.findViewById(R.id.checkBox);
                }
                CheckBox checkBox = view2 instanceof CheckBox ? (CheckBox) view2 : null;
                if (checkBox != null) {
                    checkBox.setChecked(keyValue.getCheck());
                    break;
                }
                break;
            default:
                // Any type other than 0 assumes the list holds FarmerModel items.
                PhoneUtils.dial(StringUtils.orDefaultEmpty(((FarmerModel) this.data.get(i)).getFarmerPhone(), (String) null, 1));
                break;
        }
    }

    public ItemClickHandler(List data, int i) {
        this.type = i;
        this.data = data;
    }
}
