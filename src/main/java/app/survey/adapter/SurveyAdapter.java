/*
 * Binds one list of survey records to list rows, where a single int view type fixed at
 * construction picks the row layout, the model class each item is cast to in convert, and the
 * click listeners registered. The constructor taking a data list has layouts for types 1, 3, 4, 6
 * and 9, the one without data for 5, 7 and 8, and each falls back to one fixed layout for any
 * other type. convert dispatches on the same type, sending 0 and 3 through bindText, and
 * showPreview builds the full-screen viewer list for Image rows.
 */
package app.survey.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import app.camera.image.CheckChangeListener;
import app.camera.image.ImageChooseModel;
import app.survey.adapter2.ImageItemClickListener;
import app.survey.adapter2.ViewCallbackRouter;

import com.dalverio.base.entity.Image;
import com.dalverio.base.model.KeyValue;
import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.ImageTransform;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.StringUtils;
import com.dalverio.base.view.KeyValueView;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.fire.model.Fire;
import com.dalverio.insurance.model.SubsidyInfo;
import com.dalverio.insurance.wigdet.NumberAndDeleteLayout;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.ImageGroup;
import com.dalverio.survey.logic.model.entity.CalnoVexPerson;
import com.dalverio.survey.logic.model.response.KindInfoDtos;
import com.dalverio.survey.logic.model.response.MixRegist;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import util.FileUtils;
import util.NumberFormatter;

