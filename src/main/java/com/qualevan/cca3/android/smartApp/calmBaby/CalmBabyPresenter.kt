/*
 * Presenter for the calming music screen; it hands the view to the base presenter.
 */
package com.qualevan.cca3.android.smartApp.calmBaby

import com.easy.daily.base.BaseMvpPresenter

class CalmBabyPresenter (view:CalmBabyContract.View) : BaseMvpPresenter<CalmBabyContract.View>(view),
    CalmBabyContract.Presenter{
    override fun getAllDatas() {

    }
}
