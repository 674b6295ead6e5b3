/*
 * Builds the grouped address book list for a LiveData observer. Contacts come from the API, get an
 * uppercase first letter of their name, are sorted by it and cached as JSON under "AddressBook".
 * They are then emitted with a header item (flag true) before each letter group. If that path
 * throws, the cached list is filtered by request.param and grouped the same way, and every emit
 * here is Result.success.
 */
package app.survey.assist

import androidx.lifecycle.LiveDataScope
import com.dalverio.base.utils.PinyinUtils
import com.dalverio.survey.logic.model.bean.AddressBook
import com.google.gson.reflect.TypeToken
import network.json.GsonProvider
import app.api2.ApiService
import retrofit2.await
import util.SpUtils
import java.util.Locale

/**
 * 通讯录查询
 * 接口失败时读取本地缓存，按关键字（手机号或姓名）筛选后返回。
 */
class AddressBookPostJob(
    private val viewModel: CheckOnlineViewModel
) {

    suspend fun LiveDataScope<Result<List<AddressBook>>>.postAddressBook() {
        val returnDate = mutableListOf<AddressBook>()
        try {
            val returnData = ApiService.earApi
                .getAddressBook(viewModel.request)
                .await()
                .data

            returnData.forEach {
                it.firstChar = PinyinUtils.getPinyinFirstLetter(it.userName)
                it.firstChar = it.firstChar.uppercase(Locale.getDefault())
                // flag false marks a real contact, while the headers built below set it true.
                it.flag = false
            }

            // sortedWith is stable, so contacts sharing a letter keep the server's order; the
            // cache keeps this list without headers.
            val sort = returnData.sortedWith(AddressBookSortComparator())
            SpUtils.getDefault().put("AddressBook", GsonProvider.GSON.toJson(sort))

            // mutableMapOf keeps insertion order, so groups follow the sort: letters A, A, B give
            // header A, two contacts, header B, one contact.
            val sortMap = mutableMapOf<String, MutableList<AddressBook>>()
            sort.forEach {
                val list = sortMap[it.firstChar] ?: mutableListOf()
                list.add(it)
                sortMap[it.firstChar] = list
            }

            for ((key, list) in sortMap) {
                val addb = AddressBook().apply {
                    this.firstChar = key.uppercase(Locale.getDefault())
                    this.flag = true
                }
                returnDate.add(addb)
                returnDate.addAll(list)
            }

            emit(Result.success(returnDate))
        } catch (e: Exception) {
            // Reached on any exception from the fetch, the cache write or the grouping above.
            val conetnt = SpUtils.getDefault().getString("AddressBook")
            // 没有数据
            if (conetnt.isEmpty()) {
                emit(Result.success(emptyList()))
                return
            }

            val type = object : TypeToken<List<AddressBook>>() {}.type
            val listData: List<AddressBook> = GsonProvider.GSON.fromJson(conetnt, type)

            val responseList = mutableListOf<AddressBook>()
            // Case-sensitive substring match on mobile or userName; an empty param keeps every
            // cached contact.
            listData.forEach { send ->
                if (viewModel.request.param.isEmpty() ||
                    send.mobile.contains(viewModel.request.param, ignoreCase = false) ||
                    send.userName.contains(viewModel.request.param, ignoreCase = false)
                ) {
                    responseList.add(send)
                }
            }

            val sort = responseList.sortedWith(AddressBookSearchComparator())
            val sortMap = mutableMapOf<String, MutableList<AddressBook>>()
            sort.forEach {
                val list = sortMap[it.firstChar] ?: mutableListOf()
                list.add(it)
                sortMap[it.firstChar] = list
            }

            for ((key, list) in sortMap) {
                val addb = AddressBook().apply {
                    // Cached firstChar values were uppercased before saving, so these headers look
                    // the same as the online ones.
                    this.firstChar = key.uppercase(Locale.getDefault())
                    this.flag = true
                }
                returnDate.add(addb)
                returnDate.addAll(list)
            }

            emit(Result.success(returnDate))
        }
    }


    /** 通讯录排序比较器 */
    class AddressBookSortComparator : Comparator<AddressBook> {
        /**
         * Plain String order on firstChar, so an empty value sorts before any letter.
         */
        override fun compare(a: AddressBook, b: AddressBook): Int = a.firstChar.compareTo(b.firstChar)
    }

    /** 通讯录排序比较器 */
    class AddressBookSearchComparator : Comparator<AddressBook> {
        override fun compare(a: AddressBook, b: AddressBook): Int = a.firstChar.compareTo(b.firstChar)
    }
}
