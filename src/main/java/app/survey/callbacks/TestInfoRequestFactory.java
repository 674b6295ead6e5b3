/*
 * Builds one network request per call to a, combining two choices. type selects the third
 * ApiRequest argument: "01" to "04" for 0 to 3, and "99" otherwise. The view model's surveyNo
 * selects the second argument: 5 for "9", 7 for "2", and 3 otherwise. Every branch fires the
 * ApiRequest for the view model's registNo through Networks.fire on Dispatchers.getIO() and
 * returns what fire returns.
 */
package app.survey.callbacks;

import app.api.Networks;
import kotlinx.coroutines.Dispatchers;
import request.ApiRequest;
import v8.Intrinsics;

public final class TestInfoRequestFactory implements n.a_2 {
    /**
     * Fixed at construction. Values 0 to 3 each pick their own code, and any other int, negative
     * values included, falls to the "99" branch.
     */
    public final int type;
    /**
     * surveyNo and registNo are read from this view model on each call, so later changes to either
     * show up in the next request.
     */
    public final Survey3ViewModel viewModel;

    /**
     * Arguments arrive as (viewModel, type), the reverse of the field order.
     */
    public TestInfoRequestFactory(Survey3ViewModel survey3ViewModel, int type) {
        this.type = type;
        this.viewModel = survey3ViewModel;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.type) {
            case 0:
                Survey3ViewModel survey3ViewModel = this.viewModel;
                Intrinsics.h(survey3ViewModel, "this$0");
                // surveyNo values "9" and "2" each get their own number; any other surveyNo uses
                // 3.
                if (Intrinsics.d(survey3ViewModel.surveyNo, "9")) {
                    return Networks.fire(Dispatchers.getIO(), new ApiRequest("-1", 5, "01", survey3ViewModel.registNo, null));
                } else if (Intrinsics.d(survey3ViewModel.surveyNo, "2")) {
                    return Networks.fire(Dispatchers.getIO(), new ApiRequest("-1", 7, "01", survey3ViewModel.registNo, null));
                } else {
                    return Networks.fire(Dispatchers.getIO(), new ApiRequest("-1", 3, "01", survey3ViewModel.registNo, null));
                }
            case 1:
                Survey3ViewModel survey3ViewModel2 = this.viewModel;
                Intrinsics.h(survey3ViewModel2, "this$0");
                if (Intrinsics.d(survey3ViewModel2.surveyNo, "9")) {
                    return Networks.fire(Dispatchers.getIO(), new ApiRequest("-1", 5, "02", survey3ViewModel2.registNo, null));
                } else if (Intrinsics.d(survey3ViewModel2.surveyNo, "2")) {
                    return Networks.fire(Dispatchers.getIO(), new ApiRequest("-1", 7, "02", survey3ViewModel2.registNo, null));
                } else {
                    return Networks.fire(Dispatchers.getIO(), new ApiRequest("-1", 3, "02", survey3ViewModel2.registNo, null));
                }
            case 2:
                Survey3ViewModel survey3ViewModel3 = this.viewModel;
                Intrinsics.h(survey3ViewModel3, "this$0");
                if (Intrinsics.d(survey3ViewModel3.surveyNo, "9")) {
                    // Example: type 2 with surveyNo "9" sends ApiRequest("-1", 5, "03", registNo,
                    // null).
                    return Networks.fire(Dispatchers.getIO(), new ApiRequest("-1", 5, "03", survey3ViewModel3.registNo, null));
                } else if (Intrinsics.d(survey3ViewModel3.surveyNo, "2")) {
                    return Networks.fire(Dispatchers.getIO(), new ApiRequest("-1", 7, "03", survey3ViewModel3.registNo, null));
                } else {
                    return Networks.fire(Dispatchers.getIO(), new ApiRequest("-1", 3, "03", survey3ViewModel3.registNo, null));
                }
            case 3:
                Survey3ViewModel survey3ViewModel4 = this.viewModel;
                Intrinsics.h(survey3ViewModel4, "this$0");
                if (Intrinsics.d(survey3ViewModel4.surveyNo, "9")) {
                    return Networks.fire(Dispatchers.getIO(), new ApiRequest("-1", 5, "04", survey3ViewModel4.registNo, null));
                } else if (Intrinsics.d(survey3ViewModel4.surveyNo, "2")) {
                    return Networks.fire(Dispatchers.getIO(), new ApiRequest("-1", 7, "04", survey3ViewModel4.registNo, null));
                } else {
                    return Networks.fire(Dispatchers.getIO(), new ApiRequest("-1", 3, "04", survey3ViewModel4.registNo, null));
                }
            // Example: type 7 with surveyNo "2" reaches this branch and sends ApiRequest("-1", 7,
            // "99", registNo, null).
            default:
                Survey3ViewModel survey3ViewModel5 = this.viewModel;
                Intrinsics.h(survey3ViewModel5, "this$0");
                if (Intrinsics.d(survey3ViewModel5.surveyNo, "9")) {
                    return Networks.fire(Dispatchers.getIO(), new ApiRequest("-1", 5, "99", survey3ViewModel5.registNo, null));
                } else if (Intrinsics.d(survey3ViewModel5.surveyNo, "2")) {
                    return Networks.fire(Dispatchers.getIO(), new ApiRequest("-1", 7, "99", survey3ViewModel5.registNo, null));
                } else {
                    // A surveyNo other than "9" or "2", combined with an unmatched type, ends here
                    // with 3 and "99".
                    return Networks.fire(Dispatchers.getIO(), new ApiRequest("-1", 3, "99", survey3ViewModel5.registNo, null));
                }
        }
    }
}
