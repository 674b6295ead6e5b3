/*
 * Screen driven by the text of one status label. onCreate resets BleManager and starts it with an
 * InitCallback bound to this activity. Tapping the label's parent then restarts initialization,
 * starts a read or shows an error toast, depending on what the label says. A text watcher turns
 * the label red while it shows the retry hint. Tapping a row passes its string to textCallback and
 * closes the screen; onDestroy resets BleManager.
 */
package com.dalverio.base.activity

import app.survey.adapter.SurveyAdapter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.BaseActivity
import mivoto.InitCallback
import com.dalverio.base.utils.BleManager
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.addTextChangeListener
import com.dalverio.base.utils.setThrottledClickDefault
import com.dalverio.survey.R
import com.blankj.utilcode.util.Utils
import resource.resolveColor

/**
 * Reads ear tag numbers over BLE and hands the picked one to [textCallback].
 */
class CalnoVexActivity : BaseActivity(R.layout.activity_ear_tag) {

    companion object {
        @JvmField
        val NO_INSTANCE: CalnoVexActivity? = null

        /**
         * Static, so whichever instance is open uses the last value assigned; it defaults to a
         * no-op.
         */
        @JvmField
        var textCallback: (String) -> Unit = {}
    }

    /**
     * The lookups are lazy, so the views are resolved on first access and not at construction,
     * when no layout exists yet.
     */
    val bleStateLazy = lazy<TextView> { findViewById(R.id.btnBleState) }
    val recyclerLazy = lazy<RecyclerView> { findViewById(R.id.recyclerView) }

    val recyclerView: RecyclerView
        get() = recyclerLazy.value

    val bleStateText: TextView
        get() = bleStateLazy.value

    val tagList = mutableListOf<String>()
    /**
     * These three strings are matched with contains against the label text, so they must match the
     * text written to the label.
     */
    val retryHint = ",请重试！"
    val readPrompt = "点击读取耳标号"
    val readingText = "正在读取耳标号"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (bleStateText.parent as View).setThrottledClickDefault {
            NO_INSTANCE != null
            bleStateText.run {
                when {
                    // The retry check comes first, so a label that holds the retry hint restarts
                    // initialization even if it also holds another phrase.
                    text.contains(retryHint) -> {
                        BleManager.apply {
                            reset()
                            bleStateText.text = "初始化中"
                            startInit(InitCallback(this@CalnoVexActivity))
                        }
                    }
                    text.contains(readPrompt) -> BleManager.read()
                    else -> ToastHelper.showError(
                        when {
                            // Any other state gives "正在" plus the label, e.g. "初始化中" becomes
                            // "正在初始化中".
                            text.contains(readingText) -> readingText
                            else -> "正在${text}"
                        }
                    )
                }
            }
        }
        bleStateText addTextChangeListener {
            (if (it.contains(retryHint)) bleStateText to R.color.red else bleStateText to R.color.colorAccent)
                .let { (t, r) -> t.setTextColor(resolveColor(r)) }
        }

        recyclerView.layoutManager = LinearLayoutManager(this)

        SurveyAdapter(tagList, 0).also { recyclerView.adapter = it }.apply {
            setOnItemClickListener { _, _, position ->
                (getItem(position) as? String)?.let {
                    textCallback(it)
                    finish()
                }
            }

            setEmptyView(R.layout.empty)

        }

        DividerItemDecoration(
            Utils.getApp(),
            DividerItemDecoration.VERTICAL
        ).also { itemDecoration ->
            val application = Utils.getApp()
            // If the drawable is missing, the decoration keeps its default divider.
            ContextCompat.getDrawable(application, R.drawable.divider_8)?.let {
                itemDecoration.setDrawable(it)
            }
        }.let(recyclerView::addItemDecoration)

        BleManager.apply {
            reset()
            bleStateText.text = "初始化中"
            startInit(InitCallback(this@CalnoVexActivity))
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        BleManager.reset()
    }
}
