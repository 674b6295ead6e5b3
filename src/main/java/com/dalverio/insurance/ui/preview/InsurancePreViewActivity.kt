/*
 * Shows an insurance application as a row of tabbed pages and runs the final step from the last
 * page. onCreate parses the intent extras into the activity-scoped InsurancePreViewViewModel. The
 * page fragments get that same instance through ViewModelProvider(requireActivity()) and read
 * their data from it. handlerConfirm and busy then decide four things: the tab list, the toolbar
 * title, the last page's button label, and what that button does. The button can wrap back to the
 * first page, upload the manager signature, or submit the application. Each background call runs
 * in a liveData block on Dispatchers.IO after showDialog, and its result goes to a
 * PreviewResultObserver tagged 0, 1 or 2.
 */
package com.dalverio.insurance.ui.preview

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.e0_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.api.BaseActivity
import app.binding2.ToolbarTwoTitleTabPagerBinding
import app.helper.AppHelper
import app.ui.binding.TabItem
import com.dalverio.base.utils.PageChangeListener
import com.dalverio.base.utils.orDefault
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.base.utils.setThrottledClick
import com.dalverio.base.view.AVICTabLayout
import com.dalverio.base.view.ToolbarLayout
import com.dalverio.insurance.model.ClauseConfig
import com.dalverio.insurance.model.InsuredDetails
import com.dalverio.insurance.ui.other.AppInfoSignFragment
import com.dalverio.insurance.ui.other.ManagerSignFragment
import com.dalverio.insurance.ui.other.SurveyInfoSignFragment
import com.dalverio.survey.R
import com.dalverio.insurance.ui.preview.InsurancePreViewViewModel
import insurance.preview.PreviewLoadingLambda
import insurance.preview.PreviewResultObserver
import kotlinx.coroutines.Dispatchers
import network.json.GsonProvider

class InsurancePreViewActivity : BaseActivity(R.layout.activity_insurance_preview) {

