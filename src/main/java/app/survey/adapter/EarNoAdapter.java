/*
 * Renders several unrelated kinds of list row through one adapter, picking both the row layout and
 * the binding by the int type fixed at construction. layoutOf maps the type to a layout, and
 * convert casts each item to the model that type expects, so a list must hold only that model.
 * Type 0 routes checkbox taps to ViewCallbackRouter, which flips the KeyValue. Type 8 hands its
 * binding to a SurveyAdapter built for type 8, and type 4 builds its issue lines at bind time.
 * Every other type, including 7, binds TaskResponse rows.
 */
package app.survey.adapter;

import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.BaseListAdapter;
import app.survey.adapter2.IssueAdapterModel;
import app.survey.adapter2.ViewCallbackRouter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalverio.base.entity.Issue;
import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.StringUtils;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.entity.EarUploadNo;
import com.dalverio.survey.logic.model.entity.TaskResponse;
import com.dalverio.survey.logic.model.response.HouseIndexItem;
import com.dalverio.survey.ui.components.issue.IssueAnswerActivity;

import java.util.List;

/**
 * List adapter for the pickers and lists that pass a type: 0 = KeyValue rows with a checkbox,
 * 1 = HouseIndexItem rows, 2 = EarUploadNo rows, 4 = IssueAdapterModel groups, 7 = TaskResponse
 * rows with their action buttons, 8 = ImageGroup rows (a share source's pictures by record).
 */
public final class EarNoAdapter extends BaseListAdapter {

    public final int type;

    /** Draws type 8's rows as SurveyAdapter type 8 draws a case's group; set for type 8 only. */
    private SurveyAdapter imageGroups;

    /**
     * Type 7 and any unlisted type fall through to the task-list layout, which matches convert's
     * default branch that binds TaskResponse.
     */
    private static int layoutOf(int type) {
        switch (type) {
            case 0:
                return R.layout.item_multi_choose;
            case 1:
                return R.layout.item_house_choose;
            case 2:
                return R.layout.item_calnovex_no_bind;
            case 4:
                return R.layout.item_issue_group;
            case 8:
                return R.layout.item_task_image_manager;
            default:
                return R.layout.item_task_list;
        }
    }

    /** Types 0, 1 and 2 are built on the caller's list. */
    public EarNoAdapter(List data, int type) {
        super(layoutOf(type), data);
        this.type = type;
        if (type == 0) {
            // The checkbox toggles the row's KeyValue; the router reads the row from the shown list,
            // so a filtered list still toggles the right item.
            addChildClickViewIds(R.id.checkBox);
            setOnItemChildClickListener(new ViewCallbackRouter(this));
        }
    }

    /** Types 4, 7 and 8 start empty and are filled later through setNewInstance. */
    public EarNoAdapter(int type, List data) {
        // Both constructors make the same superclass call; they differ in argument order and in
        // which extra wiring they set up.
        super(layoutOf(type), data);
        this.type = type;
        // A type-8 adapter must be built with this constructor, since only here is the delegate
        // created that convert's case 8 calls.
        if (type == 8) {
            imageGroups = new SurveyAdapter(8);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        switch (this.type) {
            case 0: {
                KeyValue item = (KeyValue) obj;
                // The checkbox state comes from the model, so a recycled row always shows its own
                // item's check.
                holder.setText(R.id.tvName, item.getValue());
                ((CheckBox) holder.getView(R.id.checkBox)).setChecked(item.getCheck());
                break;
            }
            case 1: {
                HouseIndexItem item = (HouseIndexItem) obj;
                holder.setText(R.id.tvName, item.getFamilyName());
                holder.setText(R.id.tvContent, item.getIdentifyNumber());
                holder.itemView.setContentDescription(item.getFamilyName());
                break;
            }
            case 2: {
                EarUploadNo item = (EarUploadNo) obj;
                holder.setText(R.id.tvName, item.getEarNo());
                holder.setText(R.id.tvContent, StringUtils.orDefaultEmpty(item.getShootTime(), null, 1));
                holder.itemView.setContentDescription("耳标号：" + item.getEarNo());
                break;
            }
            case 8: {
                imageGroups.convert(holder, obj);
                break;
            }
            case 4: {
                // A group shows its type and its issues, one a line; an issue opens its answer.
                IssueAdapterModel item = (IssueAdapterModel) obj;
                holder.setText(R.id.tvTitle, item.issueType());
                LinearLayout questions = holder.getView(R.id.llIssues);
                // Rows are recycled, so the previous group's issue lines are removed before this
                // group's lines are added.
                questions.removeAllViews();
                for (Issue issue : item.issues) {
                    // Inflating without attaching lets the container's layout params apply while
                    // addView below does the attaching.
                    TextView question = (TextView) LayoutInflater.from(questions.getContext()).inflate(R.layout.item_issue_question, questions, false);
                    question.setText(issue.getTitle());
                    // Each listener captures its own loop issue, so every line opens the answer
                    // screen for the issue it shows.
                    question.setOnClickListener(v -> IssueAnswerActivity.Companion.start(v.getContext(), issue));
                    questions.addView(question);
                }
                break;
            }
            default: {
                TaskResponse item = (TaskResponse) obj;
                // For example, absolute position 0 shows "01", position 8 shows "09" and position
                // 9 shows "10".
                int position = holder.getAbsoluteAdapterPosition();
                // Two digits at least, 1-based, as in the completed-task list.
                holder.setText(R.id.position, position < 9 ? "0" + (position + 1) : String.valueOf(position + 1));
                holder.setText(R.id.riskCnName, item.getRiskCnName());
                holder.setText(R.id.riskTime, item.getDamageStartDate());
                holder.setText(R.id.registNo, item.getRegistNo());
                holder.setText(R.id.insurePerson, item.getInsuredName());
                holder.setText(R.id.damageAddress, item.getDamageAddress());
                // The case file marks a downloaded task (see CollectJson). The tag tells the click
                // handler what a tap does: true downloads, false offers to download again.
                boolean downloaded = SurveyFilePaths.getCaseFile(item.getRegistNo()).exists();
                holder.getView(R.id.itemTaskDownloadLL).setTag(!downloaded);
                holder.setText(R.id.itemTaskDownloadTv, downloaded ? "已下载" : "下载");
                holder.itemView.setContentDescription(item.getRegistNo());
                break;
            }
        }
    }
}
