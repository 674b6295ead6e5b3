package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalverio.base.view.ToolbarLayout;
import jp.wasabeef.richeditor.RichEditor;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for the issue (ticket) creation screen: contact fields, the rich text editor and its
 * insert and clear buttons. getRoot returns the ToolbarLayout root.
 */
public final class Issue2CreateBinding implements ViewBinding {

    @NonNull
    public final ToolbarLayout rootToolbar;

    @NonNull
    public final Button issue2CreateBtn;

    @NonNull
    public final TextView issue2CreateEmail;

    @NonNull
    public final ImageView issue2CreateHeader;

    @NonNull
    public final TextView issue2CreateName;

    @NonNull
    public final TextView issue2CreatePhone;

    @NonNull
    public final EditText issue2CreateQQ;

    @NonNull
    public final RichEditor richEditor;

    @NonNull
    public final ImageView richFunClear;

    @NonNull
    public final ImageView richFunInsert;

    public Issue2CreateBinding(
            @NonNull ToolbarLayout rootToolbar,
            @NonNull Button issue2CreateBtn,
            @NonNull TextView issue2CreateEmail,
            @NonNull ImageView issue2CreateHeader,
            @NonNull TextView issue2CreateName,
            @NonNull TextView issue2CreatePhone,
            @NonNull EditText issue2CreateQQ,
            @NonNull RichEditor richEditor,
            @NonNull ImageView richFunClear,
            @NonNull ImageView richFunInsert) {
        this.rootToolbar = rootToolbar;
        this.issue2CreateBtn = issue2CreateBtn;
        this.issue2CreateEmail = issue2CreateEmail;
        this.issue2CreateHeader = issue2CreateHeader;
        this.issue2CreateName = issue2CreateName;
        this.issue2CreatePhone = issue2CreatePhone;
        this.issue2CreateQQ = issue2CreateQQ;
        this.richEditor = richEditor;
        this.richFunClear = richFunClear;
        this.richFunInsert = richFunInsert;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootToolbar;
    }
}

