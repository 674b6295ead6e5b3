/*
 * Holds the issue-create screen's views, rooted in a ToolbarLayout, as final fields filled from
 * the constructor. Nothing here inflates or searches, so the caller must find every view first.
 * getRoot returns that ToolbarLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalverio.base.view.ToolbarLayout;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Views of activity_issue2_create, looked up by Issue2CreateActivity.
 */
public final class Issue2CreateBinding implements ViewBinding {
    /**
     * No field is annotated non-null and the constructor checks nothing, so a null argument stays
     * null until it is used.
     */
    public final ToolbarLayout rootView;
    public final Button issue2CreateBtn;
    public final TextView issue2CreateEmail;
    public final ImageView issue2CreateHeader;
    public final TextView issue2CreateName;
    public final TextView issue2CreatePhone;
    /**
     * Among the contact fields only issue2CreateQQ is an EditText; name, phone and email are
     * TextViews, so only this one is editable by type.
     */
    public final EditText issue2CreateQQ;
    public final RichEditor richEditor;
    public final ImageView richFunClear;
    public final ImageView richFunInsert;

    public Issue2CreateBinding(ToolbarLayout rootView, Button issue2CreateBtn, TextView issue2CreateEmail,
                               ImageView issue2CreateHeader, TextView issue2CreateName, TextView issue2CreatePhone,
                               EditText issue2CreateQQ, RichEditor richEditor, ImageView richFunClear,
                               ImageView richFunInsert) {
        this.rootView = rootView;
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

    @Override
    public View getRoot() {
        return rootView;
    }
}
