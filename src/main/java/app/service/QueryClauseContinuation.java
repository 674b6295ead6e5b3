/*
 * Holds the resume state for the InsuranceService suspension that the annotation names
 * queryClause. m stores the resumed value in result, then re-enters
 * InsuranceService.syncClauseInfo with a null second argument and this object.
 */
package app.service;

import com.dalverio.base.service.InsuranceService;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dalverio.base.service.InsuranceService", f = "InsuranceService.kt", l = 73, m = "queryClause")
public final class QueryClauseContinuation extends oc.c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public int labelBits;
    public Object result;
    public final InsuranceService service;

    public QueryClauseContinuation(InsuranceService insuranceService, kotlin.coroutines.Continuation<? super QueryClauseContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.service = insuranceService;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // OR-ing sets only the top bit and leaves the lower bits of labelBits unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        return InsuranceService.syncClauseInfo(this.service, null, this);
    }
}
