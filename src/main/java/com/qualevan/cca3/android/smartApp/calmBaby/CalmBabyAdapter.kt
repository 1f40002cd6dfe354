/*
 * Binds the calming music list rows, showing a 1-based number, the track name and a play checkbox.
 * The fragment reacts to a tapped checkbox through the click listener it passes in, and the
 * adapter does not change the checked state itself. publishDps can send one data point to the
 * device whose id is stored in preferences.
 */
package com.qualevan.cca3.android.smartApp.calmBaby

import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSONObject
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.CommonRecycleAdapter
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.utils.SpUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDevice

class CalmBabyAdapter(fragment: Fragment,dataList: MutableList<CalmBabyItem>,onclick: CommonViewHolder.onItemCommonClickListener) : CommonRecycleAdapter<CalmBabyItem>(fragment.requireContext(),dataList,R.layout.calm_baby_item_layout) {
    var fragment = fragment
    var onclick = onclick

    private var mTuyaDevice: ITuyaDevice? = null

    /**
     * -1 means no row is shown as playing, because positions start at 0.
     */
    var mPlayPosition = -1
    var playPosition: Int
        get() = mPlayPosition
        set(playPosition) {
            mPlayPosition = playPosition
        }

    override fun bindData(holder: CommonViewHolder?, data: CalmBabyItem?, position: Int) {
        var musicIndex = holder?.getView<TextView>(R.id.music_index)
        var musicTitle = holder?.getView<TextView>(R.id.music_title)
        var playButton = holder?.getView<CheckBox>(R.id.cb_play)
        musicIndex?.text = "${position + 1}."
        musicTitle?.text = data?.musicName
        // Only the row at mPlayPosition is checked, so moving the playing track requires setting
        // playPosition and rebinding the rows.
        playButton?.isChecked = mPlayPosition == position
        // Passes the bound position, not the row data, so the listener must look the item up in
        // the same list.
        playButton?.setOnClickListener { onclick.onItemClickListener(position) }
    }


    /**
     * The device instance is created once, on first use, from the stored "DEVICE_ID" string, and
     * is reused afterwards. The payload is a JSON object with one key, dpId mapped to value.
     */
    private fun publishDps(dpId: String, value: Any, callback: IResultCallback) {
        if (mTuyaDevice == null){
            mTuyaDevice = TuyaHomeSdk.newDeviceInstance(SpUtil.getInstance().getString("DEVICE_ID",""))
        }
        var jsObj = JSONObject()
        jsObj[dpId] = value
        var msg = jsObj.toString()
        mTuyaDevice?.publishDps(
            msg,
            callback
        )
    }
}
