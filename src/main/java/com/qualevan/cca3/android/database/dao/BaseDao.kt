package com.qualevan.cca3.android.database.dao

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.Dao
import java.sql.SQLException

/**
 * ORMLite access to one table. Errors are printed and swallowed, as in the subclasses.
 */
open class BaseDao<T, ID>(helper: OrmLiteSqliteOpenHelper, clazz: Class<T>) {
    val dao: Dao<T, ID> = helper.getDao<Dao<T, ID>, T>(clazz)

    fun insert(data: T) {
        try {
            dao.create(data)
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    fun update(data: T) {
        try {
            dao.update(data)
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    /**
     * Every row, or null on SQLException.
     */
    fun findAll(): List<T>? {
        try {
            return dao.queryForAll()
        } catch (e: SQLException) {
            e.printStackTrace()
        }
        return null
    }
}
