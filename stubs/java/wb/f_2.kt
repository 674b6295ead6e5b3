// Stand-in for the shrunk name wb.f_2 in Kotlin sources: SmartRefreshLayout's RefreshLayout.
// (Java references point at RefreshLayout itself.)
package wb

typealias f_2 = com.scwang.smart.refresh.layout.api.RefreshLayout
