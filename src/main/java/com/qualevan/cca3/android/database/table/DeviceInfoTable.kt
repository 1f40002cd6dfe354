/*
 * ORMLite entity that pairs a device id, indexed for lookups, with a display name, under a
 * generated primary key.
 */
package com.qualevan.cca3.android.database.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "DeviceInfoTable")
class DeviceInfoTable : Cloneable {
    @Transient
    @DatabaseField(generatedId = true)
    private var id: Long? = null
    @DatabaseField(index = true)
    var devId: String? = null
    @DatabaseField
    var devName: String? = null

    /**
     * Builds a row ready to insert; id stays null until ORMLite saves it.
     */
    constructor(devId:String, devName: String){
        this.devId = devId
        this.devName = devName
    }

    /**
     * Needed by ORMLite to build objects from query rows.
     */
    constructor()

    //克隆方法
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
