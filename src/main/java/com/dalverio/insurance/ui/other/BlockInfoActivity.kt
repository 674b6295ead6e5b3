/*
 * Edits the list of block entries of one KindInfo, which arrives as JSON in the "data" extra. When
 * "isEnable" is true, a footer appends new blocks. The next button checks every block and hands
 * the list to the static saveCallback before closing. A new block copies the KindInfo and takes
 * its detail list from the "clauseConfig" extra. At least one block is always shown. The adapter,
 * KindInfo and callback all share the same list instance, so edits made in the adapter are what
 * get saved.
 */
package com.dalverio.insurance.ui.other

import app.insurance.form.BlockInfoAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.BaseActivity
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.nullToEmpty
import com.dalverio.base.utils.setParentVisibility
import com.dalverio.base.utils.setThrottledClick
import com.dalverio.base.view.ToolbarLayout
import com.dalverio.insurance.model.BlockInfo
import com.dalverio.insurance.model.ClauseConfig
import com.dalverio.insurance.model.KindInfo
import com.dalverio.survey.R
import app.util.e_2
import app.binding2.ToolbarRecyclerBinding
import network.json.GsonProvider
import util.DensityUtils
import app.ui.binding.FooterView

/**
 * 区块信息
 */
class BlockInfoActivity:BaseActivity(R.layout.activity_block_info) {
    // 从根布局中查找控件，缺少时抛出异常
    private val viewBinding: ToolbarRecyclerBinding by lazy {
        // Looks up each required view in turn, and id tracks the one being looked up.
        val root = bindingRootView
        var id = R.id.btnNext
        val btnNext: TextView? = e_2.h(root, R.id.btnNext)
        if (btnNext != null) {
            id = R.id.recyclerView
            val recyclerView: RecyclerView? = e_2.h(root, R.id.recyclerView)
            if (recyclerView != null) {
                // The root layout is passed twice, once as the binding root and once as the
                // toolbar.
                val layout = root as ToolbarLayout
                return@lazy ToolbarRecyclerBinding(
                    layout, btnNext, recyclerView, layout
                )
            }
        }
        // Because id was updated before each lookup, the message names the first view that was
        // missing.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.getStringExtra("data").nullToEmpty()
        val isEnable = intent.getBooleanExtra("isEnable", true)
        val gson = GsonProvider.GSON
        val kindInfo = gson.fromJson(data, KindInfo::class.java)
        val adapter = BlockInfoAdapter(isEnable)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        val header = View(this)
        // This is a blank header 12dp tall that spaces the first item from the top.
        header.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(12F))
        adapter.setHeaderView(header)
        if (isEnable) {
            val footer = FooterView(this)
            adapter.setFooterView(footer)
            footer.setOnFooterClickListener {
                // Builds a fresh block from the KindInfo, then swaps in the detail template from
                // the clause config.
                val block = kindInfo.toBlockInfo()
                block.virDetailList.clear()
                val config = GsonProvider.GSON.fromJson(
                    intent.getStringExtra("clauseConfig").nullToEmpty(),
                    ClauseConfig::class.java
                )
                block.virDetailList.addAll(config.virDetailList)
                // After setNewInstance, adapter.data is kindInfo.blockInfoList, so the new block
                // is also part of what gets saved.
                adapter.data.add(block)
                adapter.notifyDataSetChanged()
            }
            footer.setText("\uE616 新增区块信息")
        }
        // An empty or missing list is filled with one template block, so there is always an entry
        // to edit.
        if (kindInfo.blockInfoList.isNullOrEmpty()) {
            val info = kindInfo.toBlockInfo()
            info.virDetailList.clear()
            val config = gson.fromJson(
                intent.getStringExtra("clauseConfig").nullToEmpty(),
                ClauseConfig::class.java
            )
            info.virDetailList.addAll(config.virDetailList)
            kindInfo.blockInfoList.add(info)
        }
        adapter.setNewInstance(kindInfo.blockInfoList)
        val btnNext = viewBinding.title
        btnNext.setParentVisibility(!isEnable)
        if (isEnable) {
            btnNext.setThrottledClick {
                var error: String? = null
                // An empty list is rejected. Otherwise the first block whose check() returns a
                // non-empty message stops the loop, and only that message is shown.
                if (adapter.data.isEmpty()) error = "请添加区块信息"
                else for (block in adapter.data) {
                    val str = block.check()
                    if (str.isNotEmpty()) {
                        error = str
                        break
                    }
                }
                if (error != null) ToastHelper.showError(error)
                else {
                    // The callback receives the same list the adapter edited, including added
                    // blocks.
                    saveCallback?.invoke(kindInfo.blockInfoList)
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static callback so it does not outlive this screen, which means callers must
        // set it again before each launch.
        saveCallback = null
    }

    /**
     * There is one static callback, so only the most recently set receiver gets the saved blocks.
     */
    companion object {
        /**
         * 保存区块信息回调
         */
        var saveCallback: ((MutableList<BlockInfo>)->Unit)? = null
    }
}
