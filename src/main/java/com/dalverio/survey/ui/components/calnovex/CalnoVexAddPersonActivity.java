/*
 * Sets up the add-farmer form by handing each input, picker and button its own handler object
 * built with this activity. Those handlers can reach the form state through the public
 * getViewModel() and the two scan-updated inputs through getBinding(). onCreate builds the binding
 * before any listener is registered, so no handler can read a null binding. The view model is
 * fetched lazily, and the provider returns the same instance for as long as this activity's store
 * lives.
 */
package com.dalverio.survey.ui.components.calnovex;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.api.BaseActivity;
import app.calnovex.AddPersonClickHandler;
import app.calnovex.AddPersonScanClick;
import app.calnovex.CalnoVexPersonHolder;
import app.calnovex.FamilyNameInput;
import app.calnovex.IdentifyNumberInput;
import app.calnovex.InsuredTypePicker;
import app.calnovex.RegionPicked;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.AddressLayout;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function7;

/**
 * 新增养殖户: name, insured type, ID number (or an ID card scan, which also fills the address),
 * region down to the town and the detailed address; submit sends the farmer and closes the screen
 * when the server took it.
 */
public class CalnoVexAddPersonActivity extends BaseActivity {
    /**
     * Null until the first getViewModel() call; this class reads it only through that getter.
     */
    private CalnoVexPersonHolder viewModel;
    private Binding binding;

    /** The inputs the card scan and the insured-type choice update. */
    public static final class Binding {
        public final UnitInputLayout idCardInput;
        public final UnitInputLayout addressInput;

        Binding(UnitInputLayout idCardInput, UnitInputLayout addressInput) {
            this.idCardInput = idCardInput;
            this.addressInput = addressInput;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calnovex_add_person);
        // Built right after setContentView, so both findViewById lookups find their views;
        // getBinding() returns null before this line.
        binding = new Binding(findViewById(R.id.idCardInput), findViewById(R.id.addressInput));

        ((UnitInputLayout) findViewById(R.id.familyNameInput)).setOnTextChanged(new FamilyNameInput(this));
        // The ID number input gets two handlers: one for typed text, and one for its OCR button
        // that scans the card.
        binding.idCardInput.setOnTextChanged(new IdentifyNumberInput(this));
        // The OCR button of the ID number input scans the card.
        binding.idCardInput.setOnSearchClick((Function1<? super Unit, Unit>) (Function1) new AddPersonScanClick(this));
        // Each of these taps, from the insured type picker to the region picker, gets a handler
        // holding this activity; the raw Function casts only adapt the handler types to the
        // generic listener signatures.
        ViewUtilsKt.setThrottledClickDefault((TextView) findViewById(R.id.tvInsuredType), 0L,
                (Function1<? super TextView, Unit>) (Function1) new InsuredTypePicker(this), 1);
        ((AddressLayout) findViewById(R.id.addressLayout)).setOnSelectListener(
                (Function7<? super KeyValue, ? super KeyValue, ? super KeyValue, ? super KeyValue, ? super KeyValue, ? super String, ? super String, Unit>) (Function7) new RegionPicked(this));
        // The submit handler gets this activity, so it can read the whole form through
        // getViewModel() and close the screen once the farmer is accepted.
        ViewUtilsKt.setThrottledClickDefault((Button) findViewById(R.id.btnSubmit), 0L, new AddPersonClickHandler(this), 1);
    }

    @Override
    public boolean isLightModel() {
        return false;
    }

    /** The person being added; kept across configuration changes. */
    public final CalnoVexPersonHolder getViewModel() {
        // ViewModelProvider returns the instance this activity's ViewModelStore already holds, so
        // a farmer typed in before a rotation is still there afterwards.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(CalnoVexPersonHolder.class);
        }
        return viewModel;
    }

    public final Binding getBinding() {
        return binding;
    }
}
