/*
 * Shows one person's record and a list of entries drawn from the view model, fed by a USB camera
 * preview, Bluetooth scanning and typed input. The activity reads the person, risk and business
 * values from its intent into a lazily built CalnoVexViewModel, then runs queries on
 * Dispatchers.IO through liveData blocks. Each result and each view-model change goes to a
 * CalnoVexNoBindListListener, which gets a distinct integer code per source. Button, radio and
 * switch events go to separate action classes that are given this activity. The floating camera
 * view is added in onCreate, its preview follows onPause and onResume, and it is released in
 * onDestroy.
 */
package com.dalverio.survey.ui.components.calnovex

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.Dispatchers

import com.dalverio.base.utils.BleManager as BtScanner
import com.dalverio.base.utils.throttledClick
import com.dalverio.base.view.ToolbarLayout
import com.dalverio.survey.R
import com.dalverio.survey.logic.model.entity.CalnoVexPerson
import com.dalverio.survey.logic.model.entity.EarUpload
import com.dalverio.survey.logic.model.entity.EarUploadNo
import com.dalverio.usb.camera.UVCCameraW16H9TextureView
import com.blankj.utilcode.util.Utils

import app.util.e_2

import util.DensityUtils

import app.api.BaseActivity
import app.survey.adapter.EarNoAdapter
import app.camera.image.CheckChangeListener
import app.binding.ActivityCalnovexNoBindListBinding
import app.helper.AppHelper
import app.calnovex.addLocalEarCoroutine
import app.calnovex.CalnoVexCheckedChangeHandler
import app.calnovex.CalnoVexClearInputAction
import app.calnovex.CalnoVexInputSubmitAction
import app.calnovex.CalnoVexNoBindListListener
import app.calnovex.CalnoVexNoBindUploadClickHandler
import app.calnovex.CalnoVexScanClickAction
import app.calnovex.CalnoVexSearchAction
import app.calnovex.CalnoVexViewModel
import app.calnovex.ShowImageViewerTask
import app.calnovex.queryAllCalnoVexContinuation

import androidx.core.content.ContextCompat

