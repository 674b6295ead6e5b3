package com.dalverio.insurance.model

/**
 * Defaults give empty sub-objects and lists, so a bare instance holds no nulls.
 */
data class InsuredDetails(
		var appMainInfo: AppMainInfo = AppMainInfo(),
		var appInfo: AppInfo = AppInfo(),
		var insuredInfo: InsuredInfo = InsuredInfo(),
		var addressList: List<AddressInfo> = arrayListOf(),
		var subsidyList: List<SubsidyInfo> = arrayListOf(),
		var engageInfoList: List<EngageInfo> = arrayListOf())
