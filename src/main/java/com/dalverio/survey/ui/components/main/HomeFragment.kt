/*
 * Builds the home tab from a fixed set of feature tiles and three server reads: the banner
 * pictures, the notice banner and the news list. onViewCreated binds the views and creates the two
 * banner adapters. onFirstResume sets up the grid, the shortcut listeners and the reads. Each read
 * runs through fire on the IO dispatcher and is observed with the view lifecycle, and HomeObserver
 * fills the notice banner and the news block from the results.
 */
package com.dalverio.survey.ui.components.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.fire
import app.api2.ApiService
import app.repository.async.newsList
import app.repository.async.noticeList
import app.survey.adapter2.BannerImageAdapter
import app.survey.adapter2.NewsAdapter
import app.survey.adapter2.NoticeBannerAdapter
import app.viewmodel.HomeObserver
import app.viewmodel.HomeSpanSizeLookup
import app.viewmodel.LoanClickLambda
import app.viewmodel.MixHomeClickLambda
import app.viewmodel.NewsClickLambda
import app.viewmodel.SurveyBoardClickLambda
import app.viewmodel.V2ClickLambda
import com.dalverio.base.BaseFragment
import com.dalverio.base.model.BaseArrayRes
import com.dalverio.base.utils.setThrottledClick
import com.dalverio.survey.R
import com.dalverio.survey.adapter.HomeAdapter
import com.dalverio.survey.databinding.FragmentHomeBinding
import com.dalverio.survey.logic.model.bean.HomePageBean
import com.dalverio.survey.logic.model.request.NewsListRequest
import com.dalverio.survey.logic.model.response.BannerResponse
import kotlinx.coroutines.Dispatchers
import retrofit2.Call
import retrofit2.await

/**
 * Home tab: banners, the grid of visible HomeFunction tiles, shortcut rows and the latest news.
 * HomeObserver fills the news block (0) and the notice banner (1) once data arrives.
 */
class HomeFragment : BaseFragment(R.layout.fragment_home) {

    /**
     * Set in onViewCreated, before any result can arrive.
     */
    lateinit var viewBinding: FragmentHomeBinding

    /**
     * Both banner adapters start empty and get their pictures only when a read returns.
     */
    lateinit var bannerAdapter: BannerImageAdapter

    lateinit var banner2Adapter: NoticeBannerAdapter

    /**
     * Lazy and built with this fragment, so it exists before onFirstResume fills it.
     */
    val homeAdapter: HomeAdapter by lazy { HomeAdapter(this, false) }

    val newsAdapter: NewsAdapter by lazy { NewsAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentHomeBinding.bind(view)
        bannerAdapter = BannerImageAdapter(mutableListOf<Any>())
        banner2Adapter = NoticeBannerAdapter(mutableListOf<Any>())
        viewBinding.banner.setAdapter(bannerAdapter)
        viewBinding.banner2.setAdapter(banner2Adapter)
    }

    /**
     * sortedBy is stable, so tiles with equal sortOrder keep their order from
     * HomeFunction.values().
     */
    override fun onFirstResume() {
        // Only tiles whose gate lets this user see them are listed, in the enum's order.
        val homeItems = HomeFunction.values()
            .filter { it.isVisible }
            .sortedBy { it.sortOrder }
            .map { HomePageBean(HomePageBean.TYPE_FUNCTION, it) }
            .toMutableList()
        // Four spans per row; HomeSpanSizeLookup decides how many spans each item takes.
        val manager = GridLayoutManager(context, 4)
        manager.spanSizeLookup = HomeSpanSizeLookup(this, 0)
        viewBinding.homeRv.layoutManager = manager
        viewBinding.homeRv.adapter = homeAdapter
        // The adapter takes the filtered list itself as its data.
        homeAdapter.setNewInstance(homeItems)

        viewBinding.newsRv.layoutManager = LinearLayoutManager(context)
        viewBinding.newsRv.adapter = newsAdapter

        viewBinding.layoutLoan.setThrottledClick { LoanClickLambda(this).invoke(it) }
        viewBinding.layoutMix.setThrottledClick { MixHomeClickLambda(this).invoke(it) }
        viewBinding.layoutSurveyBoard.setThrottledClick { SurveyBoardClickLambda(this).invoke(it) }
        viewBinding.layoutV2.setThrottledClick { V2ClickLambda(this).invoke(it) }
        viewBinding.tvNewsMore.setThrottledClick { NewsClickLambda(this).invoke(it) }

        // The top banner is shown only when the server has pictures for it.
        fire(Dispatchers.IO) {
            // await suspends on the IO dispatcher until the call finishes, so only the response's
            // data is wrapped in the Result.
            val call: Call<BaseArrayRes<BannerResponse>> = ApiService.userApi.queryBannerList()
            Result.success(call.await().data)
        }.observe(viewLifecycleOwner) { result ->
            val banners = result.getOrNull()
            // A failed read gives null, and an empty list is treated the same, so in both cases
            // the banner keeps its layout visibility.
            if (!banners.isNullOrEmpty()) {
                viewBinding.banner.visibility = View.VISIBLE
                bannerAdapter.setDatas(banners)
            }
        }
        // The notice and news reads run independently, and each result reaches HomeObserver with
        // its own code.
        fire(Dispatchers.IO) { noticeList(NewsListRequest()) }
            .observe(viewLifecycleOwner, HomeObserver(this, 1))
        fire(Dispatchers.IO) { newsList(NewsListRequest()) }
            .observe(viewLifecycleOwner, HomeObserver(this, 0))
    }
}
