/*
 * Marker presenter and view contracts; every view must supply a Context to its presenter.
 */
package com.easy.daily.base

import android.content.Context

interface BaseContract {
    /**
     * 定义Presenter的方法，具体实现又Presenter层实现
     */
    interface BasePresenter

    /**
     * 由具体的view实现并返回数据
     */
    interface BaseView {
        fun getViewContext(): Context
    }
}
