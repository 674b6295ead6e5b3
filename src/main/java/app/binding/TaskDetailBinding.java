/*
 * Binds the views of a task detail screen to typed public fields and checks that every required
 * view is present before any binding object exists. bind walks a fixed list of resource ids,
 * passing rootView and each id to CommonUtils.findViewByIdRecursive and casting each result to the
 * widget type its field expects. The walk stops at the first id that yields null. Only when all
 * lookups succeed does bind call the constructor, which copies each view into a final field. A
 * missing view ends in a NullPointerException that names that view's resource, and getRoot returns
 * the ScrollView that was passed in as the root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.dalverio.survey.R;

import app.util.CommonUtils;
import androidx.viewbinding.ViewBinding;

/**
 * Instances are normally made by bind, which ensures that every field refers to a view found under
 * the same root. Code that calls the constructor directly takes over that duty.
 */
public final class TaskDetailBinding implements ViewBinding {

    /**
     * Display text views, each filled by bind from an id of the same or a closely matching name;
     * for example, claimStatusText comes from R.id.claimStatusTv. Their order here has no effect,
     * because fields are assigned by name.
     */
    @NonNull
    public final TextView claimStatusText,
            cunlanText2,
            cunlanText3,
            cunlanText4,
            cunlanTitle2,
            cunlanTitle3,
            cunlanTitle4,
            intoCase,
            intoHistory,
            intoPolicy,
            natureTypeBtn,
            valueDamageAddress,
            valueDamageDesc,
            valueDamageName,
            valueDamageStartDate,
            valueInsurancePeriod,
            valueInsuredPerson,
            valueLossRatio,
            valueLossquantity,
            valuePerilCount,
            valueQuantity,
            valueRiskCName;

    /**
     * Kept as plain View, because bind does not cast these two lookups.
     */
    @NonNull
    public final View intoCaseDivider, intoPolicyDivider;

    /**
     * The only Button field. bind casts the view under R.id.taskReturn, so a different widget
     * class under that id fails with ClassCastException rather than with the missing-view message.
     */
    @NonNull
    public final Button taskReturn;

    @NonNull
    public final EditText cunlanText1;

    /**
     * Like cunlanText1, this is an EditText, while cunlanText2 to cunlanText4 are plain TextViews,
     * so only the first and fifth entries can be read back as user input through the EditText API.
     */
    @NonNull
    public final EditText cunlanText5;

    @NonNull
    public final EditText valuePolicyNo;

    /**
     * As with valuePolicyNo, this field is typed EditText. Code using it can therefore read or
     * change input through the EditText API, not only set display text as with the other value
     * fields.
     */
    @NonNull
    public final EditText valueRegistNo;

    /**
     * Container rows. taskDetailCunlanLl is the one field whose constructor parameter has an
     * unrelated name, cunLanTextLL, and claimStatusLl comes from the parameter claimStatusLL.
     */
    @NonNull
    public final LinearLayout claimStatusLl,
            cunlanLl1,
            cunlanLl2,
            cunlanLl3,
            cunlanLl4,
            cunlanLl5,
            natureTypeLL,
            taskDetailCunlanLl;

    /**
     * The root view passed to bind, cast to ScrollView there and returned unchanged by getRoot.
     */
    @NonNull
    public final ScrollView rootScroll;

    /**
     * Read from R.id.btnNaViPage. The field name differs in case from that id and from the
     * constructor parameter btnNaViPage.
     */
    @NonNull
    public final AppCompatImageView btnNaviPage;

