/*
 * Shows one ledger history record, passed in as JSON, together with its images, and can start an
 * upload of selected images. Intent extras are read lazily: insureType picks which loss rows are
 * visible, and fromHistory decides whether the upload button appears and whether the image list
 * gets an extra leading entry. onCreate fills the text fields and attaches cameraAdapter to a
 * three-column grid, and every resume rebuilds the image list. Image loading and upload both run
 * in liveData blocks on Dispatchers.IO and report to LedgerHistoryDetailObserver, with 0 for
 * loading and 1 for upload.
 */
package com.dalverio.survey.ui.components.ledger

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.GridLayoutManager
import app.api.BaseActivity
import kotlinx.coroutines.Dispatchers
import com.google.gson.Gson as i_2
import app.ledger.coroutine.LedgerHistoryDetailObserver
import app.ledger.coroutine.UploadImageCoroutine3
import com.dalverio.base.entity.Image
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.base.utils.setParentVisibility
import com.dalverio.base.utils.setThrottledClickDefault
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.adapter.camera.CameraImageAdapter
import com.dalverio.survey.logic.model.bean.LedgerHistoryItem
import com.dalverio.survey.logic.model.bean.toImage
import databinding.ActivityLedgerHistoryDetailBinding
import util.SpUtils

class LedgerHistoryDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityLedgerHistoryDetailBinding

    private val insureType: String by lazy {
        // A missing insureType extra counts as "1", so the layout falls back to the type label and
        // head count rows.
        intent.getStringExtra("insureType") ?: "1"
    }

    private val insureName: String by lazy {
        intent.getStringExtra("insureName") ?: ""
    }

    private val idCardNo: String by lazy {
        intent.getStringExtra("idCardNo") ?: ""
    }

    /**
     * Parsed from the "data" extra with Gson on first access, which is the tvTypeName setup in
     * onCreate; cameraAdapter and refreshImageData then read its id and image list.
     */
    val ledgerHistoryItem: LedgerHistoryItem by lazy {
        i_2().fromJson(
            intent.getStringExtra("data"),
            LedgerHistoryItem::class.java
        )
    }
    private val fromHistory: Boolean by lazy {
        // Defaults to true, so a caller that omits the extra gets a read-only view with no upload
        // button and no extra leading image entry.
        intent.getBooleanExtra("fromHistory", true)
    }

    companion object {
        const val NO_VALUE = 0
    }

    val cameraAdapter: CameraImageAdapter by lazy {
        CameraImageAdapter(
            this, this, "01", ledgerHistoryItem.id, ledgerHistoryItem.id, 1, null, null, null, 0, 0L, 2,
            null, null, null, false, false, null, null, null, null, 0x1FF7C0, null
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化 View Binding
        binding = ActivityLedgerHistoryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置基础信息
        binding.tvName.text = insureName
        binding.tvCardNo.text = idCardNo

        // 设置损失标签和相关信息
        binding.tvTypeName.apply {
            // setParentVisibility hides the row when its flag is true: insureType "1", also the
            // default when the extra is absent, shows the label and head count; "2" shows label,
            // weight and area instead.
            setParentVisibility(insureType == "2")
            text = ledgerHistoryItem.lossLabel
        }

        // 其他文本设置
        binding.tvLossNumber.apply {
            setParentVisibility(insureType == "2")
            text = "${ledgerHistoryItem.lossNumber} 只"
        }
        binding.tvLossLabel.apply {
            setParentVisibility(insureType == "1")
            text = ledgerHistoryItem.lossLabel
        }

        binding.tvLossWeight.apply {
            setParentVisibility(insureType == "1")
            text = "${ledgerHistoryItem.lossWeight} 斤"
        }

        binding.tvLossArea.apply {
            setParentVisibility(insureType == "1")
            text = ledgerHistoryItem.lossArea
        }

        // Amount, head count and weight are shown as the raw value followed by a unit, e.g. an
        // amount of 120 becomes "120 元".
        binding.tvAmount.text = "${ledgerHistoryItem.amount} 元"

        // A remark that orDefaultEmpty turns into an empty string is replaced by the fixed text
        // 无备注; any other remark is shown unchanged.
        binding.tvRemark.text =
            if (ledgerHistoryItem.remark.orDefaultEmpty().isEmpty()) "无备注" else ledgerHistoryItem.remark

        // 配置RecyclerView
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@LedgerHistoryDetailActivity, 3)
            adapter = cameraAdapter
        }

        // 设置按钮可见性并配置点击事件

        binding.btnUploadImage.run {
            // Uploads can only be started when the caller passes fromHistory = false.
            visibility = if (fromHistory) View.GONE else View.VISIBLE
            setThrottledClickDefault {
                // 筛选已勾选且未上传的图片
                val filesToUpload = cameraAdapter.data.filter {
                    (it.upcliamflag == 0 || it.upcliamflag == 3) && it.check && it.itemType == 0
                }

                // Only images with upcliamflag 0 or 3 that are checked and have itemType 0 count,
                // so a checked image with flag 1 is skipped. If none match, the toast is shown and
                // the click returns without starting an upload; the filtered list serves only as
                // this guard, since the coroutine is given the activity.
                if (filesToUpload.isEmpty()) {
                    ToastHelper.showError("没有勾选未上传的图片")
                    return@setThrottledClickDefault Unit
                }
                liveData(
                    Dispatchers.IO,
                    block = UploadImageCoroutine3(this@LedgerHistoryDetailActivity),
                )
                    .observe(
                        this@LedgerHistoryDetailActivity,
                        LedgerHistoryDetailObserver(this@LedgerHistoryDetailActivity, 1)
                    )

            }
        }
    }

    fun refreshImageData() {
        liveData(
            Dispatchers.IO,
        ) {
            // The record's accountImgList is written into the local image table first and then
            // read back, so the query also returns images stored earlier under the same user code,
            // ledger id and type 1.
            val imageDao = AppDatabase.getDatabase().imageDao()
            val images =
                ledgerHistoryItem.accountImgList.map { it.toImage() }
            images.forEach { imageDao.insertImage(it) }
            // With no stored user code, the empty string becomes the first query key.
            val userCode = SpUtils.getInstance("userSP").getString("user_code") ?: ""
            val list1 = imageDao.findImagesByKeyAndType(
                userCode,
                ledgerHistoryItem.id,
                1,
            ).filter { it.check }
            // Outside history mode Image(-1, true) is put before the checked images, so two
            // checked images yield three entries.
            return@liveData if (fromHistory) {
                emit(list1)
            } else {
                emit(listOf(Image(-1, true)) + list1)
            }
        }.observe(
            this,
            LedgerHistoryDetailObserver(this, 0),
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen reloads the images from the
        // database.
        refreshImageData()
    }

}
