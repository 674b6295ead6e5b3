/*
 * Binds each address of the insurance form to a row with a numbered header, a five-level address
 * picker and a nested list of that address's kinds. Picker edits are written back into the row's
 * AddressInfo by AddressUpdater. Clicks in the nested list go through AddressKindClick to
 * showKindInfo, which launches the kind screen. A kind returned from that screen is appended to
 * the address by AddKindCallback, and the whole adapter is then refreshed. The form ViewModel is
 * looked up lazily from the hosting activity, which scopes it.
 */
package app.insurance.form;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.view.AddressLayout;
import com.dalverio.insurance.model.AddressInfo;
import com.dalverio.insurance.model.KindInfo;
import com.dalverio.insurance.ui.other.KindInfoActivity;
import com.dalverio.insurance.wigdet.NumberAndDeleteLayout;
import com.dalverio.survey.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.adapter.BaseListAdapter;
import app.api.BaseActivity;
import app.ui.callback.CallbackDispatcher;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import mivoto.FormatUtil;
import app.insurance.viewmodel.InsuranceFormViewModel;

public final class AddressAdapter extends BaseListAdapter<AddressInfo> {

    public final void showKindInfo(View view, AddressInfo info) {
        KindInfo currentKind = getViewModel().insuredDetails.getAppMainInfo().toKindInfo();
        // The returned kind's detail list is cleared before the clause config's list is copied in,
        // so it ends up holding exactly the config's entries rather than both sets.
        currentKind.getInsDetailList().clear();
        currentKind.getInsDetailList().addAll(getViewModel().clauseConfig.getInsDetailList());

        KindInfoActivity.Launcher launcher = KindInfoActivity.Launcher;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");

        // Opens the kind screen again for the same address
        final class KindInfoPicked extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                KindInfo it = (KindInfo) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                AddressAdapter.this.showKindInfo(view, info);
                return Unit.INSTANCE;
            }

