/*
 * Lists Wi-Fi ScanResult entries by writing each network's SSID into tv_wifi_name. The caller's
 * listener handles taps, and the caller can find the chosen ScanResult in the list it passed in.
 */
package com.qualevan.cca3.android.adapter

import android.content.Context
import android.net.wifi.ScanResult

import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.CommonRecycleAdapter
import com.qualevan.cca3.android.base.CommonViewHolder

class WifiListAdapter(
    var context: Context,
    dataList: List<ScanResult>,
    var onclick: CommonViewHolder.onItemCommonClickListener
) :
    CommonRecycleAdapter<ScanResult>(context, dataList, R.layout.layout_wifi_list_item) {


    override fun bindData(holder: CommonViewHolder?, data: ScanResult?, position: Int) {
        holder?.setCommonClickListener(onclick)
        holder?.setText(R.id.tv_wifi_name, data?.SSID)
    }
}
