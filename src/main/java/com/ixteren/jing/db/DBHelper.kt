/*
 * Opens an OrmLite-managed SQLite database file, camera.db, in the app's external "database" files
 * directory through one lazily built, synchronized singleton. When the database is first created
 * it makes the tables for CheckTemperTable and DeviceInfoTable, and version 1 has no upgrade
 * steps.
 */
package com.ixteren.jing.db

import android.database.sqlite.SQLiteDatabase
import com.qualevan.cca3.android.MyApplication
import com.qualevan.cca3.android.database.table.CheckTemperTable
import com.qualevan.cca3.android.database.table.DeviceInfoTable
import com.qualevan.cca3.android.utils.LogUtil
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import java.io.File

class DBHelper : OrmLiteSqliteOpenHelper(MyApplication.context, dbPath, null, 1) {
    companion object {

        // 数据库存储地址
        val fileOutDir: File? = MyApplication.context?.getExternalFilesDir("database")
        private val dbName = "camera.db"
        /**
         * If fileOutDir is null, Kotlin's nullable plus turns it into the text "null", so the path
         * becomes "null/camera.db".
         */
        private val dbPath: String = fileOutDir?.path + File.separator + dbName


        /**
         * Singleton mode
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DBHelper() }
    }

    override fun onCreate(database: SQLiteDatabase?, connectionSource: ConnectionSource?) {
        // Each table is created only if absent; an exception is logged and swallowed, and one
        // thrown for the first table also skips the second.
        try {
            TableUtils.createTableIfNotExists(connectionSource, CheckTemperTable::class.java)
            TableUtils.createTableIfNotExists(connectionSource, DeviceInfoTable::class.java)
        }catch (e:Exception){
            LogUtil.e("创建表异常-->${e.message}")
        }
    }

    override fun onUpgrade(
        database: SQLiteDatabase?,
        connectionSource: ConnectionSource?,
        oldVersion: Int,
        newVersion: Int,
    ) {
    }

}
