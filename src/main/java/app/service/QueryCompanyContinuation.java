/*
 * Holds the resume state for the InsuranceService suspension named queryCompany in the annotation.
 * m saves the resumed value in result, then re-enters InsuranceService.syncCompanies with a null
 * second argument and this object.
 */
package app.service;

import com.dalverio.base.service.InsuranceService;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dalverio.base.service.InsuranceService", f = "InsuranceService.kt", l = 48, m = "queryCompany")
public final class QueryCompanyContinuation extends oc.c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int labelBits;
    public Object result;
    public final InsuranceService service;

    public QueryCompanyContinuation(InsuranceService insuranceService, kotlin.coroutines.Continuation<? super QueryCompanyContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.service = insuranceService;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // OR-ing sets only the top bit and keeps the lower bits of labelBits.
        this.labelBits |= Integer.MIN_VALUE;
        return InsuranceService.syncCompanies(this.service, null, this);
    }
}
