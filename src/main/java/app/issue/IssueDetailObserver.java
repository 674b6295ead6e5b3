/*
 * Every branch first closes the progress dialog and then treats any value that is not a
 * Result.Failure as success. On success, kind 0 fills the header views and log list from the
 * activity's view model rather than from the result value. Kind 1 inserts the URL from the upload
 * response into the reply editor, and the last branch clears the editor and calls loadDetail. A
 * failure shows the throwable's message, or a fixed text for that branch when there is none, and
 * only a kind 0 failure also closes the screen.
 */
package app.issue;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dalverio.base.model.BaseRes;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.TicketPicResponse;
import com.dalverio.survey.ui.components.issue.Issue2DetailActivity;

import jp.wasabeef.richeditor.RichEditor;

import kotlin.Result;
import kotlin.collections.CollectionsKt;

public final class IssueDetailObserver implements Observer<Result> {
    // 0: detail loaded, 1: picture uploaded, otherwise: reply sent.
    public final int kind;
    public final Issue2DetailActivity activity;

    @Override
    public final void onChanged(Result value) {
        switch (kind) {
            case 0:
                {
                    activity.dismissDialog();
                    Object data = jc.g_2.value(value);
                    if (!(data instanceof Result.Failure)) {
                        // Every field below is read from getViewModel().getDetail(), so the view
                        // model must already hold the loaded detail when this success value
                        // arrives.
                        activity.getBinding().ticketCode.setText(activity.getViewModel().getDetail().getTicket().getTicketCode());
                        TextView acceptView;
                        String acceptText;
                        // The accepted user comes from the second accepts entry. With 0 or 1
                        // entries the placeholder text is shown; with 3 entries the user name at
                        // index 1 is shown and the other entries are ignored.
                        if (activity.getViewModel().getDetail().getAccepts().size() < 2) {
                            acceptView = activity.getBinding().acceptUserName;
                            acceptText = "暂无";
                        } else {
                            acceptView = activity.getBinding().acceptUserName;
                            acceptText = activity.getViewModel().getDetail().getAccepts().get(1).getUserName();
                        }
                        acceptView.setText(acceptText);
                        activity.getBinding().submitUserMobile.setText(activity.getViewModel().getDetail().getTicket().getSubmitUserMobile());
                        activity.getBinding().submitUserEmail.setText(activity.getViewModel().getDetail().getTicket().getSubmitUserEmail());
                        activity.getBinding().submitTime.setText(activity.getViewModel().getDetail().getTicket().getSubmitTime());
                        activity.getBinding().projectName.setText(activity.getViewModel().getDetail().getTicket().getProjectName());
                        String status = activity.getViewModel().getDetail().getTicket().getStatus();
                        TextView statusView;
                        String statusText;
                        // A switch on a String throws NullPointerException when the status is
                        // null. Statuses "0" to "3" each set their own rounded background and
                        // label; any other value leaves ticketStatus with the text and background
                        // it already had.
                        switch (status) {
                            case "0":
                                activity.getBinding().ticketStatus.setBackgroundResource(R.drawable.avic_solidsofered_radius12);
                                statusView = activity.getBinding().ticketStatus;
                                statusText = "待处理";
                                statusView.setText(statusText);
                                break;
                            case "1":
                                activity.getBinding().ticketStatus.setBackgroundResource(R.drawable.avic_solidbule_radius12);
                                statusView = activity.getBinding().ticketStatus;
                                statusText = "受理中";
                                statusView.setText(statusText);
                                break;
                            case "2":
                                activity.getBinding().ticketStatus.setBackgroundResource(R.drawable.avic_solidgreen_radius12);
                                statusView = activity.getBinding().ticketStatus;
                                statusText = "已解决";
                                statusView.setText(statusText);
                                break;
                            case "3":
                                activity.getBinding().ticketStatus.setBackgroundResource(R.drawable.avic_solidblack_radius12);
                                statusView = activity.getBinding().ticketStatus;
                                statusText = "已关闭";
                                statusView.setText(statusText);
                                break;
                            default:
                                break;
                        }

                        activity.getBinding().contentDetail.setHtml(activity.getViewModel().getDetail().getTicket().getContentDetail());

                        // toMutableList builds a new list from the detail logs, and setNewInstance
                        // puts that list into the adapter as its new data set.
                        activity.adapter.setNewInstance(CollectionsKt.toMutableList(activity.getViewModel().getDetail().getDetailLogs()));
                    } else {
                        Throwable error = jc.g_2.a(data);
                        String message;
                        if (error == null || (message = error.getMessage()) == null) {
                            message = "详情查询失败";
                        }
                        ToastHelper.Companion.showError(message);

                        // With no loaded detail the screen has nothing to show, so a failed load
                        // closes it after the toast.
                        activity.finish();
                    }
                    return;
                }
            case 1:
                {
                    activity.dismissDialog();
                    Object data = jc.g_2.value(value);
                    if (!(data instanceof Result.Failure)) {
                        RichEditor editor = activity.getBinding().replyEditor;
                        // requestFocus focuses the Android view and focusEditor focuses the
                        // editable content inside it; both run before the image is inserted.
                        editor.requestFocus();
                        editor.focusEditor();
                        RichEditor imageEditor = activity.getBinding().replyEditor;
                        Object response = jc.g_2.value(value);
                        // The value is read a second time and cast to BaseRes. Its data is taken
                        // as a TicketPicResponse, whose own getData holds the picture URL.
                        BaseRes res = (BaseRes) (response instanceof Result.Failure ? null : response);
                        String url = null;
                        if (res != null) {
                            TicketPicResponse pic = (TicketPicResponse) res.getData();
                            if (pic != null) {
                                url = pic.getData();
                            }
                        }
                        // If the response or its picture data is null, url stays null and
                        // insertImage is still called with it. The image gets a fixed alt text and
                        // a width of 50.
                        imageEditor.insertImage(url, "工单图", 50);
                    } else {
                        Throwable error = jc.g_2.a(data);
                        String message;
                        if (error == null || (message = error.getMessage()) == null) {
                            message = "图片插入失败";
                        }
                        ToastHelper.Companion.showError(message);
                    }
                    return;
                }
            default:
                {
                    activity.dismissDialog();
                    Object data = jc.g_2.value(value);
                    if (!(data instanceof Result.Failure)) {
                        // Only a successful reply clears the editor and reloads the detail through
                        // the activity; on failure the typed HTML stays in the editor.
                        activity.getBinding().replyEditor.setHtml("");
                        activity.loadDetail();
                    } else {
                        Throwable error = jc.g_2.a(data);
                        String message;
                        if (error == null || (message = error.getMessage()) == null) {
                            message = "回复失败！";
                        }
                        ToastHelper.Companion.showError(message);
                    }
                    return;
                }
        }
    }

    public IssueDetailObserver(Issue2DetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

}
