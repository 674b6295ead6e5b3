package com.dalverio.survey.ui.components.verify

import app.survey.adapter2.ImageAdapter
import app.api.BaseActivity
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.logic.model.entity.VerifyDetail

class VerifyDetailActivity : BaseActivity() {

    lateinit var verifyDetail: VerifyDetail
    lateinit var verifyStatus: String

    private val imageAdapter by lazy { ImageAdapter() }

    /**
     * landIndex -1 clears every land; any other value removes that one entry. With flag set, sync
     * runs afterwards: true after a full clear, false after a single removal.
     */
    fun deleteLandData(landIndex: Int, flag: Boolean = false) {
        runBackground {
            // -1 removes every land of the verify record
            if (landIndex == -1) {
                AppDatabase.getDatabase().imageDao().deleteByVerifyId(verifyDetail.id)
                imageAdapter.data.clear()
                verifyDetail.prpcmobileLandDetailDtos.clear()
                verifyDetail.prpcmobileLandDtos.clear()
                verifyDetail.testImgs.clear()
                verifyDetail.prpcmobileCoordinateDtos.clear()
                // Adapter notification and sync must run on the main thread.
                runOnUiThread {
                    imageAdapter.notifyDataSetChanged()
                    if (flag) syncVerifyData(true)
                }
            } else {
                // Throws if landIndex is out of range. The removed entry is kept so its fileName
                // and serialNo can find the matching images and coordinates.
                val prpcmobileLandDetailDto = verifyDetail.prpcmobileLandDetailDtos.removeAt(landIndex)
                AppDatabase.getDatabase().imageDao().deleteByFileName(prpcmobileLandDetailDto.fileName)
                // Removed at the same index because the two land lists are kept aligned by
                // position.
                verifyDetail.prpcmobileLandDtos.removeAt(landIndex)
                verifyDetail.testImgs.removeAll {
                    it.serialNo == prpcmobileLandDetailDto.serialNo
                }
                verifyDetail.prpcmobileCoordinateDtos.removeAll { it1 ->
                    it1.serialNo == prpcmobileLandDetailDto.serialNo
                }
                runOnUiThread {
                    imageAdapter.notifyDataSetChanged()
                    if (flag) syncVerifyData(false)
                }
            }
        }
    }
}
