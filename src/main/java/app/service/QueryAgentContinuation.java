/*
 * Holds the resume state for the InsuranceService suspension that the annotation names queryAgent.
 * m stores the resumed value in result, then re-enters InsuranceService.syncAgentInfo with a null
 * second argument and this object, and returns what that call returns.
 */
package app.service;

import com.dalverio.base.service.InsuranceService;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dalverio.base.service.InsuranceService", f = "InsuranceService.kt", l = 144, m = "queryAgent")
public final class QueryAgentContinuation extends oc.c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public int labelBits;
    public Object result;
    public final InsuranceService service;

    public QueryAgentContinuation(InsuranceService insuranceService, kotlin.coroutines.Continuation<? super QueryAgentContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.service = insuranceService;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // OR-ing sets only the top bit and leaves the lower bits of labelBits unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        return InsuranceService.syncAgentInfo(this.service, null, this);
    }
}