    /**
     * Parameters are positional, and most share the TextView type, so swapping two of them
     * compiles yet binds the wrong views; bind passes them in exactly this order. Several
     * parameter names differ from the fields they fill, such as cunLanLL_1 going to cunlanLl1 and
     * claimStatusTV going to claimStatusText. When adding a view, update the field list, this
     * signature, the assignments and the call in bind together.
     */
    public TaskDetailBinding(@NonNull ScrollView rootScroll,
                             @NonNull AppCompatImageView btnNaViPage,
                             @NonNull LinearLayout claimStatusLL,
                             @NonNull TextView claimStatusTV,
                             @NonNull LinearLayout cunLanLL_1,
                             @NonNull LinearLayout cunLanLL_2,
                             @NonNull LinearLayout cunLanLL_3,
                             @NonNull LinearLayout cunLanLL_4,
                             @NonNull LinearLayout cunLanLL_5,
                             @NonNull EditText cunlanText1,
                             @NonNull TextView cunlanText2,
                             @NonNull TextView cunlanText3,
                             @NonNull TextView cunlanText4,
                             @NonNull EditText cunlanText5,
                             @NonNull TextView cunlanTitle2,
                             @NonNull TextView cunlanTitle3,
                             @NonNull TextView cunlanTitle4,
                             @NonNull TextView intoCase,
                             @NonNull View intoCaseDivider,
                             @NonNull TextView intoHistory,
                             @NonNull TextView intoPolicy,
                             @NonNull View intoPolicyDivider,
                             @NonNull TextView natureTypeBtn,
                             @NonNull LinearLayout natureTypeLL,
                             @NonNull LinearLayout cunLanTextLL,
                             @NonNull Button taskReturn,
                             @NonNull TextView valueDamageAddress,
                             @NonNull TextView valueDamageDesc,
                             @NonNull TextView valueDamageName,
                             @NonNull TextView valueDamageStartDate,
                             @NonNull TextView valueInsurancePeriod,
                             @NonNull TextView valueInsuredPerson,
                             @NonNull TextView valueLossRatio,
                             @NonNull TextView valueLossquantity,
                             @NonNull TextView valuePerilCount,
                             @NonNull EditText valuePolicyNo,
                             @NonNull TextView valueQuantity,
                             @NonNull EditText valueRegistNo,
                             @NonNull TextView valueRiskCName) {
        // Plain assignments with no argument checks. The @NonNull promise of each field therefore
        // rests on the caller, and bind meets it by constructing only after every lookup was
        // non-null.
        this.rootScroll = rootScroll;
        this.btnNaviPage = btnNaViPage;
        this.claimStatusLl = claimStatusLL;
        this.claimStatusText = claimStatusTV;
        this.cunlanLl1 = cunLanLL_1;
        this.cunlanLl2 = cunLanLL_2;
        this.cunlanLl3 = cunLanLL_3;
        this.cunlanLl4 = cunLanLL_4;
        this.cunlanLl5 = cunLanLL_5;
        this.cunlanText1 = cunlanText1;
        this.cunlanText2 = cunlanText2;
        this.cunlanText3 = cunlanText3;
        this.cunlanText4 = cunlanText4;
        this.cunlanText5 = cunlanText5;
        this.cunlanTitle2 = cunlanTitle2;
        this.cunlanTitle3 = cunlanTitle3;
        this.cunlanTitle4 = cunlanTitle4;
        this.intoCase = intoCase;
        this.intoCaseDivider = intoCaseDivider;
        this.intoHistory = intoHistory;
        this.intoPolicy = intoPolicy;
        this.intoPolicyDivider = intoPolicyDivider;
        this.natureTypeBtn = natureTypeBtn;
        this.natureTypeLL = natureTypeLL;
        this.taskDetailCunlanLl = cunLanTextLL;
        this.taskReturn = taskReturn;
        this.valueDamageAddress = valueDamageAddress;
        this.valueDamageDesc = valueDamageDesc;
        this.valueDamageName = valueDamageName;
        this.valueDamageStartDate = valueDamageStartDate;
        this.valueInsurancePeriod = valueInsurancePeriod;
        this.valueInsuredPerson = valueInsuredPerson;
        this.valueLossRatio = valueLossRatio;
        this.valueLossquantity = valueLossquantity;
        this.valuePerilCount = valuePerilCount;
        this.valuePolicyNo = valuePolicyNo;
        this.valueQuantity = valueQuantity;
        this.valueRegistNo = valueRegistNo;
        this.valueRiskCName = valueRiskCName;
    }

