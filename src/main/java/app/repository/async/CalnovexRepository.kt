/*
 * Fetches ear-tag records from the network and caches them through earDao, answering from the
 * cache when anything in the try block throws. A page "1" clears a local table before inserting,
 * so it must be fetched before later pages. Main records and upload numbers are linked by bussNo.
 */
package app.repository.async

import android.util.Log
import app.api2.ApiService
import util.SpUtils
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.logic.model.entity.CalnoVexPerson
import com.dalverio.survey.logic.model.entity.EarUploadNo
import com.dalverio.survey.logic.model.entity.CalnovexMain
import com.dalverio.survey.logic.model.request.EarDetailReq
import com.dalverio.survey.logic.model.request.EarMainReq
import com.dalverio.survey.logic.model.request.EarPersonReq
import retrofit2.await
import network.json.GsonProvider

/**
 * 耳标应用模块的数据仓库，负责处理与耳标相关的数据请求和本地缓存操作。
 * 包含根据条件查询耳标主列表、查询耳标详情以及个人耳标信息等方法。
 * 每个方法都实现了网络请求优先，失败时回退到本地数据库的模式以支持离线功能。
 */
object CalnovexRepository {

    /**
     * Both paths prune main records of this familyID that have no upload numbers and then query by
     * familyID with user wrapped in % wildcards, so the result always comes from the database, not
     * from the raw response.
     */
    suspend fun queryCalnovexMain(mainReq: EarMainReq, user: String): List<CalnovexMain> {

        //1.访问网络获取数据列表
        //2.获取本地数据，对比清除不需要的数据
        //3.将数据存入本地
        //4.根据条件查询数据并返回
        val mainDao = AppDatabase.getDatabase().earDao()
        return try {
            val data = ApiService.calnoVexApi.queryMain(mainReq).await().data.earMainList
            // Only the first page clears stored upload numbers; later pages add to the cache.
            if ("1" == mainReq.pageNo) {
                mainDao.clearUploadNo()
            }
            //清除没有耳标号的主记录
            val originCalnovexMain = mainDao.findMainByTaskNo(mainReq.familyID)
            for (calnovexMain in originCalnovexMain) {
                val uploadNos = mainDao.findUploadNoByTaskNo(calnovexMain.bussNo)
                if (uploadNos.isEmpty()) {
                    mainDao.deleteMainByTaskNo(calnovexMain.bussNo)
                }
            }
            //存入本地
            mainDao.insertMainList(data)
            //条件查询
            mainDao.findMainByTaskAndUser(mainReq.familyID, "%$user%")
        } catch (e: Exception) {
            //清除没有耳标号的主记录
            val originCalnovexMain = mainDao.findMainByTaskNo(mainReq.familyID)
            for (calnovexMain in originCalnovexMain) {
                val uploadNos = mainDao.findUploadNoByTaskNo(calnovexMain.bussNo)
                if (uploadNos.isEmpty()) mainDao.deleteMainByTaskNo(calnovexMain.bussNo)
            }
            mainDao.findMainByTaskAndUser(mainReq.familyID, "%$user%")
        }
    }

    /**
     * Replaces the cached upload numbers of bussNo with the fetched list, each marked upload "1",
     * and returns them re-read from the database; on failure it logs and returns what is cached
     * for bussNo.
     */
    suspend fun queryCalnovexNo(detailReq: EarDetailReq): List<EarUploadNo> {
        val mainDao = AppDatabase.getDatabase().earDao()
        try {
            val data = ApiService.calnoVexDetail(detailReq).data.earDetailList
            Log.d("dev", GsonProvider.GSON.toJson(data))
            data.forEach {
                it.upload = "1"
            }
            // Deleting before inserting keeps old rows for this bussNo from surviving next to the
            // new ones.
            mainDao.deleteUploadNoByTaskNo(detailReq.bussNo)
            mainDao.insertUploadNoList(data)
            return mainDao.findUploadNoByTaskNo(detailReq.bussNo)
        } catch (e: Exception) {
            Log.d("dev", "", e)
            return mainDao.findUploadNoByTaskNo(detailReq.bussNo)
        }


    }

    suspend fun queryCalnovexPerson(
        personReq: EarPersonReq
    ): List<CalnoVexPerson> {
        //1.访问网络
        //2.插入或更新数据
        //3.失败时分页查询本地数据返回
        val mainDao = AppDatabase.getDatabase().earDao()
        // Success returns the network list itself after caching it; the fallback reads five rows
        // per page, so pageNo "3" gives offset 5*(3-1)=10, and pageNo must parse as an integer or
        // toInt throws out of the catch.
        return try {
            val data = ApiService.calnoVexApi.queryPerson(personReq).await().data.eFamilyList
            if ("1" == personReq.pageNo) {
                mainDao.clearMain()
            }
            //存入本地
            mainDao.insertPersonList(data)
            data
        } catch (e: Exception) {
            //条件查询
            val data = mainDao.findPersonsPage(
                "%${personReq.familyName}%",
                "%${personReq.identifyNumber}%",
                5,
                5 * ((personReq.pageNo.toInt()) - 1),
                SpUtils.getSp("userSP").getString("user_code") ?: "",
            )
            data
        }
    }

}
