/*
 * Pairs one page of Insurance records with its paging information.
 */
package com.dalverio.insurance.model

import com.dalverio.insurance.entity.Insurance

data class InsuranceRes(val appMainInfoList: List<Insurance>, val pageInfo: PageInfo)
