package app.survey.adapter2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.api.BaseActivity;
import app.camera.image.ImagePreviewAdapter;
import app.camera.image.ImagePreviewGroup;
import app.survey.adapter.EarNoAdapter;
import app.survey.adapter.MultiTypeAdapter;
import app.survey.adapter.SurveyAdapter;
import app.helper.AppHelper;
import network.json.GsonProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalverio.base.activity.WebViewActivity;
import com.dalverio.base.entity.Image;
import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.AppManager;
import com.dalverio.survey.logic.model.bean.ImageGroup;
import com.dalverio.survey.logic.model.bean.InsuredWeatherData;
import com.dalverio.survey.logic.model.bean.LedgerHistoryItem;
import com.dalverio.survey.logic.model.bean.LedgerHomeItem;
import com.dalverio.survey.logic.model.response.BannerResponse;
import com.dalverio.survey.logic.model.response.MixRegist;
import com.dalverio.survey.logic.model.response.NewsBean;
import com.dalverio.survey.logic.model.response.NoticeBean;
import com.dalverio.survey.ui.components.ledger.LedgerHistoryDetailActivity;
import com.dalverio.survey.ui.components.main.WorkTaskFragment;
import com.dalverio.survey.ui.components.news.NewsDetailActivity;
import com.dalverio.survey.ui.components.notice.NoticeActivity;
import com.dalverio.survey.ui.components.task.TaskImageManagerActivity;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One listener for the adapters and screens that hand it their owner: item and child clicks,
 * banner clicks and the results of submits. What it does depends on the owner it was built with.
 */
public final class ViewCallbackRouter<T> implements OnItemClickListener, OnItemChildClickListener, OnBannerListener, Observer<T> {

    public final Object owner;

    public final Object arg;

    public ViewCallbackRouter(Object owner) {
        this(owner, null);
    }

