/*
 * Holds the resume state for the InsuranceService suspension named queryUser. m saves the resumed
 * value in result and re-enters InsuranceService.syncUserInfo with a null second argument and this
 * object.
 */
package app.service;

import com.dalverio.base.service.InsuranceService;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dalverio.base.service.InsuranceService", f = "InsuranceService.kt", l = 113, m = "queryUser")
public final class QueryUserContinuation extends oc.c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int labelBits;
    public Object result;
    public final InsuranceService service;

    public QueryUserContinuation(InsuranceService insuranceService, kotlin.coroutines.Continuation<? super QueryUserContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.service = insuranceService;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // OR-ing sets only the top bit and keeps the lower bits.
        this.labelBits |= Integer.MIN_VALUE;
        return InsuranceService.syncUserInfo(this.service, null, this);
    }
}
