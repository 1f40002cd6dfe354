/*
 * Base fragment for the MVP screens: it builds its presenter in onCreate through the subclass's
 * createPresenter and acts as that presenter's view, lending the fragment's own Context.
 * Presenters reach the Context only through getViewContext, so they must not call it before this
 * fragment is attached.
 */
package com.easy.daily.base

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.qualevan.cca3.android.base.BaseFragment

abstract class BaseMvpFragment<VB : ViewBinding, V : BaseContract.BaseView, T : BaseMvpPresenter<V>> : BaseFragment<VB>(), BaseContract.BaseView {
    abstract fun createPresenter(): T

    /**
     * Stays null until onCreate runs, so subclasses must not use it earlier.
     */
    protected var mP: T? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mP = createPresenter()
    }

    override fun getViewContext(): Context {
        // requireContext throws IllegalStateException when the fragment is not attached.
        return requireContext()
    }

}
