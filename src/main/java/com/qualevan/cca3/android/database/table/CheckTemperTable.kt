/*
 * ORMLite entity that stores one integer reading per row, together with its device id, data point
 * id, a time string and a timestamp. Rows are looked up by the indexed devId column, and the
 * primary key is generated by the database.
 */
package com.qualevan.cca3.android.database.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "CheckTemperTable")
class CheckTemperTable : Cloneable {
    @Transient
    @DatabaseField(generatedId = true)
    private var id: Long? = null
    @DatabaseField(index = true)
    var devId: String? = null
    //数据点的id
    @DatabaseField
    var dpId: Int? = null
    @DatabaseField
    var value: Int? = null
    @DatabaseField
    var timeStr: String? =null
    @DatabaseField
    var timeStamp: Long? =null

    /**
     * Fills only the reading and its two time fields, so devId and dpId stay null until they are
     * assigned.
     */
    constructor(value:Int, timeStr: String,timeStamp:Long){
        this.value = value
        this.timeStr = timeStr
        this.timeStamp=timeStamp
    }

    /**
     * ORMLite needs this no-argument constructor to build objects from query results.
     */
    constructor()

    //克隆方法
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
