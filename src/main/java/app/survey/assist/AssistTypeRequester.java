/*
 * Maps a trigger value to a network LiveData for one of four image groups; the group is fixed by
 * index at construction. Each call reads the surveyor phone from the view model's addRequest at
 * that moment, so a phone entered later is used by the next trigger. The request runs through
 * Networks.fire on the IO dispatcher, and the returned LiveData is what a switchMap then follows.
 */
package app.survey.assist;

import androidx.arch.core.util.Function;

import app.api.Networks;
import request.ApiRequest;

public final class AssistTypeRequester implements Function {
    public final int index;
    public final AssistViewModel viewModel;

    public AssistTypeRequester(AssistViewModel assistViewModel, int i) {
        this.index = i;
        this.viewModel = assistViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        String surveyorPhone;
        // Indexes 0, 1 and 2 send "01", "02" and "03". Any other index sends "04": index 3 gives
        // "04", and so would index 7. The incoming obj is never read.
        switch (this.index) {
            case 0:
                AssistViewModel assistViewModel = this.viewModel;
                surveyorPhone = assistViewModel.addRequest.getSurveyorPhone();
                return Networks.fire(kotlinx.coroutines.Dispatchers.getIO(), new ApiRequest("-1", 11, "01", surveyorPhone, null));
            case 1:
                AssistViewModel assistViewModel2 = this.viewModel;
                surveyorPhone = assistViewModel2.addRequest.getSurveyorPhone();
                return Networks.fire(kotlinx.coroutines.Dispatchers.getIO(), new ApiRequest("-1", 11, "02", surveyorPhone, null));
            case 2:
                AssistViewModel assistViewModel3 = this.viewModel;
                surveyorPhone = assistViewModel3.addRequest.getSurveyorPhone();
                return Networks.fire(kotlinx.coroutines.Dispatchers.getIO(), new ApiRequest("-1", 11, "03", surveyorPhone, null));
            default:
                AssistViewModel assistViewModel4 = this.viewModel;
                surveyorPhone = assistViewModel4.addRequest.getSurveyorPhone();
                return Networks.fire(kotlinx.coroutines.Dispatchers.getIO(), new ApiRequest("-1", 11, "04", surveyorPhone, null));
        }
    }
}
