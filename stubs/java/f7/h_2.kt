// Stand-in for the shrunk name f7.h_2 in Kotlin sources: BaseQuickAdapter of the served library.
// (Java references point at BaseQuickAdapter itself.)
package f7

typealias h_2 = com.chad.library.adapter.base.BaseQuickAdapter<*, *>
