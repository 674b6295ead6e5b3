/*
 * Holds the views of the applicant page so callers reach them by field instead of by lookup. The
 * constructor takes each view once. It then fills five more fields as aliases of the same objects,
 * so a change made through either name shows on one view. For example, text set through
 * cardNumberView appears on inputAppID. All fields are final and set only in the constructor, so
 * the binding never points at another view after it is built.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalverio.base.view.AddressLayout;
import com.dalverio.base.view.FocusOnScrollview;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.UnitInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for the applicant page of the insurance form: applicant, legal person and contact
 * inputs with their ID types and validity dates. getRoot returns the FocusOnScrollview root.
 */
public final class FragmentAppInfoBinding implements ViewBinding {

    @NonNull
    public final FocusOnScrollview rootView;

    @NonNull
    public final AddressLayout addressLayout;

    /**
     * Applicant name and ID inputs. inputAppID is also reachable as cardNumberView.
     */
    @NonNull
    public final UnitInputLayout inputAppID;

    @NonNull
    public final UnitInputLayout inputAppName;

    /**
     * Legal person name and ID inputs. Neither has an alias field.
     */
    @NonNull
    public final UnitInputLayout inputFaRenID;

    @NonNull
    public final UnitInputLayout inputFaRenName;

    /**
     * Contact name and phone inputs, with no aliases.
     */
    @NonNull
    public final UnitInputLayout inputLinkerName;

    @NonNull
    public final UnitInputLayout inputLinkerPhoneNumber;

    /**
     * Applicant dates and ID type. The start and end dates also have alias fields, but the ID type
     * does not.
     */
    @NonNull
    public final SelectLayout selectAppEndTime;

    @NonNull
    public final SelectLayout selectAppIdType;

    @NonNull
    public final SelectLayout selectAppStartTime;

    @NonNull
    public final SelectLayout selectAppType;

    /**
     * Legal person dates and ID type. Only the two dates have aliases, as leaderCertStartDateView
     * and leaderCertEndDateView.
     */
    @NonNull
    public final SelectLayout selectFaRenEndTime;

    @NonNull
    public final SelectLayout selectFaRenIdType;

    @NonNull
    public final SelectLayout selectFaRenStartTime;

    /** inputAppID, under the name the form's recognizers write it by. */
    @NonNull
    public final UnitInputLayout cardNumberView;

    /** selectAppStartTime, under the name the form's recognizers write it by. */
    @NonNull
    public final SelectLayout certStartDateText;

    /** selectAppEndTime, under the name the form's recognizers write it by. */
    @NonNull
    public final SelectLayout certEndDateText;

    /** selectFaRenStartTime, under the name the form's recognizers write it by. */
    @NonNull
    public final SelectLayout leaderCertStartDateView;

    /** selectFaRenEndTime, under the name the form's recognizers write it by. */
    @NonNull
    public final SelectLayout leaderCertEndDateView;

    /**
     * Takes fifteen views. The five alias fields are not parameters; they are filled from these
     * arguments, so a caller cannot pass a different view for an alias.
     */
    public FragmentAppInfoBinding(
            @NonNull FocusOnScrollview rootView,
            @NonNull AddressLayout addressLayout,
            @NonNull UnitInputLayout inputAppID,
            @NonNull UnitInputLayout inputAppName,
            @NonNull UnitInputLayout inputFaRenID,
            @NonNull UnitInputLayout inputFaRenName,
            @NonNull UnitInputLayout inputLinkerName,
            @NonNull UnitInputLayout inputLinkerPhoneNumber,
            @NonNull SelectLayout selectAppEndTime,
            @NonNull SelectLayout selectAppIdType,
            @NonNull SelectLayout selectAppStartTime,
            @NonNull SelectLayout selectAppType,
            @NonNull SelectLayout selectFaRenEndTime,
            @NonNull SelectLayout selectFaRenIdType,
            @NonNull SelectLayout selectFaRenStartTime) {
        this.rootView = rootView;
        this.addressLayout = addressLayout;
        this.inputAppID = inputAppID;
        this.inputAppName = inputAppName;
        this.inputFaRenID = inputFaRenID;
        this.inputFaRenName = inputFaRenName;
        this.inputLinkerName = inputLinkerName;
        this.inputLinkerPhoneNumber = inputLinkerPhoneNumber;
        this.selectAppEndTime = selectAppEndTime;
        this.selectAppIdType = selectAppIdType;
        this.selectAppStartTime = selectAppStartTime;
        this.selectAppType = selectAppType;
        this.selectFaRenEndTime = selectFaRenEndTime;
        this.selectFaRenIdType = selectFaRenIdType;
        this.selectFaRenStartTime = selectFaRenStartTime;
        // Each alias is assigned from a parameter, not from a separate view, so for every instance
        // cardNumberView == inputAppID holds, and likewise for the four date aliases.
        this.cardNumberView = inputAppID;
        this.certStartDateText = selectAppStartTime;
        this.certEndDateText = selectAppEndTime;
        this.leaderCertStartDateView = selectFaRenStartTime;
        this.leaderCertEndDateView = selectFaRenEndTime;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