    public ViewCallbackRouter(Object owner, Object arg) {
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (owner instanceof InsuredWeatherAdapter) {
            // The row's file is handed to the screen's download callback.
            ((InsuredWeatherAdapter) owner).onDownload.invoke(((InsuredWeatherData) item).getDataUrl());
        } else if (owner instanceof ImagePreviewAdapter) {
            // Only image rows open the viewer; it pages over the image rows of the list.
            ImagePreviewGroup group = (ImagePreviewGroup) item;
            if (group.itemType != 0 || group.image == null) {
                return;
            }
            List<Image> images = new ArrayList<>();
            for (Object o : adapter.getData()) {
                ImagePreviewGroup g = (ImagePreviewGroup) o;
                if (g.itemType == 0 && g.image != null) {
                    images.add(g.image);
                }
            }
            showImages(view, images, images.indexOf(group.image));
        } else if (owner instanceof SurveyAdapter && item instanceof ImageGroup) {
            // A task's image group opens its photos for the re-upload.
            Intent intent = new Intent(view.getContext(), TaskImageManagerActivity.class);
            intent.putExtra("id", ((ImageGroup) item).getId());
            view.getContext().startActivity(intent);
        } else if (owner instanceof LedgerHomeAdapter && item instanceof LedgerHomeItem) {
            // A ledger opens its records; with no case chosen yet, a merge asks for one.
            AppHelper.openLedgerHistory(view.getContext(), ((LedgerHomeItem) item).getId(), "");
        } else if (owner instanceof LedgerHistoryAdapter && item instanceof LedgerHistoryItem) {
            // A record opens its detail; its pictures can still be sent while the ledger is open.
            LedgerHistoryAdapter ledger = (LedgerHistoryAdapter) owner;
            Intent intent = new Intent(view.getContext(), LedgerHistoryDetailActivity.class);
            intent.putExtra("insureType", ledger.insureType);
            intent.putExtra("insureName", ledger.insureName);
            intent.putExtra("idCardNo", ledger.idCardNo);
            intent.putExtra("data", GsonProvider.GSON.toJson(item));
            intent.putExtra("fromHistory", !"0".equals(ledger.mergeStatus));
            view.getContext().startActivity(intent);
        } else if (owner instanceof NewsAdapter && item instanceof NewsBean) {
            // A news row opens its detail by its announcement number.
            view.getContext().startActivity(new Intent(view.getContext(), NewsDetailActivity.class)
                    .putExtra("announcement_sn", ((NewsBean) item).getAnnouncementSn()));
        }
        // CalnoVexAdapter and ImageShareGroupAdapter rows open detail screens that are not in the
        // tree yet, so their clicks do nothing here.
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (owner instanceof InsuredWeatherAdapter) {
            // The download button hands the row's file to the download callback, as the row does.
            onItemClick(adapter, view, position);
        } else if (owner instanceof LedgerHistoryAdapter && item instanceof LedgerHistoryItem) {
            // The row's selection flips, then the screen's refresh runs whatever the new state.
            LedgerHistoryItem ledger = (LedgerHistoryItem) item;
            ledger.setSelect(!ledger.isSelect());
            ((kotlin.jvm.functions.Function0) arg).invoke();
        } else if (owner instanceof EarNoAdapter && item instanceof KeyValue) {
            // The tapped row's check flips and its checkbox shows the new state.
            KeyValue keyValue = (KeyValue) item;
            keyValue.setCheck(!keyValue.getCheck());
            if (view instanceof CheckBox) {
                ((CheckBox) view).setChecked(keyValue.getCheck());
            }
        } else if (owner instanceof AddressBookAdapter && view instanceof CheckBox) {
            // In select mode the tapped contact's check follows its checkbox.
            ((AddressBookAdapter) owner).setChecked(position, ((CheckBox) view).isChecked());
        } else if (owner instanceof MultiTypeAdapter && item instanceof AppManager) {
            // An installed app is opened; otherwise its download page is shown.
            AppManager app = (AppManager) item;
            if (!app.getAppPackageUrl().isEmpty() && AppUtils.isAppInstalled(app.getAppPackageUrl())) {
                AppUtils.launchApp(app.getAppPackageUrl());
            } else if (!app.getAppDownUrl().isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getAppDownUrl()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            } else {
                ToastHelper.Companion.showError("暂无下载地址");
            }
        } else if (owner instanceof SurveyAdapter && item instanceof MixRegist) {
            // The tapped phone field is dialled.
            MixRegist regist = (MixRegist) item;
            String phone = view.getId() == R.id.mixRegistCheckerPhoneNumber
                    ? regist.getCheckerPhoneNumber() : regist.getInsuredPhoneNumber();
            if (phone != null && !phone.isEmpty()) {
                PhoneUtils.dial(phone);
            }
        }
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        if (data instanceof NoticeBean) {
            // A notice with a mobile number shows the call icon; tapping it dials that number.
            // Without one it shows the notice icon and the arrow; tapping it opens the notice.
            String mobile = ((NoticeBean) data).getMobile();
            if (!mobile.isEmpty()) {
                PhoneUtils.dial(mobile);
            } else {
                ActivityUtils.startActivity(new Intent(com.blankj.utilcode.util.Utils.getApp(), NoticeActivity.class)
                        .putExtra("notice_sn", ((NoticeBean) data).getNoticeSn()));
            }
        } else if (data instanceof BannerResponse && owner instanceof BannerImageAdapter) {
            // A banner with a link opens it in the web view, titled with the banner's title.
            BannerResponse banner = (BannerResponse) data;
            if (!banner.getLink().isEmpty()) {
                WebViewActivity.Companion.start(com.blankj.utilcode.util.Utils.getApp(), banner.getLink(), banner.getTitle());
            }
        }
    }

    @Override
    public void onChanged(T value) {
        if (owner instanceof WorkTaskFragment) {
            // postTaskNumber has stored the counts the task badges read, so the grid is redrawn.
            ((WorkTaskFragment) owner).getAdapter().notifyDataSetChanged();
            return;
        }
        if (!(owner instanceof BaseActivity)) {
            return;
        }
        BaseActivity activity = (BaseActivity) owner;
        activity.dismissDialog();
        // A submit emits either a success flag (its message already shown) or a Result.
        boolean success;
        if (value instanceof Boolean) {
            success = (Boolean) value;
        } else if (value instanceof kotlin.Result && jc.g_2.a(jc.g_2.value(value)) != null) {
            Throwable e = jc.g_2.a(jc.g_2.value(value));
            ToastHelper.Companion.showError(e.getMessage() == null ? "提交失败" : e.getMessage());
            success = false;
        } else {
            ToastHelper.Companion.show("提交成功");
            success = true;
        }
        if (success) {
            activity.finish();
        }
    }

    private static void showImages(View view, List<Image> images, int index) {
        // Each image is shown from its local file when present, else from its cloud URL.
        ArrayList<Object> sources = new ArrayList<>(images.size());
        for (Image image : images) {
            File file = image.getFile();
            sources.add(file != null && file.exists() ? file.getAbsolutePath() : image.getCloudToShowUrl());
        }
        ImageView imageView = view instanceof ImageView ? (ImageView) view : null;
        PopupUtilsKt.showImageViewer$default(view.getContext(), imageView, index, sources, false, false, 0, 0, 0, false, null, 1016);
    }
}
