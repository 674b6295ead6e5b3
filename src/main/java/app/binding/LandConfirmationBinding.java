/*
 * Holds the land confirmation form's views and gives six of them a second name. The constructor
 * receives fourteen views and stores each once. It then copies six of those references into the
 * alias fields, so every alias and its original are the same object for the binding's whole life.
 * getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.UnitInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for activity_land_confirmation, the land confirmation form. getRoot returns the
 * LinearLayout root.
 */
public final class LandConfirmationBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final UnitInputLayout confirmationAreaLayout;

    @NonNull
    public final UnitInputLayout confirmationCodeLayout;

    @NonNull
    public final UnitInputLayout confirmationNameLayout;

    @NonNull
    public final UnitInputLayout contractorIdNoLayout;

    @NonNull
    public final UnitInputLayout contractorNameLayout;

    /**
     * The four boundary inputs, east, north, south and west, have no aliases and are reached only
     * under these names.
     */
    @NonNull
    public final UnitInputLayout eastLayout;

    /**
     * flowLayout is a SelectLayout, not a UnitInputLayout, and it is the view that yesNoText
     * refers to.
     */
    @NonNull
    public final SelectLayout flowLayout;

    @NonNull
    public final UnitInputLayout northLayout;

    @NonNull
    public final UnitInputLayout southLayout;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final UnitInputLayout westLayout;

    /* The same views under the names the dialog's actions read them by. */
    @NonNull
    public final UnitInputLayout landCodeInput;

    @NonNull
    public final UnitInputLayout landNameInput;

    @NonNull
    public final UnitInputLayout landAreaInput;

    @NonNull
    public final UnitInputLayout contractorNameInput;

    @NonNull
    public final UnitInputLayout contractorIdInput;

    /**
     * Despite its name this is the flowLayout SelectLayout, not a text view; code using yesNoText
     * gets SelectLayout methods only.
     */
    @NonNull
    public final SelectLayout yesNoText;

    /**
     * Only the fourteen originals are parameters; the alias fields are derived below, so they
     * cannot be passed mismatched.
     */
    public LandConfirmationBinding(@NonNull LinearLayout rootLayout,
                                   @NonNull UnitInputLayout confirmationAreaLayout,
                                   @NonNull UnitInputLayout confirmationCodeLayout,
                                   @NonNull UnitInputLayout confirmationNameLayout,
                                   @NonNull UnitInputLayout contractorIdNoLayout,
                                   @NonNull UnitInputLayout contractorNameLayout,
                                   @NonNull UnitInputLayout eastLayout,
                                   @NonNull SelectLayout flowLayout,
                                   @NonNull UnitInputLayout northLayout,
                                   @NonNull UnitInputLayout southLayout,
                                   @NonNull TextView tvCancel,
                                   @NonNull TextView tvConfirm,
                                   @NonNull TextView tvTitle,
                                   @NonNull UnitInputLayout westLayout) {
        this.rootLayout = rootLayout;
        this.confirmationAreaLayout = confirmationAreaLayout;
        this.confirmationCodeLayout = confirmationCodeLayout;
        this.confirmationNameLayout = confirmationNameLayout;
        this.contractorIdNoLayout = contractorIdNoLayout;
        this.contractorNameLayout = contractorNameLayout;
        this.eastLayout = eastLayout;
        this.flowLayout = flowLayout;
        this.northLayout = northLayout;
        this.southLayout = southLayout;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.westLayout = westLayout;
        // The alias mapping is: landCodeInput is confirmationCodeLayout, landNameInput is
        // confirmationNameLayout, landAreaInput is confirmationAreaLayout, contractorNameInput is
        // contractorNameLayout, contractorIdInput is contractorIdNoLayout and yesNoText is
        // flowLayout. Because the fields are final, a pair cannot drift apart; renaming an
        // original means keeping its line here in step.
        this.landCodeInput = confirmationCodeLayout;
        this.landNameInput = confirmationNameLayout;
        this.landAreaInput = confirmationAreaLayout;
        this.contractorNameInput = contractorNameLayout;
        this.contractorIdInput = contractorIdNoLayout;
        this.yesNoText = flowLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
