/*
 * Builds bank province, city and branch picker data from the local bank database for any
 * ViewModel. Every loader goes through loadBankList, which runs one DAO call inside withContext on
 * the IO dispatcher and calls done only after that returns. loadProvinceOffices chains two such
 * loads: the cities of the province, then the banks of its first city. Results are shaped into
 * ProvinceBean, CityListBean or ProvincialOfficesBean entries, or into a JSON string for
 * loadCityOffices.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dao.BankDao
import kotlinx.coroutines.Dispatchers
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.dalverio.base.database.BankDatabase
import com.dalverio.base.entity.Bank
import com.dalverio.base.entity.BankCity
import com.dalverio.base.entity.BankProvince
import com.dalverio.base.view.ProvinceBean
import com.dalverio.base.view.ProvinceInfoBean
import com.dalverio.base.view.ProvincialOfficesBean
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The bank lookups behind BankProvinceViewModel's picker members. Each runs on the bank DAO off the
 * main thread (cache first, as the coroutines of this package do) and hands its result to [done] on
 * the main thread; a failure is logged and gives an empty list.
 */
private fun <T> ViewModel.loadBankList(load: suspend BankDao.() -> Result<List<T>>, done: (List<T>) -> Unit) {
    // The load runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and done
    // is then not called.
    viewModelScope.launch {
        val list = withContext(Dispatchers.IO) {
            try {
                // getOrThrow turns a failed Result into an exception caught just below, so a
                // failed Result and a thrown exception end the same way, as an empty list.
                BankDatabase.getInstance().bankDao().load().getOrThrow()
            } catch (e: Exception) {
                LogUtils.e(e)
                emptyList()
            }
        }
        done(list)
    }
}

/** The bank provinces as picker entries; the remark is the province name the later lookups take. */
internal fun ViewModel.loadProvinceBeans(done: (List<ProvinceBean>) -> Unit) =
    loadBankList<BankProvince>({ getProvince() }) { list -> done(list.map { ProvinceBean(it.province, it.province) }) }

/** The cities of a province as picker entries; the remark is the city name. */
internal fun ViewModel.loadCityBeans(provinceName: String, done: (List<ProvinceInfoBean.CityListBean>) -> Unit) =
    loadBankList<BankCity>({ getCity(provinceName) }) { list ->
        done(list.map { ProvinceInfoBean.CityListBean(it.city, it.province_name, it.city) })
    }

/**
 * Each bank becomes an entry built from its branch name and its bank code, with the code passed
 * twice and no child list.
 */
private fun bankEntries(banks: List<Bank>) =
    banks.map { ProvincialOfficesBean.SubExamineListBean(it.bank_branch, it.bankcode, it.bankcode, null) }

/** The province as one block: its cities below it, and the banks of the first city below that city. */
internal fun ViewModel.loadProvinceOffices(provinceName: String, done: (ProvincialOfficesBean) -> Unit) =
    loadBankList<BankCity>({ getCity(provinceName) }) { cities ->
        val first = cities.firstOrNull()
        // With no cities, the province block still appears, holding an empty child list rather
        // than null. For example, a province with no cached cities gives one block with zero
        // children.
        if (first == null) {
            done(ProvincialOfficesBean(listOf(ProvincialOfficesBean.SubExamineListBean(provinceName, null, provinceName, emptyList()))))
            return@loadBankList
        }
        // Only the first city's banks are fetched. The second load starts inside the first one's
        // callback, so the two run one after the other.
        loadBankList<Bank>({ getBankByCity(first.city) }) { banks ->
            val cityEntries = cities.mapIndexed { i, c ->
                ProvincialOfficesBean.SubExamineListBean(c.city, null, c.city, if (i == 0) bankEntries(banks) else null)
            }
            done(ProvincialOfficesBean(listOf(ProvincialOfficesBean.SubExamineListBean(provinceName, null, provinceName, cityEntries))))
        }
    }

/** The city with its banks, as a JSON array of one province block holding that one city. */
internal fun ViewModel.loadCityOffices(provinceName: String, cityName: String, done: (String) -> Unit) =
    loadBankList<Bank>({ getBankByCity(cityName) }) { banks ->
        val city = ProvincialOfficesBean.SubExamineListBean(cityName, null, cityName, bankEntries(banks))
        // fastjson serializes a one-element list: the province, holding exactly one city, holding
        // that city's banks.
        done(JSON.toJSONString(listOf(ProvincialOfficesBean.SubExamineListBean(provinceName, null, provinceName, listOf(city)))))
    }
