package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.ToolbarLayout;
import jp.wasabeef.richeditor.RichEditor;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for the issue (ticket) detail screen: the ticket fields, the reply list and the rich
 * text editors. getRoot returns the ToolbarLayout root.
 */
public final class ActivityIssue2DetailBinding implements ViewBinding {

    @NonNull
    public final ToolbarLayout rootToolbar;

    @NonNull
    public final RecyclerView issue2DetailRv;

    @NonNull
    public final TextView issueReplyBtn;

    @NonNull
    public final RichEditor richEditor;

    @NonNull
    public final RichEditor richEditorApply;

    @NonNull
    public final ImageView richFunClear;

    @NonNull
    public final ImageView richFunInsert;

    @NonNull
    public final TextView ticketDetailApp;

    @NonNull
    public final TextView ticketDetailCode;

    @NonNull
    public final TextView ticketDetailEmail;

    @NonNull
    public final LinearLayoutCompat ticketDetailLayout1;

    @NonNull
    public final LinearLayoutCompat ticketDetailLayout2;

    @NonNull
    public final LinearLayoutCompat ticketDetailLayout3;

    @NonNull
    public final LinearLayoutCompat ticketDetailLayout4;

    @NonNull
    public final LinearLayoutCompat ticketDetailLayout5;

    @NonNull
    public final LinearLayoutCompat ticketDetailLayout6;

    @NonNull
    public final TextView ticketDetailName;

    @NonNull
    public final TextView ticketDetailPhone;

    @NonNull
    public final TextView ticketDetailStatus;

    @NonNull
    public final TextView ticketDetailTime;

    @NonNull
    public final ImageView ticketDetailVisible;

    public ActivityIssue2DetailBinding(
            @NonNull ToolbarLayout rootToolbar,
            @NonNull RecyclerView issue2DetailRv,
            @NonNull TextView issueReplyBtn,
            @NonNull RichEditor richEditor,
            @NonNull RichEditor richEditorApply,
            @NonNull ImageView richFunClear,
            @NonNull ImageView richFunInsert,
            @NonNull TextView ticketDetailApp,
            @NonNull TextView ticketDetailCode,
            @NonNull TextView ticketDetailEmail,
            @NonNull LinearLayoutCompat ticketDetailLayout1,
            @NonNull LinearLayoutCompat ticketDetailLayout2,
            @NonNull LinearLayoutCompat ticketDetailLayout3,
            @NonNull LinearLayoutCompat ticketDetailLayout4,
            @NonNull LinearLayoutCompat ticketDetailLayout5,
            @NonNull LinearLayoutCompat ticketDetailLayout6,
            @NonNull TextView ticketDetailName,
            @NonNull TextView ticketDetailPhone,
            @NonNull TextView ticketDetailStatus,
            @NonNull TextView ticketDetailTime,
            @NonNull ImageView ticketDetailVisible) {
        this.rootToolbar = rootToolbar;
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
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootToolbar;
    }
}

