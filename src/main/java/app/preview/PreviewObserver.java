/*
 * Observes values for a preview fragment on one of two paths chosen by mode. Mode 0 expects a list
 * of images and rebuilds the fragment's grid adapter as captioned groups sorted by picture type.
 * Any other mode expects a cached survey record and writes its fields into the fragment's preview
 * views. Both paths reach the screen only through the fragment's adapter and binding, which must
 * already exist when a value arrives. The grid's span lookup depends on the header items built
 * here.
 */
package app.preview;

import android.content.res.Resources;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.adapter.BaseListAdapter;
import app.binding.PreviewBinding;
import app.camera.image.ImagePreviewGroup;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.AddressBook;
import com.dalverio.survey.logic.model.bean.Survey1CacheBean;
import com.dalverio.survey.ui.components.task.preview.Preview1Fragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class PreviewObserver implements Observer {
    /**
     * 0 selects the image-list path and every other value selects the survey-record path, so the
     * casts in onChanged must match what the observed source delivers.
     */
    public final int mode;
    public final Preview1Fragment fragment;

    public PreviewObserver(Preview1Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        // Stays null unless the record has a second-user entry.
        String userName = null;
        // Stays empty when the survey kind code is not one of the four codes handled below.
        String checkType = "";
        int index = 0;
        switch (this.mode) {
            case 0:
                // The unchecked casts assume a list of Image; any other element type fails with
                // ClassCastException inside the loop.
                List<Image> list = (List) it;
                ArrayList siteImages = new ArrayList();
                ArrayList idCardImages = new ArrayList();
                ArrayList bankCardImages = new ArrayList();
                ArrayList licenseImages = new ArrayList();
                ArrayList otherImages = new ArrayList();
                // Images are sorted by picType code: 01 site survey, 02 ID card, 03 bank card, 04
                // business license, 99 other. Any other code is dropped, and a null picType throws
                // from hashCode.
                for (Image image : list) {
                    String picType = image.getPicType();
                    // The hash code narrows the candidates and equals confirms the match; for
                    // example, "01" hashes to 48*31+49 = 1537, and a different string with that
                    // same hash still falls through unmatched.
                    int hashCode = picType.hashCode();
                    if (hashCode != 1537) {
                        if (hashCode != 1538) {
                            if (hashCode != 1539) {
                                if (hashCode != 1540) {
                                    if (hashCode == 1824 && picType.equals("99")) {
                                        // Each picture entry gets an empty caption and itemType 0,
                                        // which the span lookup gives one column.
                                        otherImages.add(new ImagePreviewGroup("", image, 0));
                                    }
                                } else if (picType.equals("04")) {
                                    licenseImages.add(new ImagePreviewGroup("", image, 0));
                                }
                            } else if (picType.equals("03")) {
                                bankCardImages.add(new ImagePreviewGroup("", image, 0));
                            }
                        } else if (picType.equals("02")) {
                            idCardImages.add(new ImagePreviewGroup("", image, 0));
                        }
                    } else if (picType.equals("01")) {
                        siteImages.add(new ImagePreviewGroup("", image, 0));
                    }
                }
                // Each group is preceded by a header item (itemType -1) showing its picture count
                ArrayList items = new ArrayList();
                // Headers carry no image. With two site photos and nothing else, the list is the
                // site header showing 2, both photos, then four headers showing 0, so all five
                // headers are present on every call.
                items.add(new ImagePreviewGroup("现场查勘    (" + siteImages.size() + ")张", null, -1));
                items.addAll(siteImages);
                items.add(new ImagePreviewGroup("身份证      (" + idCardImages.size() + ")张", null, -1));
                items.addAll(idCardImages);
                items.add(new ImagePreviewGroup("银行卡      (" + bankCardImages.size() + ")张", null, -1));
                items.addAll(bankCardImages);
                items.add(new ImagePreviewGroup("营业执照    (" + licenseImages.size() + ")张", null, -1));
                items.addAll(licenseImages);
                items.add(new ImagePreviewGroup("其它        (" + otherImages.size() + ")张", null, -1));
                items.addAll(otherImages);
                BaseListAdapter baseListAdapter = this.fragment.adapter;
                // Replaces the adapter's whole list on each change instead of appending to it.
                baseListAdapter.setNewInstance(items);
                return;
            default:
                Preview1Fragment previewFragment = this.fragment;
                // Each view update re-reads the fragment's binding content, so the binding must be
                // set up before a record arrives.
                Survey1CacheBean survey1CacheBean = (Survey1CacheBean) it;
                ((PreviewBinding) previewFragment.getBinding().content).bcsmView.setText("查勘");
                ((TextView) ((PreviewBinding) previewFragment.getBinding().content).ckrqView).setText(survey1CacheBean.getCheckDate());
                TextView checkTypeView = (TextView) ((PreviewBinding) previewFragment.getBinding().content).ckxzView;
                String ckxz = survey1CacheBean.getCkxz();
                // Survey kind codes map to labels: 1 on-site, 2 video, 3 self-service, 9
                // mutual-aid. A null code throws from hashCode.
                switch (ckxz.hashCode()) {
                    case 49:
                        if (ckxz.equals("1")) {
                            checkType = "现场查勘";
                            break;
                        }
                        break;
                    case 50:
                        if (ckxz.equals("2")) {
                            checkType = "视频查勘";
                            break;
                        }
                        break;
                    case 51:
                        if (ckxz.equals("3")) {
                            checkType = "自助查勘";
                            break;
                        }
                        break;
                    case 57:
                        if (ckxz.equals("9")) {
                            checkType = "互助查勘";
                            break;
                        }
                        break;
                }
                checkTypeView.setText(checkType);
                // Codes and names are split on commas and paired by position: codes "A,B" with
                // names "x,y" add rows reading A[x] and B[y]. An empty code string still splits
                // into one empty entry, so it adds one row.
                List lossItemCodes = StringsKt.split(survey1CacheBean.getLossItemCode(), new String[]{","}, false, 0);
                List lossItemNames = StringsKt.split(survey1CacheBean.getLossItemName(), new String[]{","}, false, 0);
                // The loop count comes from the codes alone, so names must have at least as many
                // entries, or get throws IndexOutOfBoundsException.
                int count = lossItemCodes.size();
                while (index < count) {
                    int next = index + 1;
                    // Rows are added to lossItemLayout without clearing it first, so each record
                    // delivered adds its rows after any rows already there.
                    TextView lossItemView = new TextView(previewFragment.getActivity());
                    // -2 is WRAP_CONTENT, for both width and height.
                    lossItemView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                    Resources resources = previewFragment.getResources();
                    // API 23 added the getColor overload that takes a theme; older releases use
                    // the single-argument form.
                    lossItemView.setTextColor(Build.VERSION.SDK_INT >= 23 ? resources.getColor(R.color.blackText, null) : resources.getColor(R.color.blackText));
                    Object code = lossItemCodes.get(index);
                    Object name = lossItemNames.get(index);
                    lossItemView.setText(code + "[" + name + ']');
                    ((LinearLayout) ((PreviewBinding) previewFragment.getBinding().content).lossItemLayout).addView(lossItemView);
                    index = next;
                }
                ((TextView) ((PreviewBinding) previewFragment.getBinding().content).damageAddressView).setText(survey1CacheBean.getCxyy());
                ((PreviewBinding) previewFragment.getBinding().content).titleView.setText(survey1CacheBean.getBcsm());
                ((TextView) ((PreviewBinding) previewFragment.getBinding().content).lossUnitView).setText("损失数量(" + survey1CacheBean.getSsslUnit() + ")");
                ((TextView) ((PreviewBinding) previewFragment.getBinding().content).lossQuantityView).setText(survey1CacheBean.getSssl());
                ((TextView) ((PreviewBinding) previewFragment.getBinding().content).cklxView).setText(survey1CacheBean.getCkdd());
                ((TextView) ((PreviewBinding) previewFragment.getBinding().content).user1View).setText(survey1CacheBean.getUser1Name());
                TextView user2TextView = (TextView) ((PreviewBinding) previewFragment.getBinding().content).user2View;
                // The second user is optional; when it is absent, userName stays null and the view
                // is given null text.
                AddressBook user2Message = survey1CacheBean.getUser2Message();
                if (user2Message != null) {
                    userName = user2Message.getUserName();
                }
                user2TextView.setText(userName);
                return;
        }
    }
}
