/*
 * Only the contract of the bank cache; which rows a delete or read covers is set by BankDaoImpl.
 * Provinces are read whole, cities by province and banks by city, while banks can be deleted
 * either by city or by province.
 */
package app.dao

import com.dalverio.base.entity.Bank
import com.dalverio.base.entity.BankCity
import com.dalverio.base.entity.BankProvince

/**
 * Local cache of the bank lists: provinces, their cities and the banks of a city or province.
 * Implemented by BankDaoImpl.
 */
interface BankDao {
    fun insertBanks(banks: List<Bank>)

    fun insertProvinces(provinces: List<BankProvince>)

    fun insertCities(cities: List<BankCity>)

    fun deleteBanksByCity(city: String)

    fun deleteBanksByProvince(province: String)

    fun deleteProvinces()

    fun deleteCitiesByProvince(province: String)

    fun getProvinces(): List<BankProvince>

    fun getCitiesByProvince(province: String): List<BankCity>

    fun getBanksByCity(city: String): List<Bank>
}
