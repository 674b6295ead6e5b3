/*
 * Lists the accounts that LoadUsersTask reads, showing each account's user code. loadUsers runs
 * the task as a liveData on the IO dispatcher, and a SwitchAccountListener built with code 0 takes
 * the result. A second listener built with code 1 handles both taps and long presses on the rows.
 */
package com.dalverio.survey.ui.components.login;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.entity.User;

import app.api.BaseActivity;
import app.login.ui.LoadUsersTask;
import app.login.ui.SwitchAccountListener;
import app.login.ui.SwitchAccountViewModel;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.CoroutineLiveDataKt;

/**
 * Lists the accounts saved on the phone by a remembered login (tap logs in through {@link #callback}, long press offers deleting one), as
 * the screen's listener and delete action expect.
 */
public class SwitchAccountActivity extends BaseActivity {
    /**
     * Set by the login screen before it opens this one: logs in the account chosen here.
     */
    public static Function1 callback;

    /** The screen's view model, created on first use. */
    public final kotlin.Lazy<SwitchAccountViewModel> viewModelLazy =
            LazyKt.lazy(() -> new ViewModelProvider(this).get(SwitchAccountViewModel.class));

    /**
     * Each row binds only the account's user code.
     */
    private final BaseQuickAdapter<User, BaseViewHolder> adapter =
            new BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_switch_account_core) {
                @Override
                protected void convert(BaseViewHolder holder, User item) {
                    holder.setText(R.id.tv_account_user_code, item.getUserCode());
                }
            };

    public SwitchAccountActivity() {
        // The layout is set by setContentView in onCreate instead.
        super(-1);
    }

    public BaseQuickAdapter<User, BaseViewHolder> getAdapter() {
        return adapter;
    }

    /** Reads the saved accounts again and shows them. */
    public void loadUsers() {
        // Each call starts a new read and attaches a new observer, so calling it again shows the
        // accounts as they are stored now.
        CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new LoadUsersTask(viewModelLazy.getValue(), null))
                .observe(this, new SwitchAccountListener(this, 0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_account);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // One listener object serves both kinds of click.
        SwitchAccountListener listener = new SwitchAccountListener(this, 1);
        adapter.setOnItemClickListener(listener);
        adapter.setOnItemLongClickListener(listener);
        // The accounts are read once when the screen is created.
        loadUsers();
    }
}
