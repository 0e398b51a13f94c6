/*
 * Keeps one business info record through the injected DAO session: reads return the first stored
 * row or a new empty BusinessInfo, saves insert or replace, and removal deletes every row.
 */
package com.welmevia.data

import com.welmevia.app.Injection
import com.welmevia.data.db.generated.BusinessInfoDao
import com.welmevia.data.model.BusinessInfo

class BusinessInfoStore {

    private val internalDao: BusinessInfoDao

    init {
        internalDao = Injection.provideDatabaseManager().daoSession.businessInfoDao
    }

    fun getBusinessInfo(): BusinessInfo {
        val result = internalDao.queryBuilder().limit(1).unique()
        return result ?: BusinessInfo()
    }

    fun saveBusinessInfo(info: BusinessInfo) {
        internalDao.insertOrReplace(info)
    }

    fun removeBusinessInfo() {
        internalDao.deleteAll()
    }

}
