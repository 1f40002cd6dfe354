/*
 * Builds the tools menu: each entry pairs a label from a string resource with a mipmap icon, and
 * the finished list goes to the view. The stored IS_SHARE flag decides which entries appear. A
 * missing key counts as false, which gives the full menu. Every label is read through the view's
 * Context, so the view must be attached when getAllTools runs.
 */
package com.easy.daily.presenter

import com.easy.daily.base.BaseMvpPresenter
import com.easy.daily.contract.ToolsContract
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.tool.ToolsItem
import com.qualevan.cca3.android.utils.Constant
import com.qualevan.cca3.android.utils.SpUtil

class ToolsPresenter(view: ToolsContract.View) : BaseMvpPresenter<ToolsContract.View>(view), ToolsContract.Presenter {

    override fun getAllTools() {
        val toolList = mutableListOf<ToolsItem>()
        // With isShare false the list has 10 items. With isShare true it has only the 4
        // unconditional ones, in the order menu1, menu2, menu7, menu8.
        val isShare = SpUtil.getInstance().getBoolean(Constant.IS_SHARE, false)
        toolList.add(ToolsItem(getViewContext().getString(R.string.tools_menu1), R.mipmap.tool_monitoring))
        toolList.add(ToolsItem(getViewContext().getString(R.string.tools_menu2), R.mipmap.tool_explain))
        // Inserted between menu2 and menu7 to keep the menu order; the second block goes after
        // menu8.
        if (!isShare) {
            toolList.add(ToolsItem(getViewContext().getString(R.string.tools_menu3), R.mipmap.tool_data))
            toolList.add(ToolsItem(getViewContext().getString(R.string.tools_menu4), R.mipmap.tool_wifi))
            toolList.add(ToolsItem(getViewContext().getString(R.string.tools_menu5), R.mipmap.tool_update))
            toolList.add(ToolsItem(getViewContext().getString(R.string.tools_menu10), R.mipmap.tool_sd))
        }
        toolList.add(ToolsItem(getViewContext().getString(R.string.tools_menu7), R.mipmap.tool_recording))
        toolList.add(ToolsItem(getViewContext().getString(R.string.tools_menu8), R.mipmap.tool_set))
        if (!isShare) {
            toolList.add(ToolsItem(getViewContext().getString(R.string.tools_menu9), R.mipmap.tool_remove))
            toolList.add(ToolsItem(getViewContext().getString(R.string.tools_menu11), R.mipmap.tool_re_set))
        }
        // The list is delivered on the caller's thread before getAllTools returns.
        mView.getAllToolsSuccess(toolList)
    }
}
