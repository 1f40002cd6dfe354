/*
 * Tools screen contract: the presenter builds the tool items, and the view receives the finished
 * mutable list.
 */
package com.easy.daily.contract

import com.easy.daily.base.BaseContract
import com.qualevan.cca3.android.tool.ToolsItem

interface ToolsContract {

    interface Presenter : BaseContract.BasePresenter {
        fun getAllTools()
    }

    interface View : BaseContract.BaseView {
        fun getAllToolsSuccess(toolsList: MutableList<ToolsItem>)
    }
}
