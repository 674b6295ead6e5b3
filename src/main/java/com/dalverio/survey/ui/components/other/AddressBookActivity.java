/*
 * Shows the colleague list and hands a tapped contact to the caller's callback. onCreate moves a
 * pending bookCallback into onContactSelected, then sets up the list, the letter side bar, the
 * range radio group and the search box. After that it observes the online-status reply and loads
 * the contacts. Every search edit runs refresh again, which stops observing the previous load and
 * starts a new LiveData on the IO dispatcher that AddressBookPostJob fills. The callbacks are
 * static fields, so an opener sets them before this activity exists; Companion.start does this for
 * onContactSelected.
 */
package com.dalverio.survey.ui.components.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.SideIndexBar;

import com.dalverio.survey.logic.model.bean.AddressBook;

import app.survey.adapter2.AddressBookAdapter;
import app.calnovex.CalnoVexCheckedChangeHandler;
import app.helper.AppHelper;
import app.ui.callback.CallbackDispatcher2;
import app.survey.assist.AddressBookObserver;
import app.survey.assist.AddressBookPostJob;
import app.survey.assist.CheckOnlineViewModel;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;

import com.dalverio.survey.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 通讯录: the colleagues (only the own department while "只看本机构" is checked), found by a part of the
 * name or mobile, under their pinyin initial; the side bar jumps to a letter. A tapped contact goes to
 * the opener's callback, or is dialled when the book is only browsed.
 */
public class AddressBookActivity extends AppCompatActivity {
    /**
     * Set by the opener before it starts this screen: receives the contact picked here.
     */
    public static Function1 bookCallback;

    /**
     * Called with the contact chosen here; null when the book is only browsed.
     */
    public static Function1 onContactSelected;

    /**
     * Entry point for openers: start stores the callback, then opens this screen.
     */
    public static final Companion Companion = new Companion();

    /** Whether rows are being checked for a multiple choice instead of picked one at a time. */
    public final MutableLiveData<Boolean> selectMode = new MutableLiveData<>(Boolean.FALSE);

    /**
     * One adapter for the whole screen: both getters return it, and the side bar's letter search
     * scans its data.
     */
    private final AddressBookAdapter contactAdapter = new AddressBookAdapter();

    public AddressBookAdapter getContactAdapter() {
        return contactAdapter;
    }

    /** The contact list (the same adapter as {@link #getContactAdapter()}). */
    public AddressBookAdapter getAdapter() {
        return contactAdapter;
    }

    /** The loaded contacts whose online state the status reply updates. */
    public List<AddressBook> addressBooks = new ArrayList<>();

    private CheckOnlineViewModel viewModel;

    /** Asks which contacts are online. */
    public CheckOnlineViewModel getViewModel() {
        if (viewModel == null) {
            // Created on first call and kept, so the search box, refresh and the online-status
            // observer all share one request object.
            viewModel = new ViewModelProvider(this).get(CheckOnlineViewModel.class);
        }
        return viewModel;
    }

    /** The filter the radio group's listener reads: only the own contacts. */
    public static final class Binding {
        public final RadioButton onlyRadio;

        Binding(AddressBookActivity activity) {
            onlyRadio = activity.findViewById(R.id.rbAddressOnly);
        }
    }

    private Binding binding;

    public Binding getBinding() {
        return binding;
    }

    /** The latest load; an earlier one still running is no longer observed, so its list cannot come last. */
    private androidx.lifecycle.LiveData<?> loading;

    /** Reloads the contacts with the view model's request; the list goes to AddressBookObserver's load branch. */
    public void refresh() {
        // Built again on each call from the current view model, whose request already holds the
        // latest search text.
        AddressBookPostJob job = new AddressBookPostJob(getViewModel());
        if (loading != null) {
            loading.removeObservers(this);
        }
        // Runs postAddressBook on the IO dispatcher inside the LiveData's scope; the observer
        // below receives whatever it emits.
        loading = AppHelper.createLiveData(Dispatchers.getIO(), 0L, (scope, continuation) ->
                job.postAddressBook((androidx.lifecycle.LiveDataScope) scope, (kotlin.coroutines.Continuation) continuation), 2);
        loading.observe(this, new AddressBookObserver(this, 1));
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Activity activity, Function1 onContactSelected) {
            // Stored before startActivity, so onCreate finds it already set.
            AddressBookActivity.onContactSelected = onContactSelected;
            activity.startActivity(new Intent(activity, AddressBookActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);
        binding = new Binding(this);
        // The video screens hand their callback over bookCallback; it is run like onContactSelected.
        if (onContactSelected == null && bookCallback != null) {
            onContactSelected = bookCallback;
        }
        // Cleared whether or not it was used, so a later opening cannot pick up an old
        // bookCallback.
        bookCallback = null;
        RecyclerView contacts = findViewById(R.id.rvContacts);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        contacts.setLayoutManager(manager);
        contacts.setAdapter(contactAdapter);
        contactAdapter.setOnItemClickListener(new CallbackDispatcher2(contactAdapter, this));
        ((SideIndexBar) findViewById(R.id.sideIndexBar)).listener = letter -> {
            // Scans the rows in order and jumps to the first row whose flag is set and whose first
            // char equals the letter. For example, "W" brings the first such W row to the top. A
            // letter with no matching row leaves the list where it is.
            for (int i = 0; i < contactAdapter.getData().size(); i++) {
                AddressBook item = (AddressBook) contactAdapter.getData().get(i);
                if (item.getFlag() && item.getFirstChar().equals(letter)) {
                    // An offset of 0 puts that row at the top edge of the list.
                    manager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
            return Unit.INSTANCE;
        };
        ((RadioGroup) findViewById(R.id.rgAddressRange)).setOnCheckedChangeListener(new CalnoVexCheckedChangeHandler(this));
        // Every edit reloads the list, with the trimmed text as the request's param; for example,
        // " 138 " is sent as "138".
        ViewUtilsKt.addTextChangeListener((EditText) findViewById(R.id.etAddressSearch), text -> {
            getViewModel().request.setParam(text.trim());
            refresh();
            return Unit.INSTANCE;
        });
        // The online-status reply goes to the observer built with 0, while loads use the one built
        // with 1.
        getViewModel().onlineResult.observe(this, new AddressBookObserver(this, 0));
        // First load when the screen opens; later loads come from the search box.
        refresh();
    }
}
