/*
 * Shows a ranking screen with a period picker and one swipeable page per score type. onFirstResume
 * sets the period to weekly, fills the period label through updateRankingTimeText, and builds a
 * ViewPager whose tabs carry the score-type names. Picking another period in the bottom list
 * replaces selectRankingTime, refreshes the label and posts a bus event. The binding is looked up
 * lazily from the inflated view, so it works only once the view exists.
 */
package com.dalverio.survey.ui.components.main

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.e0_2
import androidx.viewpager.widget.ViewPager
import app.binding.FragmentRankingHomeBinding
import com.blankj.utilcode.util.BusUtils
import com.dalverio.base.BaseFragment
import com.dalverio.base.model.KeyValue
import com.dalverio.base.utils.dateOfWeekday
import com.dalverio.base.utils.formatDate
import com.dalverio.base.utils.setThrottledClick
import com.dalverio.base.view.AVICTabLayout
import com.dalverio.survey.R
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.BottomListPopupView
import app.ui.binding.TabItem
import androidx.viewbinding.ViewBindings
import java.util.Calendar

class RankingHomeFragment : BaseFragment(R.layout.fragment_ranking_home) {

    // Looks up every required child view and reports the first one that is missing
    val binding: FragmentRankingHomeBinding by lazy {
        // requireView throws if the view is not created yet or already gone; since the value is
        // lazy, the first successful lookup is cached for this fragment instance.
        val view = requireView()
        // id is set to each view's ID just before its lookup, so when a lookup returns null it
        // still holds the ID that the exception message names.
        var id = R.id.tabLayout
        val tabLayout = ViewBindings.findChildViewById<AVICTabLayout>(view, R.id.tabLayout)
        if (tabLayout != null) {
            id = R.id.tvRankingTime
            val tvRankingTime = ViewBindings.findChildViewById<TextView>(view, R.id.tvRankingTime)
            if (tvRankingTime != null) {
                id = R.id.tvRankingType
                val tvRankingType = ViewBindings.findChildViewById<TextView>(view, R.id.tvRankingType)
                if (tvRankingType != null) {
                    id = R.id.viewPager
                    val viewPager = ViewBindings.findChildViewById<ViewPager>(view, R.id.viewPager)
                    if (viewPager != null) {
                        // The root view itself must be a LinearLayout, or this cast throws.
                        return@lazy FragmentRankingHomeBinding(
                            view as LinearLayout,
                            tabLayout,
                            tvRankingTime,
                            tvRankingType,
                            viewPager
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Set in onFirstResume and replaced on each pick in the popup; reading it or selectedTime
     * before onFirstResume throws UninitializedPropertyAccessException.
     */
    lateinit var selectRankingTime: KeyValue

    /**
     * The chosen period, read by the ranking pages when they reload.
     */
    val selectedTime: KeyValue
        get() = selectRankingTime

    override fun onFirstResume() {
        val rankingTypes = listOf(
            KeyValue("周度排行榜", "week"),
            KeyValue("月度排行榜", "month"),
            KeyValue("季度排行榜", "quarter"),
            KeyValue("年度排行榜", "year")
        )
        // The weekly entry is the default period.
        selectRankingTime = rankingTypes[0]
        binding.tvRankingType.text = selectRankingTime.key
        updateRankingTimeText()
        binding.tvRankingType.setThrottledClick {
            val popupInfo = PopupInfo()
            val rankingNames = rankingTypes.map {
                it.key
            }.toTypedArray()
            // selectRankingTime is always an element of rankingTypes, so indexOf finds it and the
            // popup opens with the current period checked.
            val checkedPosition = rankingTypes.indexOf(selectRankingTime)
            val popupView = BottomListPopupView(context, 0, R.layout.popup_adapter_text)
            popupView.setStringData("排行榜", rankingNames, null)
            popupView.setCheckedPosition(checkedPosition)
            // position indexes rankingNames, which was mapped from rankingTypes in the same order,
            // so it selects the matching entry.
            popupView.setOnSelectListener { position, _ ->
                selectRankingTime = rankingTypes[position]
                binding.tvRankingType.text = selectRankingTime.key
                updateRankingTimeText()
                // The ranking pages reload with the new period.
                BusUtils.post("refresh_Ranking_Time_Type")
            }
            popupView.popupInfo = popupInfo
            popupView.show()
        }
        // HashMap does not keep the order written here; tabs (keys) and pages (values) both
        // iterate this one map, so each tab stays paired with its page, but tab order follows the
        // map's iteration order.
        val scoreTypes = hashMapOf(
            "案件处理" to "count",
            "到达时效" to "getTime",
            "处理时长" to "handleTime"
        )
        binding.viewPager.adapter = RankingPagerAdapter(scoreTypes, childFragmentManager)
        // With the limit equal to the page count (three), every page is kept alive rather than
        // rebuilt while swiping.
        binding.viewPager.offscreenPageLimit = scoreTypes.size
        binding.tabLayout.bindPager(
            binding.viewPager, scoreTypes.keys.map { TabItem(it) },
            selectColor = R.color.white,
            backgroundColor = R.color.background,
            showAnimate = true,
            showIndicator = true,
            indicatorHeight = 2f,
            indicatorWidth = 30f
        )
    }

    /**
     * Writes into tvRankingTime the date range of the selected period around today; an unknown
     * period code gives an empty string.
     */
    fun updateRankingTimeText() {
        binding.tvRankingTime.text = when (selectRankingTime.value) {
            "week" -> {
                val weekStart = dateOfWeekday(0)
                val weekEnd = dateOfWeekday(6)
                StringBuilder().run {
                    append(formatDate(weekStart, "yyyy年MM月dd日"))
                    append(" - ")
                    append(formatDate(weekEnd, "yyyy年MM月dd日"))
                    toString()
                }

            }

            "month" -> {
                val calendar = Calendar.getInstance()
                // Only year, month and day are set, so the time of day stays at now; day 1 gives
                // the month's first date.
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1)
                val startDate = calendar.time
                val startDateStr = formatDate(startDate, "yyyy年MM月dd日")
                val calendar2 = Calendar.getInstance()
                calendar2.set(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), 1)
                // roll changes the day without carrying into the month, so day 1 wraps to the last
                // day of the same month, e.g. June 1 becomes June 30.
                calendar2.roll(Calendar.DATE, -1)
                val endDate = calendar2.time
                val endDateStr = formatDate(endDate, "yyyy年MM月dd日")
                StringBuilder().run {
                    append(startDateStr)
                    append(" - ")
                    append(endDateStr)
                    toString()
                }

            }

            "quarter" -> {
                // Position of the current month inside its quarter, counted from 1
                val calendar = Calendar.getInstance()
                val month = calendar.get(Calendar.MONTH) + 1
                // Example: May gives month 5 and event (4 % 3) + 1 = 2.
                val event = (month - 1) % 3 + 1
                // Calendar.MONTH is zero-based; for May it is 4, so 4 - 2 + 1 = 3 sets April 1,
                // the quarter's first day.
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) - event + 1, 1)
                val startDate = calendar.time
                val startDateStr = formatDate(startDate, "yyyy年MM月dd日")

                val calendar2 = Calendar.getInstance()
                val month2 = calendar2.get(Calendar.MONTH) + 1
                val event2 = (month2 - 1) % 3 + 1
                // For May, 4 - 2 + 3 = 5 gives June 1, which the roll below wraps to June 30, the
                // quarter's last day; for December, 11 - 3 + 3 = 11 gives December 1, then
                // December 31.
                calendar2.set(
                    calendar2.get(Calendar.YEAR),
                    calendar2.get(Calendar.MONTH) - event2 + 3,
                    1
                )
                calendar2.roll(Calendar.DATE, -1)
                val endDate = calendar2.time
                val endDateStr = formatDate(endDate, "yyyy年MM月dd日")
                StringBuilder().run {
                    append(startDateStr)
                    append(" - ")
                    append(endDateStr)
                    toString()
                }

            }

            "year" -> {
                // Both values are the current year, so the range is always the whole calendar year
                // from 1 January to 31 December.
                val startYear = Calendar.getInstance().get(Calendar.YEAR)
                val endYear = Calendar.getInstance().get(Calendar.YEAR)
                StringBuilder().run {
                    append(startYear)
                    append("年01月01日 - ")
                    append(endYear)
                    append("年12月31日")
                    toString()
                }
            }

            else -> ""
        }
    }

    /**
     * Builds one RankingFragment per score-type entry, passing that entry's value as the
     * "rankingType" argument.
     */
    class RankingPagerAdapter(
        private val rankingTypes: HashMap<String, String>,
        fm: FragmentManager
    ) : e0_2(fm, 1) {
        override fun a(position: Int): Fragment {
            // elementAt walks the values in the map's iteration order, the same order that gave
            // the tab titles, so page and tab positions match.
            val rankingType = rankingTypes.values.elementAt(position)
            return RankingFragment().apply {
                arguments = Bundle().apply {
                    putString("rankingType", rankingType)
                }
            }
        }

        override fun getCount(): Int = rankingTypes.size
    }

}
