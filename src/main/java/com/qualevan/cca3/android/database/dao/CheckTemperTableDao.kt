/*
 * Runs ORMLite queries on CheckTemperTable through the dao inherited from BaseDao, which is built
 * on the DBHelper instance. The three lookups catch SQLException, print it and return null instead
 * of throwing. Callers therefore get null both when no row matches and when the query failed.
 */
package com.qualevan.cca3.android.database.dao

import com.qualevan.cca3.android.database.table.CheckTemperTable
import com.j256.ormlite.stmt.QueryBuilder
import com.ixteren.jing.db.DBHelper
import java.sql.SQLException

class CheckTemperTableDao : BaseDao<CheckTemperTable, Long>(
    DBHelper.instance, CheckTemperTable::class.java
) {
    fun findByCheckTime(checkTime: String): CheckTemperTable? {
        try {
            val qb: QueryBuilder<CheckTemperTable, Long> = dao.queryBuilder()
            // queryForFirst returns the first matching row, or null when none matches; any further
            // rows with the same timeStr are ignored.
            return qb.where().eq("timeStr", checkTime).queryForFirst()
        } catch (e: SQLException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Prefix match: a monthStr of "ab" becomes the LIKE pattern "ab%", and a % or _ in monthStr
     * also acts as a wildcard. Rows are limited to deviceId and sorted by ascending timeStr. No
     * match gives an empty list; null comes only from an SQLException.
     */
    fun findDataByMonth(deviceId: String, monthStr: String): List<CheckTemperTable>? {
        var subList: List<CheckTemperTable>? = null
        try {
            val qb: QueryBuilder<CheckTemperTable, Long> = dao.queryBuilder()
            subList = qb.orderBy("timeStr", true).where()
                .like("timeStr", monthStr + "%").and().eq("devId", deviceId).query()
        } catch (e: SQLException) {
            e.printStackTrace()
        }
        return subList
    }

    fun findByDevidAndTime(devId: String?, timeStamp: Long?): CheckTemperTable? {
        try {
            val qb: QueryBuilder<CheckTemperTable, Long> = dao.queryBuilder()
            return qb.where().eq("devId", devId).and().eq("timeStamp", timeStamp)
                .queryForFirst()
        } catch (e: SQLException) {
            e.printStackTrace()
        }
        return null
    }

    fun deleteByDeviceId(devIds: Collection<Long>): CheckTemperTable? {
        return null
    }
}
