/*
 * Binds the tool menu grid rows, giving each one a title and an icon resource. A shared click
 * listener on every holder sends taps to the owning fragment.
 */
package com.qualevan.cca3.android.tool

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.CommonRecycleAdapter
import com.qualevan.cca3.android.base.CommonViewHolder

class ToolsAdapter(fragment: Fragment, dataList: MutableList<ToolsItem>, onclick: CommonViewHolder.onItemCommonClickListener) : CommonRecycleAdapter<ToolsItem>(fragment.requireContext(),dataList,R.layout.tools_item) {
    var fragment = fragment
    var onclick = onclick

    override fun bindData(holder: CommonViewHolder?, data: ToolsItem?, position: Int) {
        // The same listener is attached on every bind, so a recycled holder reports taps for its
        // current position.
        holder?.setCommonClickListener(onclick)
        var icon = holder?.getView<ImageView>(R.id.toolItem_image)
        var title = holder?.getView<TextView>(R.id.toolItem_title)
        title?.text = data?.title
        // The icon is set only when data is present, so a null item leaves the previous image in
        // place.
        data?.let { icon?.setImageResource(it.image) }
    }

}
