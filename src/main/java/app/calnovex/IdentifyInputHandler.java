/*
 * Turns one search box's text into the list request. It fills either the ID number or the family
 * name filter and blanks the other.
 */
package app.calnovex;

import com.dalverio.survey.ui.components.calnovex.CalnoVexPersonActivity;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdentifyInputHandler extends Lambda implements Function1 {
    public final CalnoVexPersonActivity activity;

    public IdentifyInputHandler(CalnoVexPersonActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        String it = (String) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // The * quantifier also accepts the empty string, so clearing the box takes the first
        // branch and leaves both filters empty.
        Pattern pattern = Pattern.compile("^[0-9a-zA-Z]*$");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
        // 只含字母和数字时按证件号查询，否则按姓名查询
        if (pattern.matcher(it).matches()) {
            this.activity.getViewModel().earRequest.setIdentifyNumber(it);
            this.activity.getViewModel().earRequest.setFamilyName("");
        } else {
            this.activity.getViewModel().earRequest.setIdentifyNumber("");
            this.activity.getViewModel().earRequest.setFamilyName(it);
        }
        return Unit.INSTANCE;
    }
}