class CalnoVexNoBindListActivity :
    BaseActivity(
        R.layout.activity_calnovex_no_bind_list
    ) {

        /**
         * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var adapter: EarNoAdapter

    /**
     * Appended to the failure status in initDevice.
     */
    val retryHint = ",请重试！"
    val clickToReadHint = "点击读取耳标号"
    val readingHint = "正在读取耳标号"

    /**
     * Looked up on first use, so it resolves only once the float_usb_texture layout has been added
     * in onCreate.
     */
    val cameraView by lazy {
        findViewById<UVCCameraW16H9TextureView>(R.id.cameraTextureView)
    }
    val cameraTextureView get() = cameraView

    /**
     * Built on first access, which happens in onCreate through loadCalnoVexData, so the intent
     * must already carry its extras by then.
     */
    val viewModel by lazy {
            ViewModelProvider(this).get(CalnoVexViewModel::class.java).apply {
                // The non-null cast requires the "family" extra to hold an CalnoVexPerson; if it is
                // absent or null, the first access of viewModel throws.
                calnoVexPerson = intent.getSerializableExtra("family") as CalnoVexPerson
                // A missing extra becomes an empty string, so later code never receives null here.
                riskName = intent.getStringExtra("riskName") ?: ""
                riskNo = intent.getStringExtra("riskNo") ?: ""
                detailReq.apply {
                    bussNo = intent.getStringExtra("bussNo") ?: ""
                    pageNo = "1"
                    // Requests a single page of up to 2147483647 rows, so the whole set loads at
                    // once.
                    rowsPerPage = Int.MAX_VALUE.toString()
                }

                // riskNo and calnoVexPerson are assigned above, so initData receives the values just
                // read from the intent; keep this block after them.
                earUpload = EarUpload().also {
                    it.initData(
                        riskNo,
                        calnoVexPerson,
                        intent.getStringExtra("bussNo") ?: ""
                    )
                }
            }
        }

        companion object {
            const val zero = 0
            const val DEFAULT_VALUE = 0

            /**
             * Puts the four values under the keys that the viewModel initializer reads back; the
             * keys must match on both sides.
             */
            @JvmStatic
            fun Context.start(
                family: CalnoVexPerson?,
                riskNo: String,
                riskName: String,
                bussNo: String
            ) {
                val intent = Intent(this, CalnoVexNoBindListActivity::class.java).apply {
                    putExtra("family", family)
                    putExtra("riskNo", riskNo)
                    putExtra("riskName", riskName)
                    putExtra("bussNo", bussNo)
                }
                startActivity(intent)
            }

            /**
             * Captures the frame and records the entry on an IO thread, then passes the outcome to
             * the listener with code 5.
             */
            @JvmStatic
            fun uploadEarNo(activity: CalnoVexNoBindListActivity, content: String) {
                val live = run {
                    // The bitmap is taken on the calling thread before the IO block starts, so it
                    // matches the frame on screen at the time of the call; a null camera view
                    // gives a null bitmap.
                    val bitmap = activity.cameraView?.captureBitmap()
                    // The block runs only while the activity is at least started, because the
                    // LiveData is observed with the activity as its lifecycle owner.
                    liveData(Dispatchers.IO) { addLocalEarCoroutine(bitmap, activity.viewModel, content) }
                }
                live.observe(
                    activity,
                    CalnoVexNoBindListListener(
                        activity,
                        5
                    )
                )
            }
        }

        // Binds the views of the content layout; fails with the name of the first missing view.
        val binding: ActivityCalnovexNoBindListBinding by lazy {
            // id always holds the ID of the view being looked up, so after an early exit it names
            // the view that was not found.
            val rootView = bindingRootView
            var id = R.id.addEarNoBtn
            // Each lookup leaves the labelled block at the first null result. Execution then falls
            // through to the throw below.
            run findViews@{
                val addEarNoBtn = e_2.h<Button>(rootView, id) ?: return@findViews
                id = R.id.btnBleState
                val btnBleState = e_2.h<TextView>(rootView, id) ?: return@findViews
                id = R.id.btnQRCScan
                val btnQRCScan = e_2.h<TextView>(rootView, id) ?: return@findViews
                id = R.id.btnUpload
                val btnUpload = e_2.h<Button>(rootView, id) ?: return@findViews
                id = R.id.clearInputBtn
                val clearInputBtn = e_2.h<Button>(rootView, id) ?: return@findViews
                id = R.id.calnovexGroup
                val calnovexGroup = e_2.h<RadioGroup>(rootView, id) ?: return@findViews
                id = R.id.calnovexIdNo
                val calnovexIdNo = e_2.h<TextView>(rootView, id) ?: return@findViews
                id = R.id.calnovexName
                val calnovexName = e_2.h<TextView>(rootView, id) ?: return@findViews
                id = R.id.calnovexRiskNo
                val calnovexRiskNo = e_2.h<TextView>(rootView, id) ?: return@findViews
                id = R.id.etScanState
                val etScanState = e_2.h<EditText>(rootView, id) ?: return@findViews
                id = R.id.layoutQRC
                val layoutQRC = e_2.h<FrameLayout>(rootView, id) ?: return@findViews
                id = R.id.rbCalnoVexBle
                val rbCalnoVexBle = e_2.h<RadioButton>(rootView, id) ?: return@findViews
                id = R.id.rbCalnoVexQRCScan
                val rbCalnoVexQRCScan = e_2.h<RadioButton>(rootView, id) ?: return@findViews
                id = R.id.rbCalnoVexScan
                val rbCalnoVexScan = e_2.h<RadioButton>(rootView, id) ?: return@findViews
                id = R.id.recyclerView
                val recyclerView = e_2.h<RecyclerView>(rootView, id) ?: return@findViews
                id = R.id.sbUsb
                val sbUsb = e_2.h<SwitchCompat>(rootView, id) ?: return@findViews
                id = R.id.scanStateLayout
                val scanStateLayout = e_2.h<LinearLayout>(rootView, id) ?: return@findViews
                // Reached only when every view was found; the root is cast to ToolbarLayout, so a
                // different root type throws ClassCastException.
                return@lazy ActivityCalnovexNoBindListBinding(
                    rootView as ToolbarLayout,
                    addEarNoBtn, btnBleState, btnQRCScan, btnUpload, clearInputBtn,
                    calnovexGroup, calnovexIdNo, calnovexName, calnovexRiskNo, etScanState,
                    layoutQRC, rbCalnoVexBle, rbCalnoVexQRCScan, rbCalnoVexScan,
                    recyclerView, sbUsb, scanStateLayout
                )
            }
            // Example: if btnUpload is absent, id is still R.id.btnUpload, so the message carries
            // that resource's full name.
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Shows the base dialog and loads all records off the main thread; the result goes to the
         * listener with code 3.
         */
        fun loadCalnoVexData() {
            showDialog()
            liveData(Dispatchers.IO) { queryAllCalnoVexContinuation(viewModel) }
                .observe(this, CalnoVexNoBindListListener(this, 3))
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Inflated with the application context and no parent, then added above the main
            // content in a box of 208 by 124 dp.
            val myView =
                LayoutInflater.from(Utils.getApp()).inflate(R.layout.float_usb_texture, null)
            addContentView(
                myView,
                FrameLayout.LayoutParams(
                    DensityUtils.dp2px(208f),
                    DensityUtils.dp2px(124f)
                )
            )
            // Started before the view setup below, and it also creates the view model that the
            // following lines read.
            loadCalnoVexData()
            binding.calnovexName.text = viewModel.calnoVexPerson.familyName
            binding.calnovexIdNo.text = viewModel.calnoVexPerson.identifyNumber
            binding.calnovexRiskNo.text = "当前险种：" + viewModel.riskName
            val sw = binding.sbUsb
            sw.visibility = View.VISIBLE
            // The adapter is handed the list held by earUpload, so entries added to that list are
            // the ones the recycler view shows.
            adapter = EarNoAdapter(viewModel.earUpload.earNoDtos, 2)
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = adapter
            // With an empty list, the adapter shows the R.layout.empty view in place of rows.
            adapter.isUseEmpty = true
            adapter.setEmptyView(R.layout.empty)
            val div = DividerItemDecoration(this, RecyclerView.VERTICAL).apply {
                // If the drawable cannot be loaded, the decoration keeps its default divider.
                ContextCompat.getDrawable(this@CalnoVexNoBindListActivity, R.drawable.divider_1)
                    ?.also { drawable -> setDrawable(drawable) }
            }
            binding.recyclerView.addItemDecoration(div)
            // Taps on these two child views inside a row go to the listener with code 2.
            adapter.addChildClickViewIds(R.id.calnovexDelete, R.id.calnoVexViewPicture)
            adapter.setOnItemChildClickListener(
                CalnoVexNoBindListListener(
                    this@CalnoVexNoBindListActivity,
                    2
                )
            )

            // Each control has its own action object, and each action receives this activity as
            // its context.
            binding.btnQRCScan.throttledClick(action = CalnoVexScanClickAction(this))
            binding.btnBleState.throttledClick(
                action = CalnoVexInputSubmitAction(this)
            )
            binding.calnovexGroup.setOnCheckedChangeListener(
                CalnoVexCheckedChangeHandler(
                    this
                )
            )
            binding.sbUsb.setOnCheckedChangeListener(CheckChangeListener(this))
            binding.clearInputBtn.throttledClick(action = CalnoVexClearInputAction(this))
            binding.addEarNoBtn.throttledClick(action = CalnoVexSearchAction(this))
            binding.btnUpload.throttledClick(
                action = CalnoVexNoBindUploadClickHandler(this)
            )

            // Codes 0 and 1 let the single listener class tell the checked state apart from the
            // selected radio option.
            viewModel.checked.observe(
                this,
                CalnoVexNoBindListListener(
                    this,
                    0
                )
            )
            viewModel.checkedRadio.observe(
                this,
                CalnoVexNoBindListListener(
                    this,
                    1
                )
            )
        }

        /**
         * Reports false to BaseActivity.
         */
        override val isLightModel: Boolean get() = false

        /**
         * Suspends until ShowImageViewerTask finishes for the given entry.
         */
        suspend fun viewPicture(upload: EarUploadNo) = ShowImageViewerTask(upload, this).invoke()

        override fun onDestroy() {
            super.onDestroy()
            // Frees the camera resources once the activity is going away.
            cameraView.release()
        }

        override fun onPause() {
            super.onPause()
            // Stops the preview while the activity is in the background; onResume starts it again.
            cameraView?.pausePreview()
        }

        override fun onResume() {
            super.onResume()
            cameraView?.resumePreview()
        }

        /**
         * Changes the status button's text at each step of Bluetooth setup.
         */
        @SuppressLint("SetTextI18n")
        fun initDevice() {
            BtScanner.run {
                // Resets the scanner before startInit, so each call begins from a fresh state.
                reset()
                binding.btnBleState.text = "初始化中"
                // The callback reports whether initialization succeeded and picks the next status
                // text.
                startInit { isSuccess ->
                    if (isSuccess) {
                        binding.btnBleState.text = "扫描BT05设备中"
                        // Scanning starts only after a successful init; found devices are reported
                        // to a CalnoVexBleScanListener bound to this activity.
                        scan(CalnoVexBleScanListener(this@CalnoVexNoBindListActivity))

                    } else {
                        // On failure no scan starts, and the status text ends with the retry hint.
                        binding.btnBleState.text = "初始化失败" + retryHint
                    }
                }
            }
        }
    }
