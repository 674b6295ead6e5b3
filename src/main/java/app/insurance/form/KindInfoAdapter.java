/*
 * List adapter that shows one row per KindInfo and launches KindInfoActivity to edit or view an
 * entry. openEditor draws its data from the form view model. It passes callbacks that remove the
 * entry, copy edits back, and move on to the next entry or report completion. openDetail draws
 * from the preview view model and passes only a step-forward callback. NextOrDone and NextOrLast
 * call back into openEditor and openDetail, so the user can walk the list one entry at a time, and
 * both view models are created lazily on first use.
 */
package app.insurance.form;

import android.content.Context;
import android.view.View;

import app.adapter.BaseListAdapter;
import mivoto.FormatUtil;
import app.insurance.viewmodel.InsuranceFormViewModel;
import app.ui.callback.DispatchListener;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.insurance.model.KindInfo;
import com.dalverio.insurance.ui.other.KindInfoActivity;
import com.dalverio.insurance.wigdet.NumberAndDeleteLayout;
import com.dalverio.survey.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalverio.insurance.ui.preview.InsurancePreViewViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 险别信息列表的 Adapter
public final class KindInfoAdapter extends BaseListAdapter<KindInfo> {
    public final Function1<Unit, Unit> onFinished;  // 完成全部编辑
    public final Lazy surveyVm$delegate;
    public final Lazy policyVm$delegate;

    /**
     * For example, mask 3 forces enabled to true and onFinished to null whatever was passed, while
     * mask 0 keeps both arguments.
     */
    public KindInfoAdapter(boolean isEnabled, Function1<Unit, Unit> onFinished, int mask) {
        super(R.layout.adapter_kind_info, null, 2, null);
        // mask 中置位的参数使用默认值
        boolean enabled = (mask & 1) != 0 ? true : isEnabled;
        Function1<Unit, Unit> finished = (mask & 2) != 0 ? null : onFinished;
        this.onFinished = finished;
        this.surveyVm$delegate = LazyKt.lazy(new SurveyViewModelLazy(this));
        this.policyVm$delegate = LazyKt.lazy(new InsuredDetailsProvider(this));

        // Only taps on R.id.clickView reach DispatchListener, which receives the resolved enabled
        // flag.
        addChildClickViewIds(R.id.clickView);
        setOnItemChildClickListener(new DispatchListener(this, enabled));
    }

    /**
     * position is the zero-based index of targetKindInfo in the list. NextOrDone uses it to find
     * the next entry, and position + 1 is passed to the launcher.
     */
    public final void openEditor(final View view, final KindInfo targetKindInfo, final int position) {
        KindInfoActivity.Launcher launcher = KindInfoActivity.Launcher;
        Context requireContext = view.getContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "context");

        // 从列表中移除当前条目
        final class RemoveCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((KindInfo) o, "it");
                KindInfoAdapter.this.getData().remove(targetKindInfo);
                KindInfoAdapter.this.notifyDataSetChanged();
                return Unit.INSTANCE;
            }

            RemoveCallback() {
                super(1);
            }
        }
        RemoveCallback removeCallback = new RemoveCallback();
        // 回调：编辑下一条，已是最后一条时通知完成
        NextOrDone nextOrDone = new NextOrDone(position, this, view);
        CopyInto initValue = new CopyInto(targetKindInfo, this);
        // Every getSurveyVm call returns the same lazily created view model. insuredDetails and
        // its app main info must be non-null here, or this throws NullPointerException.
        launcher.start(
                // 上下文
                requireContext,
                null,
                targetKindInfo,
                getSurveyVm().insuredDetails.getAppMainInfo().getApplyClause(),
                getSurveyVm().clauseConfig,
                getSurveyVm().insuredDetails.getAppMainInfo().getRiskCode(),
                getSurveyVm().insuredDetails.getAppMainInfo().getStartDate(),
                getSurveyVm().insuredDetails.getAppMainInfo().getEndDate(),
                position + 1,
                // 点击删除后回调
                removeCallback,
                nextOrDone,
                initValue
        );
    }

    @Override
    public void convert(BaseViewHolder holder, KindInfo o) {
        BaseViewHolder baseViewHolder = holder;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        KindInfo it = (KindInfo) o;
        Intrinsics.checkNotNullParameter(it, "item");
        NumberAndDeleteLayout numberAndDeleteLayout = (NumberAndDeleteLayout) baseViewHolder.getView(R.id.numberLayout);
        NumberAndDeleteLayout numberView = numberAndDeleteLayout;
        // The label formats the holder's layout position plus one with the %03d pattern, so the
        // fifth row, at position 4, is numbered 005.
        numberView.setNumber("险别" + FormatUtil.format(new Object[]{Integer.valueOf(holder.getLayoutPosition() + 1)}, 1, "%03d", "format(this, *args)"));
        // Rows in this adapter never show the delete control; removal goes through the editor's
        // callback instead.
        numberView.setDeleteVisible(false);
        KindInfo kindInfo = it;
        ((SelectLayout) holder.getView(R.id.selectKindName)).setText(kindInfo.getKindName());
        ((SelectLayout) holder.getView(R.id.selectItemName)).setText(kindInfo.getItemName());
        ((SelectLayout) holder.getView(R.id.selectUnitAmount)).setText(kindInfo.getUnitAmount());
        ((SelectLayout) holder.getView(R.id.selectNumber)).setText(kindInfo.getQuantity());
        ((SelectLayout) holder.getView(R.id.selectAmount)).setText(kindInfo.getAmount());
        ((SelectLayout) holder.getView(R.id.selectRate)).setText(kindInfo.getRate());
        ((SelectLayout) holder.getView(R.id.selectPremium)).setText(kindInfo.getPremium());
    }

    /**
     * Same launch as openEditor, but it draws from the preview view model. Null goes in the remove
     * and write-back slots, so this adapter supplies no removal or write-back callback here.
     */
    public final void openDetail(final View view, final KindInfo targetKindInfo, final int position) {
        KindInfoActivity.Launcher launcher = KindInfoActivity.Launcher;
        Context requireContext = view.getContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "context");

        NextOrLast nextOrLast = new NextOrLast(position, this, view);
        // 最后一个参数为默认值掩码
        launcher.start(
                requireContext,
                null,
                targetKindInfo,
                getPolicyVm().getDetails().getAppMainInfo().getApplyClause(),
                getPolicyVm().getClauseConfig(),
                getPolicyVm().getDetails().getAppMainInfo().getRiskCode(),
                getPolicyVm().getDetails().getAppMainInfo().getStartDate(),
                getPolicyVm().getDetails().getAppMainInfo().getEndDate(),
                position + 1,
                null,
                nextOrLast,
                null
        );
    }

    /**
     * The first call runs the lazy initializer; later calls return the cached instance.
     */
    public final InsurancePreViewViewModel getPolicyVm() {
        return (InsurancePreViewViewModel) this.policyVm$delegate.getValue();
    }

    public final InsuranceFormViewModel getSurveyVm() {
        return (InsuranceFormViewModel) this.surveyVm$delegate.getValue();
    }

}