    /**
     * Either returns a fully populated binding or throws; it never returns null. Because of the
     * nesting, each later lookup runs only after every earlier one found a view, so the cost of a
     * failure grows with how far down the list the missing view is.
     */
    @NonNull
    public static TaskDetailBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup just attempted. A null result skips every later
        // reassignment, so once the chain falls through, id still names the first view that was
        // not found, and that is the view the error message reports.
        int id = R.id.btnNaViPage;
        final AppCompatImageView btnNaViPage = (AppCompatImageView) CommonUtils.findViewByIdRecursive(rootView, id);
        if (btnNaViPage != null) {
            id = R.id.claimStatusLl;
            // Each cast assumes the widget class used in the layout. A view found under the right
            // id but of another class raises ClassCastException here instead of the missing-view
            // error below.
            final LinearLayout claimStatusLL = (LinearLayout) CommonUtils.findViewByIdRecursive(rootView, id);
            if (claimStatusLL != null) {
                id = R.id.claimStatusTv;
                // Worked case: if this lookup returns null, id stays R.id.claimStatusTv, all
                // deeper blocks are skipped, and the thrown message names claimStatusTv even when
                // later views are also absent.
                final TextView claimStatusTV = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                if (claimStatusTV != null) {
                    id = R.id.cunlanLl1;
                    // The five row containers cunlanLl1 to cunlanLl5 are required one after
                    // another. If, say, the third is absent, id is left at R.id.cunlanLl3, and
                    // that name appears in the exception.
                    final LinearLayout cunLanLL_1 = (LinearLayout) CommonUtils.findViewByIdRecursive(rootView, id);
                    if (cunLanLL_1 != null) {
                        id = R.id.cunlanLl2;
                        final LinearLayout cunLanLL_2 = (LinearLayout) CommonUtils.findViewByIdRecursive(rootView, id);
                        if (cunLanLL_2 != null) {
                            id = R.id.cunlanLl3;
                            final LinearLayout cunLanLL_3 = (LinearLayout) CommonUtils.findViewByIdRecursive(rootView, id);
                            if (cunLanLL_3 != null) {
                                id = R.id.cunlanLl4;
                                final LinearLayout cunLanLL_4 = (LinearLayout) CommonUtils.findViewByIdRecursive(rootView, id);
                                if (cunLanLL_4 != null) {
                                    id = R.id.cunlanLl5;
                                    final LinearLayout cunLanLL_5 = (LinearLayout) CommonUtils.findViewByIdRecursive(rootView, id);
                                    if (cunLanLL_5 != null) {
                                        id = R.id.cunlanText1;
                                        // The first EditText in the chain: cunlanText1 and
                                        // cunlanText5 are cast to EditText, the three between them
                                        // to TextView. The layout must keep matching widget types
                                        // under these ids, or the casts throw.
                                        final EditText cunlanText1 = (EditText) CommonUtils.findViewByIdRecursive(rootView, id);
                                        if (cunlanText1 != null) {
                                            id = R.id.cunlanText2;
                                            final TextView cunlanText2 = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                            if (cunlanText2 != null) {
                                                id = R.id.cunlanText3;
                                                final TextView cunlanText3 = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                if (cunlanText3 != null) {
                                                    id = R.id.cunlanText4;
                                                    final TextView cunlanText4 = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                    if (cunlanText4 != null) {
                                                        id = R.id.cunlanText5;
                                                        final EditText cunlanText5 = (EditText) CommonUtils.findViewByIdRecursive(rootView, id);
                                                        if (cunlanText5 != null) {
                                                            id = R.id.cunlanTitle2;
                                                            // Titles are looked up only for positions 2 to 4,
                                                            // matching the TextView-typed cunlanText2 to
                                                            // cunlanText4.
                                                            final TextView cunlanTitle2 = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                            if (cunlanTitle2 != null) {
                                                                id = R.id.cunlanTitle3;
                                                                final TextView cunlanTitle3 = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                if (cunlanTitle3 != null) {
                                                                    id = R.id.cunlanTitle4;
                                                                    final TextView cunlanTitle4 = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                    if (cunlanTitle4 != null) {
                                                                        id = R.id.intoCase;
                                                                        // intoCase, intoHistory and intoPolicy are TextView
                                                                        // lookups. Their two dividers sit between them in
                                                                        // the chain and are required like any other view.
                                                                        final TextView intoCase = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                        if (intoCase != null) {
                                                                            id = R.id.intoCaseDivider;
                                                                            // No cast follows this lookup or the one for
                                                                            // intoPolicyDivider, so only absence, not widget
                                                                            // type, can stop the chain at these two ids.
                                                                            final View intoCaseDivider = CommonUtils.findViewByIdRecursive(rootView, id);
                                                                            if (intoCaseDivider != null) {
                                                                                id = R.id.intoHistory;
                                                                                final TextView intoHistory = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                                if (intoHistory != null) {
                                                                                    id = R.id.intoPolicy;
                                                                                    final TextView intoPolicy = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                                    if (intoPolicy != null) {
                                                                                        id = R.id.intoPolicyDivider;
                                                                                        final View intoPolicyDivider = CommonUtils.findViewByIdRecursive(rootView, id);
                                                                                        if (intoPolicyDivider != null) {
                                                                                            id = R.id.natureTypeBtn;
                                                                                            // Cast to TextView, not Button, so any TextView
                                                                                            // subclass, Button included, is accepted under
                                                                                            // R.id.natureTypeBtn.
                                                                                            final TextView natureTypeBtn = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                                            if (natureTypeBtn != null) {
                                                                                                id = R.id.natureTypeLL;
                                                                                                final LinearLayout natureTypeLL = (LinearLayout) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                                                if (natureTypeLL != null) {
                                                                                                    id = R.id.taskDetailCunlanLl;
                                                                                                    // Looked up under R.id.taskDetailCunlanLl but held
                                                                                                    // in the local cunLanTextLL, which the constructor
                                                                                                    // stores back into the taskDetailCunlanLl field.
                                                                                                    final LinearLayout cunLanTextLL = (LinearLayout) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                                                    if (cunLanTextLL != null) {
                                                                                                        id = R.id.taskReturn;
                                                                                                        // The lookups follow the constructor's parameter
                                                                                                        // order. Reordering them changes which missing view
                                                                                                        // is reported first when several are absent, but not
                                                                                                        // the result when all are present.
                                                                                                        final Button taskReturn = (Button) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                                                        if (taskReturn != null) {
                                                                                                            id = R.id.valueDamageAddress;
                                                                                                            // From here the value views are looked up in the
                                                                                                            // same order as the value fields and constructor
                                                                                                            // parameters, which keeps the three lists easy to
                                                                                                            // compare line by line.
                                                                                                            final TextView valueDamageAddress = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                                                            if (valueDamageAddress != null) {
                                                                                                                id = R.id.valueDamageDesc;
                                                                                                                final TextView valueDamageDesc = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                                                                if (valueDamageDesc != null) {
                                                                                                                    id = R.id.valueDamageName;
                                                                                                                    final TextView valueDamageName = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                                                                    if (valueDamageName != null) {
                                                                                                                        id = R.id.valueDamageStartDate;
                                                                                                                        final TextView valueDamageStartDate = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                                                                        if (valueDamageStartDate != null) {
                                                                                                                            id = R.id.valueInsurancePeriod;
                                                                                                                            final TextView valueInsurancePeriod = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                                                                            if (valueInsurancePeriod != null) {
                                                                                                                                id = R.id.valueInsuredPerson;
                                                                                                                                final TextView valueInsuredPerson = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                                                                                if (valueInsuredPerson != null) {
                                                                                                                                    id = R.id.valueLossRatio;
                                                                                                                                    final TextView valueLossRatio = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                                                                                    if (valueLossRatio != null) {
                                                                                                                                        id = R.id.valueLossquantity;
                                                                                                                                        final TextView valueLossquantity = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                                                                                        if (valueLossquantity != null) {
                                                                                                                                            id = R.id.valuePerilCount;
                                                                                                                                            final TextView valuePerilCount = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                                                                                            if (valuePerilCount != null) {
                                                                                                                                                id = R.id.valuePolicyNo;
                                                                                                                                                // valuePolicyNo and, two lookups later,
                                                                                                                                                // valueRegistNo are cast to EditText while their
                                                                                                                                                // neighbours are cast to TextView, so the layout
                                                                                                                                                // must keep editable widgets under these two ids.
                                                                                                                                                final EditText valuePolicyNo = (EditText) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                                                                                                if (valuePolicyNo != null) {
                                                                                                                                                    id = R.id.valueQuantity;
                                                                                                                                                    final TextView valueQuantity = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                                                                                                    if (valueQuantity != null) {
                                                                                                                                                        id = R.id.valueRegistNo;
                                                                                                                                                        final EditText valueRegistNo = (EditText) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                                                                                                        if (valueRegistNo != null) {
                                                                                                                                                            id = R.id.valueRiskCName;
                                                                                                                                                            // The last requirement. If only this view is
                                                                                                                                                            // missing, every earlier block has already run, and
                                                                                                                                                            // the error names valueRiskCName.
                                                                                                                                                            final TextView valueRiskCName = (TextView) CommonUtils.findViewByIdRecursive(rootView, id);
                                                                                                                                                            if (valueRiskCName != null) {
                                                                                                                                                                // Every lookup succeeded. rootView itself is cast to
                                                                                                                                                                // ScrollView only now, so a root of another type
                                                                                                                                                                // throws ClassCastException at this point even
                                                                                                                                                                // though all children were found. The arguments
                                                                                                                                                                // follow the constructor's order one for one.
                                                                                                                                                                return new TaskDetailBinding((ScrollView) rootView,
                                                                                                                                                                        btnNaViPage, claimStatusLL,
                                                                                                                                                                        claimStatusTV, cunLanLL_1, cunLanLL_2,
                                                                                                                                                                        cunLanLL_3, cunLanLL_4, cunLanLL_5,
                                                                                                                                                                        cunlanText1, cunlanText2, cunlanText3,
                                                                                                                                                                        cunlanText4, cunlanText5, cunlanTitle2,
                                                                                                                                                                        cunlanTitle3, cunlanTitle4, intoCase,
                                                                                                                                                                        intoCaseDivider, intoHistory, intoPolicy,
                                                                                                                                                                        intoPolicyDivider, natureTypeBtn, natureTypeLL,
                                                                                                                                                                        cunLanTextLL, taskReturn, valueDamageAddress,
                                                                                                                                                                        valueDamageDesc, valueDamageName,
                                                                                                                                                                        valueDamageStartDate, valueInsurancePeriod,
                                                                                                                                                                        valueInsuredPerson, valueLossRatio,
                                                                                                                                                                        valueLossquantity, valuePerilCount, valuePolicyNo,
                                                                                                                                                                        valueQuantity, valueRegistNo, valueRiskCName);
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its full name in the standard package:type/entry form, so the message points at the
        // exact layout entry that is missing.
        final String name = rootView.getResources().getResourceName(id);
        // A layout that lacks any required id therefore fails at bind time, before any field could
        // hold null.
        throw new NullPointerException("Missing required view with ID: " + name);
    }

    @NonNull
    @Override
    public View getRoot() {
        // The same object that bind received as rootView; no copy or wrapper is made.
        return this.rootScroll;
    }

}
