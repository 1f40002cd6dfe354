/*
 * Finds and deletes DeviceInfoTable rows by the devId column through the dao inherited from
 * BaseDao; both methods print exceptions instead of throwing them.
 */
package com.qualevan.cca3.android.database.dao

import com.qualevan.cca3.android.database.table.DeviceInfoTable
import com.j256.ormlite.stmt.DeleteBuilder
import com.j256.ormlite.stmt.QueryBuilder
import com.ixteren.jing.db.DBHelper
import java.sql.SQLException

class DeviceInfoTableDao : BaseDao<DeviceInfoTable, Long>(
    DBHelper.instance, DeviceInfoTable::class.java
) {
    fun findByDevId(devId: String?): DeviceInfoTable? {
        try {
            val qb: QueryBuilder<DeviceInfoTable, Long> = dao.queryBuilder()
            // Returns the first row with this devId, or null on no match or failure.
            return qb.where()
                .eq("devId", devId)
                .queryForFirst()
        } catch (e: SQLException) {
            e.printStackTrace()
        }
        return null
    }

    fun deleteByDevId(devId: String?) {
        try {
            val deleteBuilder: DeleteBuilder<DeviceInfoTable, Long> = dao.deleteBuilder()
            deleteBuilder.where()
                .eq("devId", devId)
            // Deletes every row with a matching devId and discards the count, so a miss and an
            // error look the same to callers.
            deleteBuilder.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
