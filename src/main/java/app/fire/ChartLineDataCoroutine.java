/*
 * Rebuilds the activity's chart cache as a zero-filled series over the fire request's date range,
 * then hands drawing back to the UI thread. The constructor keeps the activity; a and l each build
 * a fresh instance with a new continuation, and l runs its body at once through m. The body reads
 * start and end times from the view model's fire request, so those must be set before it runs.
 */
package app.fire;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.fire.FireHomeActivity;

import java.util.Date;

import jc.m_2;

import sc.p_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dalverio.fire.FireHomeActivity$chartLineData$1", f = "FireHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class ChartLineDataCoroutine extends oc.i_2 implements p_2 {
    public final FireHomeActivity activity;

    public ChartLineDataCoroutine(FireHomeActivity fireHomeActivity, kotlin.coroutines.Continuation<? super ChartLineDataCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = fireHomeActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ChartLineDataCoroutine(this.activity, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object l(Object obj, Object continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        ChartLineDataCoroutine coroutine = new ChartLineDataCoroutine(this.activity, completion);
        kotlin.Unit unit = m_2.a;
        coroutine.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object obj) {
        com.blankj.utilcode.util.f_2.w(obj);
        // Clearing first drops keys from an earlier range, so the cache holds only dates inside
        // the current one.
        this.activity.cache.clear();
        Date lStart = CommonUtils.parseDateDefault(this.activity.getViewModel().fireRequest.getStartTime(), null, 1);
        Date lEnd = CommonUtils.parseDateDefault(this.activity.getViewModel().fireRequest.getEndTime(), null, 1);
        // Seeds a zero entry for each step from the start date up to the end date.
        int index = 0;
        while (true) {
            int index2 = index + 1;
            // Each date is offset from the fixed start rather than from the previous date, so
            // steps do not accumulate; with the end two steps after the start, indexes 0, 1 and 2
            // are stored and index 3 passes the end and stops the loop, giving three entries. An
            // end before the start leaves the cache empty.
            Date date = CommonUtils.dateOffsetDefault(lStart, 0, 0, index, 3);
            if (date.after(lEnd)) {
                break;
            }
            FireHomeActivity fireHomeActivity = this.activity;
            fireHomeActivity.cache.put(CommonUtils.formatDateDefault(date, null, 1), new Integer(0));
            if (index == Integer.MAX_VALUE) {
                break;
            }
            index = index2;
        }
        FireHomeActivity fireHomeActivity2 = this.activity;
        // Posting only after the loop lets the UI work see the complete cache.
        fireHomeActivity2.runOnUiThread(new FireHomeRunnable(fireHomeActivity2, 2));
        return m_2.a;
    }
}
