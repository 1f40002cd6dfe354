/*
 * Presenter base that holds its view and borrows the view's Context.
 */
package com.easy.daily.base

import android.content.Context

abstract class BaseMvpPresenter<V : BaseContract.BaseView>(var mView: V){

    fun getViewContext() : Context{
        return mView.getViewContext()
    }

}
