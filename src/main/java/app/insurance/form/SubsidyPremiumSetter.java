/*
 * Text-change callback that writes the premium input's text, unparsed, into the captured
 * SubsidyInfo; refreshInputVisibility empties this value whenever the rate input is shown.
 */
package app.insurance.form;

import com.dalverio.insurance.model.SubsidyInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubsidyPremiumSetter extends Lambda implements Function1 {

    public final SubsidyInfo subsidy;

    public SubsidyPremiumSetter(SubsidyInfo subsidy) {
        super(1);
        this.subsidy = subsidy;
    }

    @Override
    public Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        subsidy.setSubsidyPremium(it);
        return Unit.INSTANCE;
    }
}
