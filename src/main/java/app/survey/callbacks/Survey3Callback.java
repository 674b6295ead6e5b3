/*
 * Feeds photo lists loaded for the third survey page into that fragment's image adapters and
 * controls its refresh layout. Indexes 0 to 4 each take a Result holding images, finish the
 * refresh, may prepend an extra entry, and pass the list to one adapter. Index 5 takes a Result of
 * self images, starts a background save in Survey3ViewModel, and observes a new LiveData with an
 * index-7 instance. The default branch takes a Boolean and, on true, reloads pictures of type 00.
 * c picks a reload path from caseType.
 */
package app.survey.callbacks;

import com.dalverio.survey.adapter.camera.CameraImageAdapter;
import app.dao.ImageDao;
import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Objects;

// One class serves several observers; callbackIndex picks the branch.
public final class Survey3Callback implements androidx.lifecycle.y_2, zb.f_2 {

    /**
     * Fixes which branch g runs for the instance's whole life. Any value other than 0 to 5 takes
     * the Boolean branch, so the objects passed to g must match what that branch casts to.
     */
    public final int callbackIndex;
    public final Survey3Fragment fragment;

    public Survey3Callback(Survey3Fragment fragment, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        switch (this.callbackIndex) {
            default: {
                this.fragment = fragment;
                return;
            }
        }
    }