import app.adapter.BaseListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SurveyAdapter extends BaseListAdapter {

    /**
     * Every switch in convert and bindText reads this, so the items must be of the class the
     * matching case casts to, or binding throws ClassCastException.
     */
    public final int viewType;

    // Item layout for the view types created without data.
    private static int insuranceLayout(int i) {
        // Types 5, 7 and 8 have their own layouts; any other value, such as 2 for subsidy rows,
        // gets adapter_insurance_subsidy.
        if (i == 5) {
            return R.layout.item_image_share;
        } else if (i == 7) {
            return R.layout.item_mix_regist;
        } else if (i == 8) {
            return R.layout.item_task_image_manager;
        } else {
            return R.layout.adapter_insurance_subsidy;
        }
    }

    // Item layout for the view types created with data.
    private static int calnoVexLayout(int i) {
        // Types 1, 3, 4, 6 and 9 have their own layouts; any other value, 0 included, falls back
        // to adapter_ear_tag.
        if (i == 1) {
            return R.layout.adapter_fire_home;
        } else if (i == 6) {
            return R.layout.item_policy;
        } else if (i == 9) {
            return R.layout.item_image_choose;
        } else if (i == 3) {
            return R.layout.item_ear_choose;
        } else if (i == 4) {
            return R.layout.item_calnovex_person;
        } else {
            return R.layout.adapter_ear_tag;
        }
    }

    public SurveyAdapter(List data, int i) {
        super(calnoVexLayout(i), data);
        this.viewType = i;
        int type = this.viewType;
        // Only types 1 and 9 get row-click handling; ItemClickHandler gets the same list, so 1
        // opens the fire map and 3 reaches its image-viewer branch.
        if (type == 1) {
            setOnItemClickListener(new ItemClickHandler(data, 1));
        } else if (type == 9) {
            setOnItemClickListener(new ItemClickHandler(data, 3));
        }
    }

    public SurveyAdapter(int i) {
        super(insuranceLayout(i), null, 2, null);
        this.viewType = i;
        int i2 = this.viewType;
        // Type 5 falls through to the checkbox wiring at the end; 7 routes taps on the two
        // phone-number views to ViewCallbackRouter; 8 routes whole-row taps to it; any other type
        // registers no listener.
        if (i2 != 5) {
            if (i2 == 7) {
                addChildClickViewIds(R.id.mixRegistInsuredPhoneNumber, R.id.mixRegistCheckerPhoneNumber);
                setOnItemChildClickListener(new ViewCallbackRouter(this));
                return;
            } else if (i2 != 8) {
                return;
            } else {
                setOnItemClickListener(new ViewCallbackRouter(this, null));
                return;
            }
        }
        // The checkbox id is registered as a child click view so its taps reach the child listener
        // apart from whole-row taps; ImageItemClickListener gets 0 for the former and 1 for the
        // latter.
        addChildClickViewIds(R.id.checkBox);
        setOnItemChildClickListener(new ImageItemClickListener(this, 0));
        setOnItemClickListener(new ImageItemClickListener(this, 1));
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        switch (this.viewType) {
            case 0:
                bindText(baseViewHolder, (String) obj);
                break;
            case 1:
                Fire fire = (Fire) obj;
                ((KeyValueView) baseViewHolder.getView(R.id.kvAddress)).setValue(fire.toFullAddress());
                ((KeyValueView) baseViewHolder.getView(R.id.kvFindTime)).setValue(fire.getFindTime());
                ((KeyValueView) baseViewHolder.getView(R.id.kvLand)).setValue(StringUtils.orDefaultEmpty(fire.getLand(), (String) null, 1));
                // The parsed fire area is multiplied by 100 before formatting and the hectare unit
                // is appended; a parsed 0.25 becomes 25.0 ahead of NumberFormatter.format.
                String strFormat = NumberFormatter.format(StringUtils.parseDoubleOrZero(fire.getFirearea(), 0.0d, 1) * 100.0d, 1, true);
                ((KeyValueView) baseViewHolder.getView(R.id.kvArea)).setValue(strFormat + "公顷");
                ((KeyValueView) baseViewHolder.getView(R.id.kvDegree)).setValue(StringUtils.orDefaultEmpty(fire.getTrusted(), (String) null, 1));
                break;
            case 2:
                SubsidyInfo subsidyInfo = (SubsidyInfo) obj;
                // 8 is View.GONE, so the delete button is hidden and takes no space.
                baseViewHolder.getView(R.id.btnDelete).setVisibility(8);
                NumberAndDeleteLayout numberAndDeleteLayout = (NumberAndDeleteLayout) baseViewHolder.getView(R.id.deleteLayout);
                // The row number is the item's 1-based position padded to three digits: the first
                // item shows 补贴001, the twelfth 补贴012. indexOf matches by equals, so two equal
                // items both show the first one's number.
                String str = String.format("%03d", Arrays.copyOf(new Object[]{Integer.valueOf(getData().indexOf(subsidyInfo) + 1)}, 1));
                numberAndDeleteLayout.setNumber("补贴" + str);
                numberAndDeleteLayout.setDeleteVisible(false);
                SelectLayout selectLayout = (SelectLayout) baseViewHolder.getView(R.id.btnSubsidyWay);
                // Linear search for the subsidy-way entry whose key equals the item's subsidy
                // code; obj is reused as the loop variable and ends null when nothing matches, and
                // the label then gets orDefaultEmpty's result for null.
                Iterator<KeyValue> it = KeyValueKt.getSubsidyWay().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    } else {
                        obj = it.next();
                        if (Objects.equals(((KeyValue) obj).getKey(), subsidyInfo.getSubsidyCode())) {
                            break;
                        }
                    }
                }
                KeyValue keyValue = (KeyValue) obj;
                selectLayout.setText(StringUtils.orDefaultEmpty(keyValue == null ? null : keyValue.getValue(), (String) null, 1));
                selectLayout.setEnable(false);
                selectLayout.setRedDotVisible(false);
                SelectLayout selectLayout2 = (SelectLayout) baseViewHolder.getView(R.id.btnSubsidyType);
                // Same lookup for the subsidy type; afterwards all four fields are disabled with
                // red dots hidden, so subsidy rows are display-only.
                Iterator<KeyValue> it2 = KeyValueKt.getSubsidyType().iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    } else {
                        obj = it2.next();
                        if (Objects.equals(((KeyValue) obj).getKey(), subsidyInfo.getSubsidyType())) {
                            break;
                        }
                    }
                }
                KeyValue keyValue2 = (KeyValue) obj;
                selectLayout2.setText(StringUtils.orDefaultEmpty(keyValue2 == null ? null : keyValue2.getValue(), (String) null, 1));
                selectLayout2.setEnable(false);
                selectLayout2.setRedDotVisible(false);
                UnitInputLayout unitInputLayout = (UnitInputLayout) baseViewHolder.getView(R.id.inputSubsidyRate);
                unitInputLayout.setUnit("%");
                unitInputLayout.setEnable(false);
                unitInputLayout.setText(subsidyInfo.getSubsidyRate());
                unitInputLayout.setRedDotVisible(false);
                UnitInputLayout unitInputLayout2 = (UnitInputLayout) baseViewHolder.getView(R.id.inputLayout);
                unitInputLayout2.setUnit("元");
                unitInputLayout2.setEnable(false);
                unitInputLayout2.setText(subsidyInfo.getSubsidyPremium());
                unitInputLayout2.setRedDotVisible(false);
                break;
            case 3:
                bindText(baseViewHolder, (String) obj);
                break;
            case 4:
                CalnoVexPerson calnoVexPerson = (CalnoVexPerson) obj;
                baseViewHolder.setText(R.id.epPersonName, "姓    名：" + calnoVexPerson.getFamilyName());
                baseViewHolder.setText(R.id.epPersonIdNo, "证件号：" + calnoVexPerson.getIdentifyNumber());
                baseViewHolder.setText(R.id.createPerson, "创建人：" + calnoVexPerson.getHandlerName());
                baseViewHolder.setText(R.id.epPersonAddress, calnoVexPerson.getDistrictName());
                // Only an insured type equal to "2" shows 个人 with the yellow badge; any other
                // value, null included, shows 集体 with the red badge.
                baseViewHolder.setText(R.id.epPersonType, Objects.equals(calnoVexPerson.getInsuredType(), "2") ? "个人" : "集体");
                baseViewHolder.setBackgroundResource(R.id.epPersonType, Objects.equals(calnoVexPerson.getInsuredType(), "2") ? R.drawable.circle_yellow_8 : R.drawable.circle_red_8);
                break;
            case 5:
                Image image = (Image) obj;
                // The cloud URL is loaded with center-crop and rounded-corner transforms, and the
                // checkbox, whose taps the constructor registered for type 5, mirrors the cloud
                // check flag.
                ImageUtils.loadImage((ImageView) baseViewHolder.getView(R.id.image), image.getCloudToShowUrl(), new ImageTransform[]{ImageTransform.CenterCrop, ImageTransform.RoundedCorners}, 0, 0, 0, 0, 0, 0, 252);
                ((CheckBox) baseViewHolder.getView(R.id.checkBox)).setChecked(image.getCloudCheck());
                break;
            case 6:
                KindInfoDtos kindInfoDtos = (KindInfoDtos) obj;
                baseViewHolder.setText(R.id.itemKindName, kindInfoDtos.getKindName());
                baseViewHolder.setText(R.id.itemAomount, kindInfoDtos.getAomount());
                baseViewHolder.setText(R.id.itemPremium, kindInfoDtos.getPremium());
                break;
            case 7:
                MixRegist mixRegist = (MixRegist) obj;
                baseViewHolder.setText(R.id.mixRegistRiskName, mixRegist.getRiskName());
                baseViewHolder.setText(R.id.mixRegistPayStatus, mixRegist.getPayStatus());
                baseViewHolder.setText(R.id.mixRegistNo, mixRegist.getRegistNo());
                baseViewHolder.setText(R.id.mixRegistPolicyNo, mixRegist.getPolicyNo());
                baseViewHolder.setText(R.id.mixRegistInsuredName, mixRegist.getInsuredName());
                // This phone view and the checker's below are the child click ids registered for
                // type 7.
                baseViewHolder.setText(R.id.mixRegistInsuredPhoneNumber, mixRegist.getInsuredPhoneNumber());
                baseViewHolder.setText(R.id.mixRegistAddress, mixRegist.getAddress());
                // Loss count and unit are joined by one space, so 5 and kg show as "5 kg".
                baseViewHolder.setText(R.id.mixRegistLossesNumber, mixRegist.getLossesNumber() + " " + mixRegist.getUnit());
                baseViewHolder.setText(R.id.mixRegistDamageName, mixRegist.getDamageName());
                baseViewHolder.setText(R.id.mixRegistDamageDate, mixRegist.getDamageDate());
                baseViewHolder.setText(R.id.mixRegistCheckerCode, mixRegist.getCheckerCode());
                baseViewHolder.setText(R.id.mixRegistCheckerPhoneNumber, mixRegist.getCheckerPhoneNumber());
                baseViewHolder.setText(R.id.mixRegistComName, mixRegist.getComName());
                break;
            case 8:
                ImageGroup imageGroup = (ImageGroup) obj;
                ImageUtils.loadImage((ImageView) baseViewHolder.getView(R.id.image), FileUtils.isFileExists(imageGroup.getImage().getFile()) ? imageGroup.getImage().getFile() : imageGroup.getImage().getAbsoluteUrl(), (ImageTransform[]) null, 0, 0, 0, 0, 0, 0, 254);
                baseViewHolder.setText(R.id.tvNumber, imageGroup.getId());
                // Uploaded count is total minus offline: total 10 with offline 3 shows 已上传照片(7)
                // and 未上传照片(3).
                baseViewHolder.setText(R.id.tvTotal, "已上传照片(" + (imageGroup.getTotal() - imageGroup.getOfflineTotal()) + ")");
                baseViewHolder.setText(R.id.tvOfflineTotal, "未上传照片(" + imageGroup.getOfflineTotal() + ")");
                break;
            default:
                // Serves type 9 and any type not listed above.
                ImageChooseModel imageChooseModel = (ImageChooseModel) obj;
                Image image2 = imageChooseModel.image;
                ImageView imageView = (ImageView) baseViewHolder.getView(R.id.cameraIv);
                CheckBox checkBox = (CheckBox) baseViewHolder.getView(R.id.cameraCheckBox);
                File file = image2.getFile();
                ImageUtils.loadImage(imageView, file.exists() ? file : image2.getAbsoluteUrl(), (ImageTransform[]) null, 0, 0, 0, 0, 0, 0, 254);
                checkBox.setChecked(imageChooseModel.choose);
                // A new CheckChangeListener bound to this row's model replaces any listener left
                // from an earlier item in the recycled view.
                checkBox.setOnCheckedChangeListener(new CheckChangeListener(imageChooseModel));
                break;
        }
    }

    public void bindText(BaseViewHolder baseViewHolder, String str) {
        // Type 0 writes only tvName; the other caller, type 3, writes chooseEarNo and sets a
        // content description prefixed with 耳标号：.
        switch (this.viewType) {
            case 0:
                baseViewHolder.setText(R.id.tvName, str);
                break;
            default:
                baseViewHolder.setText(R.id.chooseEarNo, str);
                baseViewHolder.itemView.setContentDescription("耳标号：" + str);
                break;
        }
    }

    public void showPreview(Image image, ImageView imageView) {
        // The items are read as Image, so this fits adapters holding Image rows, as with type 5.
        List<Image> data = getData();
        if (data.isEmpty()) {
            return;
        }
        // Each entry is the local absolute path when the file exists, else the cloud display URL,
        // keeping positions aligned with data so the index below opens the tapped image.
        ArrayList arrayList = new ArrayList(data.size());
        for (Image image2 : data) {
            File file = image2.getFile();
            String cloudToShowUrl = image2.getCloudToShowUrl();
            if (file.exists()) {
                cloudToShowUrl = file.getAbsolutePath();
            }
            arrayList.add(cloudToShowUrl);
        }
        // indexOf matches by equals; an image not in the list gives -1, which is passed on
        // unchanged.
        int iIndexOf = data.indexOf(image);
        Context context = imageView.getContext();
        PopupUtilsKt.showImageViewer$default(context, imageView, iIndexOf, arrayList, false, false, 0, 0, 0, false, null, 1016);
    }
}
