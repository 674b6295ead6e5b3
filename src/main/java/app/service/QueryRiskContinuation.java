/*
 * Holds the resume state for the InsuranceService suspension named queryRisk in the annotation. m
 * saves the resumed value in result, then re-enters InsuranceService.syncRisks with just the
 * service and this object, and returns its result.
 */
package app.service;

import com.dalverio.base.service.InsuranceService;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dalverio.base.service.InsuranceService", f = "InsuranceService.kt", l = 183, m = "queryRisk")
public final class QueryRiskContinuation extends oc.c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public int labelBits;
    public Object result;
    public final InsuranceService service;

    public QueryRiskContinuation(InsuranceService insuranceService, kotlin.coroutines.Continuation<? super QueryRiskContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.service = insuranceService;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // OR-ing sets only the top bit and keeps the lower bits of labelBits.
        this.labelBits |= Integer.MIN_VALUE;
        return InsuranceService.syncRisks(this.service, this);
    }
}