    /**
     * o must be a Result for indexes 0 to 5 and a Boolean for every other index, or the first cast
     * throws ClassCastException.
     */
    @Override
    public final void g(Object o) {
        switch (this.callbackIndex) {
            case 0: {
                final Survey3Fragment survey3Fragment = this.fragment;
                final kotlin.Result result = (kotlin.Result) o;
                int defaultValue = Survey3Fragment.DEFAULT_VALUE;
                v8.e_2.h(survey3Fragment, "this$0");
                ((SmartRefreshLayout) survey3Fragment.binding.third).finishRefresh();
                v8.e_2.g(result, "it0");
                final Object value = jc.g_2.value(result);
                // A Failure becomes null. A null list returns without touching adapter1, so the
                // images already shown stay on screen.
                final List list = (List) (value instanceof kotlin.Result.Failure ? null : value);
                if (list != null) {
                    // Cast to a mutable list because the next step may insert into it.
                    final List images = kotlin.jvm.internal.TypeIntrinsics.asMutableList(list);
                    // When surveyNo is exactly "1", an Image built from (-1, false, 2, null) goes
                    // in at position 0. The loaded images then shift down one slot, so a load of
                    // three images reaches the adapter as four items.
                    if (v8.e_2.d(survey3Fragment.getSurvey3ViewModel().surveyNo, "1")) {
                        images.add(0, new Image(-1, false, 2, null));
                    }
                    final CameraImageAdapter adapter1 = survey3Fragment.adapter1;
                    // adapter1 must be assigned before results arrive; otherwise the branch ends
                    // in throw null and no data is set.
                    if (adapter1 == null) {
                        v8.e_2.t("adapter1");
                        throw null;
                    }
                    adapter1.setNewInstance(images);
                    return;
                }
                return;
            }
            case 1: {
                final Survey3Fragment survey3Fragment2 = this.fragment;
                final kotlin.Result result2 = (kotlin.Result) o;
                int defaultValue = Survey3Fragment.DEFAULT_VALUE;
                v8.e_2.h(survey3Fragment2, "this$0");
                ((SmartRefreshLayout) survey3Fragment2.binding.third).finishRefresh();
                v8.e_2.g(result2, "it0");
                final Object value2 = jc.g_2.value(result2);
                final List list2 = (List) (value2 instanceof kotlin.Result.Failure ? null : value2);
                if (list2 != null) {
                    final List images2 = kotlin.jvm.internal.TypeIntrinsics.asMutableList(list2);
                    if (v8.e_2.d(survey3Fragment2.getSurvey3ViewModel().surveyNo, "1")) {
                        images2.add(0, new Image(-1, false, 2, null));
                    }
                    final CameraImageAdapter adapter2 = survey3Fragment2.adapter2;
                    if (adapter2 == null) {
                        v8.e_2.t("adapter2");
                        throw null;
                    }
                    adapter2.setNewInstance(images2);
                    return;
                }
                return;
            }
            case 2: {
                final Survey3Fragment survey3Fragment3 = this.fragment;
                final kotlin.Result result3 = (kotlin.Result) o;
                int defaultValue = Survey3Fragment.DEFAULT_VALUE;
                v8.e_2.h(survey3Fragment3, "this$0");
                ((SmartRefreshLayout) survey3Fragment3.binding.third).finishRefresh();
                v8.e_2.g(result3, "it0");
                final Object value3 = jc.g_2.value(result3);
                final List list3 = (List) (value3 instanceof kotlin.Result.Failure ? null : value3);
                if (list3 != null) {
                    final List images3 = kotlin.jvm.internal.TypeIntrinsics.asMutableList(list3);
                    if (v8.e_2.d(survey3Fragment3.getSurvey3ViewModel().surveyNo, "1")) {
                        images3.add(0, new Image(-1, false, 2, null));
                    }
                    final CameraImageAdapter adapter3 = survey3Fragment3.adapter3;
                    if (adapter3 == null) {
                        v8.e_2.t("adapter3");
                        throw null;
                    }
                    adapter3.setNewInstance(images3);
                    return;
                }
                return;
            }
            case 3: {
                final Survey3Fragment survey3Fragment4 = this.fragment;
                final kotlin.Result result4 = (kotlin.Result) o;
                int defaultValue = Survey3Fragment.DEFAULT_VALUE;
                v8.e_2.h(survey3Fragment4, "this$0");
                ((SmartRefreshLayout) survey3Fragment4.binding.third).finishRefresh();
                v8.e_2.g(result4, "it0");
                final Object value4 = jc.g_2.value(result4);
                final List list4 = (List) (value4 instanceof kotlin.Result.Failure ? null : value4);
                if (list4 != null) {
                    final List images4 = kotlin.jvm.internal.TypeIntrinsics.asMutableList(list4);
                    if (v8.e_2.d(survey3Fragment4.getSurvey3ViewModel().surveyNo, "1")) {
                        images4.add(0, new Image(-1, false, 2, null));
                    }
                    final CameraImageAdapter adapter4 = survey3Fragment4.adapter4;
                    if (adapter4 == null) {
                        v8.e_2.t("adapter4");
                        throw null;
                    }
                    adapter4.setNewInstance(images4);
                    return;
                }
                return;
            }
            case 4: {
                final Survey3Fragment survey3Fragment5 = this.fragment;
                final kotlin.Result result5 = (kotlin.Result) o;
                int defaultValue = Survey3Fragment.DEFAULT_VALUE;
                v8.e_2.h(survey3Fragment5, "this$0");
                ((SmartRefreshLayout) survey3Fragment5.binding.third).finishRefresh();
                v8.e_2.g(result5, "it0");
                final Object value5 = jc.g_2.value(result5);
                final List list5 = (List) (value5 instanceof kotlin.Result.Failure ? null : value5);
                if (list5 != null) {
                    final List images5 = kotlin.jvm.internal.TypeIntrinsics.asMutableList(list5);
                    if (v8.e_2.d(survey3Fragment5.getSurvey3ViewModel().surveyNo, "1")) {
                        images5.add(0, new Image(-1, false, 2, null));
                    }
                    final CameraImageAdapter adapter5 = survey3Fragment5.adapter9;
                    if (adapter5 == null) {
                        v8.e_2.t("adapter9");
                        throw null;
                    }
                    adapter5.setNewInstance(images5);
                    return;
                }
                return;
            }
            case 5: {
                final Survey3Fragment fragment = this.fragment;
                final kotlin.Result result6 = (kotlin.Result) o;
                final int defaultValue = Survey3Fragment.DEFAULT_VALUE;
                v8.e_2.h(fragment, "this$0");
                v8.e_2.g(result6, "it");
                final Object value6 = jc.g_2.value(result6);
                // On success this branch does not finish the refresh; only a Failure ends it here,
                // and it passes false to finishRefresh.
                if (!(value6 instanceof kotlin.Result.Failure)) {
                    final List list6 = (List) value6;
                    if (list6 != null) {
                        final Survey3ViewModel survey3ViewModel = fragment.getSurvey3ViewModel();
                        Objects.requireNonNull(survey3ViewModel);
                        // A new LiveData is made on each delivery. The save coroutine runs on the
                        // IO dispatcher in the view model's scope and receives the list, this
                        // LiveData, the image DAO and the view model.
                        final androidx.lifecycle.x_2 liveData = new androidx.lifecycle.x_2();
                        final ImageDao imageDao = AppDatabase.Companion.getDatabase().imageDao();
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(survey3ViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new Survey3SaveSelfImageCoroutine(list6, liveData, imageDao, survey3ViewModel, null));
                        // The observer is tied to the fragment's view lifecycle. Index 7 falls
                        // into the default branch, so this LiveData has to carry Booleans, and a
                        // true value reloads pictures of type 00.
                        liveData.f(fragment.getViewLifecycleOwner(), new Survey3Callback(fragment, 7));
                    }
                } else {
                    ((SmartRefreshLayout) fragment.binding.third).finishRefresh(false);
                }
                return;
            }
            default: {
                final Survey3Fragment survey3Fragment6 = this.fragment;
                final Boolean b = (Boolean) o;
                int defaultValue = Survey3Fragment.DEFAULT_VALUE;
                v8.e_2.h(survey3Fragment6, "this$0");
                v8.e_2.g(b, "b");
                // A false value does nothing; no reload starts.
                if (b) {
                    survey3Fragment6.getSurvey3ViewModel().refreshByPicType("00");
                    return;
                }
                return;
            }
        }
    }

    /**
     * The refreshLayout argument is only checked. The reload path depends only on the survey
     * model's caseType.
     */
    @Override
    public final void c(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        final Survey3Fragment fragment = this.fragment;
        final int defaultValue = Survey3Fragment.DEFAULT_VALUE;
        v8.e_2.h(fragment, "this$0");
        v8.e_2.h(refreshLayout, "it");
        // caseType 9 makes binding.first visible and sets selfImagesQuery to a new map whose
        // registNo key holds the view model's registNo. Types 1 and 2 reload pictures of type 00.
        // Any other caseType starts no reload here.
        if (v8.e_2.d(fragment.getSurveyModel().caseType, "9")) {
            ((android.view.View) fragment.binding.first).setVisibility(0);
            final Survey3ViewModel survey3ViewModel = fragment.getSurvey3ViewModel();
            survey3ViewModel.getSelfImagesQuery().setValue(kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair<>("registNo", survey3ViewModel.registNo)));
        } else if (v8.e_2.d(fragment.getSurveyModel().caseType, "1") || v8.e_2.d(fragment.getSurveyModel().caseType, "2")) {
            fragment.getSurvey3ViewModel().refreshByPicType("00");
        }
    }
}
