/*
 * Holds the views of the ticket detail screen in fields filled entirely from constructor
 * arguments. A second set of role-named fields points at the same objects, so code may reach a
 * view under either name. Both names refer to one instance, so text set through ticketDetailCode
 * shows up through ticketCode. getRoot returns the ToolbarLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalverio.base.view.ToolbarLayout;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Views of activity_issue2_detail, looked up by Issue2DetailActivity. The detail observer and helpers name some of
 * the same views by their roles: contentDetail is the ticket's content editor, replyEditor the reply editor,
 * ticketCode, acceptUserName, submitUserMobile, submitUserEmail, submitTime, projectName and ticketStatus the
 * ticket's detail rows.
 */
public final class ActivityIssue2DetailBinding implements ViewBinding {
    public final ToolbarLayout rootView;
    public final RecyclerView issue2DetailRv;
    public final TextView issueReplyBtn;
    public final RichEditor richEditor;
    public final RichEditor richEditorApply;
    public final ImageView richFunClear;
    public final ImageView richFunInsert;
    public final TextView ticketDetailApp;
    public final TextView ticketDetailCode;
    public final TextView ticketDetailEmail;
    public final LinearLayoutCompat ticketDetailLayout1;
    public final LinearLayoutCompat ticketDetailLayout2;
    public final LinearLayoutCompat ticketDetailLayout3;
    public final LinearLayoutCompat ticketDetailLayout4;
    public final LinearLayoutCompat ticketDetailLayout5;
    public final LinearLayoutCompat ticketDetailLayout6;
    public final TextView ticketDetailName;
    public final TextView ticketDetailPhone;
    public final TextView ticketDetailStatus;
    public final TextView ticketDetailTime;
    /**
     * The only ImageView in the detail block, and it has no role alias.
     */
    public final ImageView ticketDetailVisible;

    /**
     * These are aliases, not new views. Each is assigned at the end of the constructor from one of
     * its parameters, so no extra lookup happens and no alias can differ from its source.
     */
    public final RichEditor contentDetail;
    public final RichEditor replyEditor;
    public final TextView ticketCode;
    public final TextView acceptUserName;
    public final TextView submitUserMobile;
    public final TextView submitUserEmail;
    public final TextView submitTime;
    public final TextView projectName;
    public final TextView ticketStatus;

    /**
     * Takes twenty-one positional parameters, many of them TextViews side by side. Swapping two of
     * the same type compiles and quietly binds the wrong view, and its alias along with it.
     */
    public ActivityIssue2DetailBinding(ToolbarLayout rootView, RecyclerView issue2DetailRv, TextView issueReplyBtn,
                                       RichEditor richEditor, RichEditor richEditorApply, ImageView richFunClear,
                                       ImageView richFunInsert, TextView ticketDetailApp, TextView ticketDetailCode,
                                       TextView ticketDetailEmail, LinearLayoutCompat ticketDetailLayout1,
                                       LinearLayoutCompat ticketDetailLayout2, LinearLayoutCompat ticketDetailLayout3,
                                       LinearLayoutCompat ticketDetailLayout4, LinearLayoutCompat ticketDetailLayout5,
                                       LinearLayoutCompat ticketDetailLayout6, TextView ticketDetailName,
                                       TextView ticketDetailPhone, TextView ticketDetailStatus, TextView ticketDetailTime,
                                       ImageView ticketDetailVisible) {
        // Arguments are stored as given, with no null checks.
        this.rootView = rootView;
        this.issue2DetailRv = issue2DetailRv;
        this.issueReplyBtn = issueReplyBtn;
        this.richEditor = richEditor;
        this.richEditorApply = richEditorApply;
        this.richFunClear = richFunClear;
        this.richFunInsert = richFunInsert;
        this.ticketDetailApp = ticketDetailApp;
        this.ticketDetailCode = ticketDetailCode;
        this.ticketDetailEmail = ticketDetailEmail;
        this.ticketDetailLayout1 = ticketDetailLayout1;
        this.ticketDetailLayout2 = ticketDetailLayout2;
        this.ticketDetailLayout3 = ticketDetailLayout3;
        this.ticketDetailLayout4 = ticketDetailLayout4;
        this.ticketDetailLayout5 = ticketDetailLayout5;
        this.ticketDetailLayout6 = ticketDetailLayout6;
        this.ticketDetailName = ticketDetailName;
        this.ticketDetailPhone = ticketDetailPhone;
        this.ticketDetailStatus = ticketDetailStatus;
        this.ticketDetailTime = ticketDetailTime;
        this.ticketDetailVisible = ticketDetailVisible;
        // The fields are final and assigned from the same arguments, so the aliases stay equal to
        // their sources for the binding's whole life. Renaming or reordering a source parameter
        // must keep this mapping in step.
        this.contentDetail = richEditor;
        this.replyEditor = richEditorApply;
        this.ticketCode = ticketDetailCode;
        this.acceptUserName = ticketDetailName;
        this.submitUserMobile = ticketDetailPhone;
        this.submitUserEmail = ticketDetailEmail;
        this.submitTime = ticketDetailTime;
        this.projectName = ticketDetailApp;
        this.ticketStatus = ticketDetailStatus;
    }

    /**
     * Returns the same ToolbarLayout on every call.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
