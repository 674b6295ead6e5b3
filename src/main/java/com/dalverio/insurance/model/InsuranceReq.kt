package com.dalverio.insurance.model

/**
 * Filters and paging of the proposal list query; the popup fills the filters, the list pages
 * through pageNo with rowsPerPage rows a page.
 */
data class InsuranceReq(var proposalNo: String = "",
                        var policyNo: String = "",
                        var IDNo: String = "",
                        var riskCode: String = "",
                        var riskName: String = "",
                        var editType: String = "",
                        var handlerCode: String = "",
                        var handlerConfirm: String = "",
                        var proposalType: String = "",
                        var comCode: String = "",
                        var pageNo: String = "1",
                        var rowsPerPage: String = "10")
