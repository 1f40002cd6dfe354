/*
 * MVP contract for the calming music screen: the presenter loads the default list and the view
 * receives it.
 */
package com.qualevan.cca3.android.smartApp.calmBaby

import com.easy.daily.base.BaseContract

interface CalmBabyContract {

    interface Presenter : BaseContract.BasePresenter {
        /**
         * 默认数据
         */
        fun getAllDatas()
    }
    interface View: BaseContract.BaseView{
        fun getAllDatasSuccess(toolsList: MutableList<CalmBabyItem>)

    }

}