            KindInfoPicked() {
                super(1);
            }
        }

        // When invoked, kindPicked reopens the screen for this same address, and addKindCallback
        // appends its argument to this address's kinds.
        KindInfoPicked kindPicked = new KindInfoPicked();
        AddKindCallback addKindCallback = new AddKindCallback(info, this);
        // The address's last kind, or null when it has none yet, is the one to copy from. The size
        // plus one is passed, e.g. 3 for an address with 2 kinds.
        launcher.start(context, 
				CollectionsKt.lastOrNull(info.getItemKindList()), 
				currentKind, 
				getViewModel().insuredDetails.getAppMainInfo().getApplyClause(), 
				getViewModel().clauseConfig, 
				getViewModel().insuredDetails.getAppMainInfo().getRiskCode(), 
				getViewModel().insuredDetails.getAppMainInfo().getStartDate(),
				getViewModel().insuredDetails.getAppMainInfo().getEndDate(),
				info.getItemKindList().size() + 1,
				null, kindPicked, addKindCallback);
    }

    /**
     * Built in the constructor; the ViewModel is resolved on the first getViewModel call, not
     * while the adapter is created, and later calls return the same instance.
     */
    public final Lazy viewModelLazy;

    @Override
    public void convert(BaseViewHolder holder, AddressInfo item) {
        AddressInfo info = (AddressInfo) item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(info, "item");

        NumberAndDeleteLayout deleteLayout = holder.getView(R.id.deleteLayout);
        // The header is the prefix plus the one-based position under the pattern %03d, e.g. the
        // third address gets 003. indexOf returns the first equal item, so rows holding equal
        // addresses would share a number.
        String number = "地址" + FormatUtil.format(new Object[]{this.getData().indexOf(info) + 1}, 1, "%03d", "format(this, *args)");
        deleteLayout.setNumber(number);

        // Province and city use the shared empty KeyValue when their code is empty, while
        // district, town and village are always wrapped as they are, even when blank.
        KeyValue province = info.getProvinceCode().length() == 0 ? KeyValue.Companion.getEmptyKV() : new KeyValue(info.getProvinceCode(), info.getProvinceName(), null, false, false, 28, null);
        KeyValue city = info.getCityCode().length() == 0 ? KeyValue.Companion.getEmptyKV() : new KeyValue(info.getCityCode(), info.getCityNanme(), null, false, false, 28, null);
        KeyValue district = new KeyValue(info.getDistrictCode(), info.getDistrictName(), null, false, false, 28, null);
        KeyValue town = new KeyValue(info.getTownCode(), info.getTownName(), null, false, false, 28, null);
        KeyValue village = new KeyValue(info.getVillageCode(), info.getVillageName(), null, false, false, 28, null);

        AddressLayout address = holder.getView(R.id.addressLayout);
        address.setAddress(province, city, district, town, village);
        // A new AddressUpdater on each bind points the picker's writes at the AddressInfo now
        // shown in this row.
        address.setOnSelectListener(new AddressUpdater(info));

        AddressKindClick kindClick = new AddressKindClick(this, holder, info);
        BaseListAdapter<KindInfo> kindAdapter = new KindInfoAdapter(false, kindClick, 1);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
		recyclerView.setAdapter(kindAdapter);
        // The inner adapter gets the address's own kind list, and the next bind passes it again,
        // so kinds added by AddKindCallback show up after the outer refresh.
        kindAdapter.setNewInstance(info.getItemKindList());
    }

    /**
     * Checks run in order and stop at the first failure, which shows one error toast and returns
     * false. The clause config must be loaded even for a null address, which then passes;
     * otherwise the province name, city name and detailed address text must all be non-empty,
     * while district, town and village are not checked.
     */
    public final boolean validateAddress(AddressInfo address) {
        if (!getViewModel().isClauseConfigLoaded()) {
            ToastHelper.Companion.showError("请先选择条款信息");
            return false;
        } else if (address == null) {
            return true;
        } else if (address.getProvinceName().length() == 0) {
            ToastHelper.Companion.showError("请选择省份");
            return false;
        } else if (address.getCityNanme().length() == 0) {
            ToastHelper.Companion.showError("请选择城市");
            return false;
        } else if (address.getAddressName().length() == 0) {
            ToastHelper.Companion.showError("请输入详细地址");
            return false;
        }
        return true;
    }
	
    public final InsuranceFormViewModel getViewModel() {
        return (InsuranceFormViewModel)this.viewModelLazy.getValue();
    }

    public AddressAdapter(Context context) {
        super(R.layout.adapter_insurance_address, null, 2, null);
		ViewModelLazy viewModelFactory = new ViewModelLazy(context);
        this.viewModelLazy = LazyKt.lazy(viewModelFactory);
        this.addChildClickViewIds(R.id.btnDelete, R.id.btnAddKindInfo);
        CallbackDispatcher dispatcher = new CallbackDispatcher(this);
        this.setOnItemChildClickListener(dispatcher);
    }

    /**
     * Supplies the form ViewModel from the adapter's context, which must be a BaseActivity or the
     * cast throws ClassCastException on first use. The provider is scoped to that activity, so
     * every caller there gets the same InsuranceFormViewModel.
     */
    public static final class ViewModelLazy extends Lambda implements Function0 {

        public final Context context;

        public ViewModelLazy(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public Object invoke() {
            Context context = this.context;
            BaseActivity activity = (BaseActivity)context;
            return (InsuranceFormViewModel)(new ViewModelProvider(activity)).get(InsuranceFormViewModel.class);
        }
    }

    /**
     * Appends a kind from the kind screen to the captured address and refreshes the whole list,
     * which rebinds that address's nested kind list.
     */
    public static final class AddKindCallback extends Lambda implements Function1 {

        public final AddressInfo address;
        public final AddressAdapter adapter;

        public AddKindCallback(AddressInfo address, AddressAdapter adapter) {
            super(1);
            this.address = address;
            this.adapter = adapter;
        }

        @Override
        public Object invoke(Object obj) {
            KindInfo it = (KindInfo) obj;
            Intrinsics.checkNotNullParameter(it, "it");
            this.address.getItemKindList().add(it);
            this.adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
    }
}