    /**
     * Uses ViewModelProvider(this), so this is the instance the fragments receive through
     * requireActivity().
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(InsurancePreViewViewModel::class.java)
    }

    /**
     * Builds the binding by hand on first use. Each required child is looked up in turn, and the
     * first one not found aborts with an exception.
     */
    private val viewBinding: ToolbarTwoTitleTabPagerBinding by lazy {
        val rootView = bindingRootView
        // id of the view being looked up, reported when it is missing
        var missingId = R.id.btnForward
        val btnForward = ViewBindings.findChildViewById<TextView>(rootView, R.id.btnForward)
        if (btnForward != null) {
            missingId = R.id.btnNext
            val btnNext = ViewBindings.findChildViewById<TextView>(rootView, R.id.btnNext)
            if (btnNext != null) {
                missingId = R.id.tabLayout
                val tabLayout = ViewBindings.findChildViewById<AVICTabLayout>(rootView, R.id.tabLayout)
                if (tabLayout != null) {
                    // The root view itself must be a ToolbarLayout. The same instance fills two
                    // constructor positions of the binding.
                    val toolbarLayout = rootView as ToolbarLayout
                    missingId = R.id.viewPager
                    val viewPager = ViewBindings.findChildViewById<ViewPager>(rootView, R.id.viewPager)
                    if (viewPager != null) {
                        return@lazy ToolbarTwoTitleTabPagerBinding(
                            toolbarLayout,
                            btnForward,
                            btnNext,
                            tabLayout,
                            toolbarLayout,
                            viewPager
                        )
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if btnForward and btnNext were
        // found but tabLayout was not, the message names R.id.tabLayout.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The view model must be filled before the tabs, title and adapter are built, because all of
     * them read handlerConfirm, busy and isNewEdit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // 参数解析
        val json = intent.getStringExtra("data").orDefaultEmpty()

        // The page fragments read their lists from viewModel.details, so every page depends on
        // this parsed object.
        val insuranceCreateData = GsonProvider.GSON.fromJson(json, InsuredDetails::class.java)
        viewModel.details = insuranceCreateData

        val clauseConfigJson = intent.getStringExtra("clauseConfig").orDefaultEmpty()

        // Without a clauseConfig extra, the view model keeps whatever clauseConfig it already
        // holds.
        if (clauseConfigJson.isNotEmpty()) {
            val clauseConfig =
                GsonProvider.GSON.fromJson(clauseConfigJson, ClauseConfig::class.java)
            viewModel.clauseConfig = clauseConfig
        }

        // A missing extra becomes "3", which matches none of "0", "1" or "2". It therefore takes
        // the else branch everywhere below: nine tabs, a preview title, and a submit action on the
        // last page.
        viewModel.handlerConfirm = intent.getStringExtra("handlerConfirm").orDefault("3")
        // Together with handlerConfirm, busy selects the signature tabs, the title wording and the
        // last page's action.
        viewModel.busy = intent.getBooleanExtra("handlerFlag", false)

        // These titles are also the keys SectionPagerAdapter uses to pick each fragment. A title
        // changed here must be changed there as well, or that page falls back to
        // PreAppMainInfoFragment.
        val tabTitles = mutableListOf(
            "基本信息",
            "投保人信息",
            "被保险人信息",
            "种养地址信息",
            "补贴信息",
            "特约及附加信息",
            "费用信息"
        )
        // Tab counts by case: "0" gives 7 tabs when busy and 9 otherwise; "1" gives 9, or 10 when
        // busy; "2" always gives 10; any other value gives 9.
        when (viewModel.handlerConfirm) {
            "0" -> {
                if (!viewModel.busy) {
                    tabTitles.add("投保人签名信息")
                    tabTitles.add("查勘员签字信息")
                }
            }
            "1" -> {
                tabTitles.add("投保人签名信息")
                tabTitles.add("查勘员签字信息")
                if (viewModel.busy) {
                    tabTitles.add("客户经理签名信息")
                }
            }
            "2" -> {
                tabTitles.add("投保人签名信息")
                tabTitles.add("查勘员签字信息")
                tabTitles.add("客户经理签名信息")
            }
            else -> {
                tabTitles.add("投保人签名信息")
                tabTitles.add("查勘员签字信息")
            }
        }


        // "2" always gets a details title, as do "0" and "1" when busy. Every other case gets a
        // preview title. The renewal wording is used whenever isNewEdit is false.
        viewBinding.toolbarBottom.setTitle(
            when (viewModel.handlerConfirm) {
                "0" -> {
                    if (viewModel.busy) {
                        if (viewModel.isNewEdit) {
                            "投保单详情"
                        } else {
                            "续保投保单详情"
                        }
                    } else {
                        if (viewModel.isNewEdit) {
                            "投保单预览"
                        } else {
                            "续保投保单预览"
                        }
                    }
                }
                "1" -> {
                    if (viewModel.busy) {
                        if (viewModel.isNewEdit) {
                            "投保单详情"
                        } else {
                            "续保投保单详情"
                        }
                    } else {
                        if (viewModel.isNewEdit) {
                            "投保单预览"
                        } else {
                            "续保投保单预览"
                        }
                    }
                }
                "2" -> {
                    if (viewModel.isNewEdit) {
                        "投保单详情"
                    } else {
                        "续保投保单详情"
                    }
                }
                else -> {
                    if (viewModel.isNewEdit) {
                        "投保单预览"
                    } else {
                        "续保投保单预览"
                    }
                }
            }

        )



        // The pager and the tab layout receive the same tabTitles, so each page index matches its
        // tab index.
        viewBinding.viewPager.adapter = SectionPagerAdapter(tabTitles, supportFragmentManager)
        // With the limit equal to the page count, the ViewPager keeps every created page alive
        // instead of destroying distant ones.
        viewBinding.viewPager.offscreenPageLimit = tabTitles.size
        viewBinding.tabLayout.bindPager(
            viewBinding.viewPager,
            tabTitles.map { TabItem(it) },
            14f
        )


        // Moves one page forward. Past the last page, it runs the case's final action instead.
        viewBinding.btnNext.setThrottledClick {
            // Example: on the last of 9 tabs (index 8), newIndex is 9, which equals tabTitles.size
            // and triggers the final action.
            val newIndex = viewBinding.tabLayout.currentItemIndex + 1
            if (newIndex >= tabTitles.size) {
                // For "2" without busy, the last page has no action of its own and wraps to the
                // first tab without animation.
                if (viewModel.handlerConfirm == "2" && !viewModel.busy) {
                    viewBinding.viewPager.setCurrentItem(0, false)
                } else if (viewModel.handlerConfirm == "1" || viewModel.handlerConfirm == "2") {
                    if (viewModel.busy) {
                        showDialog("客户经理签名上传中")
                        // The builder runs its block on Dispatchers.IO once the observer below
                        // becomes active. Its LiveDataScope is handed to the view model so the
                        // view model can emit the result.
                        val job = liveData<Boolean?>(Dispatchers.IO) {
                            viewModel.uploadManagerSign(this)
                        }
                        // Tag 1 lets the shared observer tell this upload apart from submission
                        // (2) and the image-path query (0).
                        val observer = PreviewResultObserver(
                            this@InsurancePreViewActivity,
                            1
                        )
                        job.observe(
                            this@InsurancePreViewActivity,
                            observer
                        )
                    } else {
                        showDialog("投保单提交中")
                        // PreviewLoadingLambda wraps the activity and is passed to submitInsurance
                        // along with the LiveDataScope.
                        val callback = PreviewLoadingLambda(
                            this@InsurancePreViewActivity
                        )
                        val job = liveData<Boolean>(Dispatchers.IO) {
                            viewModel.submitInsurance(callback, this)
                        }
                        val observer = PreviewResultObserver(
                            this@InsurancePreViewActivity,
                            2
                        )
                        job.observe(
                            this@InsurancePreViewActivity,
                            observer
                        )
                    }

                } else {
                    // Reached for "0" and for any unknown value. Both submit the application,
                    // including "0" with busy, whose last-page label reads 下一步.
                    showDialog("投保单提交中")
                    val callback = PreviewLoadingLambda(
                        this@InsurancePreViewActivity
                    )
                    val job = liveData<Boolean>(Dispatchers.IO) {
                        viewModel.submitInsurance(callback, this)
                    }
                    val observer = PreviewResultObserver(
                        this@InsurancePreViewActivity,
                        2
                    )
                    job.observe(
                        this@InsurancePreViewActivity,
                        observer
                    )
                }

            } else {
                viewBinding.viewPager.setCurrentItem(
                    newIndex,
                    false
                )
            }


        }
        viewBinding.btnForward.setThrottledClick {
            // On the first page newIndex is -1, so the click does nothing; the page listener also
            // hides the button there.
            val newIndex = viewBinding.tabLayout.currentItemIndex - 1
            if (newIndex >= 0) {
                viewBinding.viewPager.setCurrentItem(
                    newIndex,
                    false
                )
            }
        }

        // Unless the caller set fromCreate, the signature image paths are fetched once in the
        // background and reported to the observer with tag 0.
        val fromCreate = intent.getBooleanExtra("fromCreate", false)
        if (!fromCreate) {

            showDialog("签名文件查询中")

            liveData<Boolean>(Dispatchers.IO) {
                viewModel.queryImgPath(this)
            }.observe(this, PreviewResultObserver(this, 0))
        }


        // On each page change, the back button is hidden only on page 0. Only the last page gets a
        // case-specific label for btnNext.
        viewBinding.viewPager.addOnPageChangeListener(PageChangeListener { position ->
            viewBinding.btnForward.visibility = if (position != 0) View.VISIBLE else View.GONE


            // True only on the last page, e.g. position 8 with 9 tabs.
            if (position + 1 >= tabTitles.size) {
                when (viewModel.handlerConfirm) {
                    "0" -> {
                        if (viewModel.busy) {
                            viewBinding.btnNext.text = "下一步"
                        } else {
                            // For "0" without busy, hasTbdProposal chooses a submit label over a
                            // modify label. isNewEdit then picks the new or renewal wording.
                            if (viewModel.hasTbdProposal) {
                                if (viewModel.isNewEdit) {
                                    viewBinding.btnNext.text = "提交投保"
                                } else {
                                    viewBinding.btnNext.text = "提交续保"
                                }

                            } else {
                                if (viewModel.isNewEdit) {
                                    viewBinding.btnNext.text = "修改投保"
                                } else {
                                    viewBinding.btnNext.text = "修改续保"
                                }
                            }
                        }
                    }
                    "1" -> {
                        if (viewModel.busy) {
                            if (viewModel.isNewEdit) {
                                viewBinding.btnNext.text = "确认投保"
                            } else {
                                viewBinding.btnNext.text = "确认续保"
                            }
                        } else {
                            if (viewModel.isNewEdit) {
                                viewBinding.btnNext.text = "修改投保"
                            } else {
                                viewBinding.btnNext.text = "修改续保"
                            }
                        }
                    }
                    "2" -> {
                        // With busy, the label names the manager-signature action. Without busy,
                        // the last page keeps 下一步 because its click wraps to page 0.
                        if (viewModel.busy) {
                            viewBinding.btnNext.text = "重新确认投保"

                        } else {
                            viewBinding.btnNext.text = "下一步"
                        }

                    }
                    else -> {
                        if (viewModel.isNewEdit) {
                            viewBinding.btnNext.text = "提交投保"
                        } else {
                            viewBinding.btnNext.text = "提交续保"
                        }
                    }
                }


            } else {
                // Resets the label whenever the user leaves the last page, for example by stepping
                // back from it.
                viewBinding.btnNext.text = "下一步"
            }


        })


    }

    /**
     * Creates each page's fragment from its title text alone. Because getCount is the list size,
     * pages and titles stay in step.
     */
    private class SectionPagerAdapter(
        private val titles: List<String>,

        fm: FragmentManager
    ) : e0_2(fm, 1) {

        /**
         * An unknown title is not rejected; it yields a PreAppMainInfoFragment, so a mistyped
         * title shows the basic info page again.
         */
        override fun a(position: Int): Fragment {


            return when (titles[position]) {
                "基本信息" -> {
                    PreAppMainInfoFragment()
                }
                "投保人信息" -> {
                    PreAppInfoFragment()
                }
                "被保险人信息" -> {
                    PreInsuredInfoFragment()
                }
                "种养地址信息" -> {
                    PreAddressFragment()
                }
                "补贴信息" -> {
                    PreSubsidyInfoFragment()
                }
                "特约及附加信息" -> {
                    PreEngageInfoFragment()
                }
                "费用信息" -> {
                    PreSummaryFragment()
                }
                "投保人签名信息" -> {
                    AppInfoSignFragment()
                }
                "查勘员签字信息" -> {
                    SurveyInfoSignFragment()
                }
                "客户经理签名信息" -> {
                    ManagerSignFragment()
                }
                else -> {
                    PreAppMainInfoFragment()
                }
            }


        }

        override fun getCount(): Int {
            return titles.size
        }

    }
}
