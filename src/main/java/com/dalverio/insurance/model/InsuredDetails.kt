/*
 * Groups the AppMainInfo, AppInfo and InsuredInfo objects with mutable address, subsidy and engage
 * lists, each defaulting to a fresh empty instance.
 */
package com.dalverio.insurance.model

data class InsuredDetails(
		var appMainInfo: AppMainInfo = AppMainInfo(),
		var appInfo: AppInfo = AppInfo(),
		var insuredInfo: InsuredInfo = InsuredInfo(),
		var addressList: MutableList<AddressInfo> = arrayListOf(),
		var subsidyList: MutableList<SubsidyInfo> = arrayListOf(),
		var engageInfoList: MutableList<EngageInfo> = arrayListOf())
