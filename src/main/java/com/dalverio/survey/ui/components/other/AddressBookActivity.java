package com.dalverio.survey.ui.components.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.logic.model.bean.AddressBook;

import app.survey.adapter2.AddressBookAdapter;
import app.helper.AppHelper;
import app.survey.assist.AddressBookObserver;
import app.survey.assist.AddressBookPostJob;
import app.survey.assist.CheckOnlineViewModel;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;

import com.dalverio.survey.R;

import kotlin.jvm.functions.Function1;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 24).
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

    public static final Companion Companion = new Companion();

    /** Whether rows are being checked for a multiple choice instead of picked one at a time. */
    public final MutableLiveData<Boolean> selectMode = new MutableLiveData<>(Boolean.FALSE);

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
            viewModel = new ViewModelProvider(this).get(CheckOnlineViewModel.class);
        }
        return viewModel;
    }

    /** The filter the radio group's listener reads: only the own contacts. */
    public static final class Binding {
        public final RadioButton onlyRadio;

        Binding(AddressBookActivity activity) {
            onlyRadio = new RadioButton(activity);
            onlyRadio.setText(R.string.address_book_only);
            onlyRadio.setChecked(true);
        }
    }

    private Binding binding;

    public Binding getBinding() {
        return binding;
    }

    /** Reloads the contacts with the view model's request; the list goes to AddressBookObserver's load branch. */
    public void refresh() {
        AddressBookPostJob job = new AddressBookPostJob(getViewModel());
        AppHelper.createLiveData(Dispatchers.getIO(), 0L, (scope, continuation) ->
                job.postAddressBook((androidx.lifecycle.LiveDataScope) scope, (kotlin.coroutines.Continuation) continuation), 2)
                .observe(this, new AddressBookObserver(this, 1));
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Activity activity, Function1 onContactSelected) {
            AddressBookActivity.onContactSelected = onContactSelected;
            activity.startActivity(new Intent(activity, AddressBookActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_address_book_activity);
        binding = new Binding(this);
        ((ViewGroup) findViewById(R.id.tv_placeholder_title).getParent()).addView(binding.onlyRadio);
    }
}
