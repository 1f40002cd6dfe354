/*
 * A mutable holder whose four fields all start as null, so every reader must null-check them.
 */
package com.qualevan.cca3.android.response

import com.qualevan.cca3.android.database.table.CheckTemperTable

class HistroyDevinfoResponse {
    var dpc: List<Any>? = null
    /**
     * Each element reuses the CheckTemperTable database table type directly.
     */
    var dps: List<CheckTemperTable>? = null
    var total: Int? = null
    var hasNext: Boolean? = null

}
