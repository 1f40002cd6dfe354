/*
 * Base fragment that turns on ImmersionBar, inflates the subclass's view binding by reflection in
 * onCreateView and returns its root. It drops the binding in onDestroyView, so mVB works only
 * between those two callbacks and throws outside them. Clicks sent to onClick are filtered by
 * FastClick before they reach onBtnClick.
 */
package com.qualevan.cca3.android.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.qualevan.cca3.android.utils.FastClick
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VB : ViewBinding> : Fragment(),View.OnClickListener {
    protected var _bind: VB? = null  //申明变量VB,这里要从根布局继承ViewBinding 但是是fragment所以声明成可空
    val mVB: VB
        get() = _bind!!
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View ? {
        ImmersionBar.with(this).init()
        //初始化View
        try {
            // The concrete fragment must extend BaseFragment directly, with its binding type as
            // the first type argument. The one-argument inflate has no parent, so the fragment
            // manager attaches the returned root.
            val method = ((this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>)
                .getMethod("inflate", LayoutInflater::class.java)
            _bind = method.invoke(null, layoutInflater) as VB
            // A clickable root uses up touches, so taps inside this fragment's area do not reach
            // views beneath it.
            mVB.root.isClickable = true
            return mVB.root //返回转化后的对象
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }

        // Reached only when one of the caught reflection exceptions was thrown; the fragment then
        // has no view.
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A fragment can outlive its view, for example on the back stack, so the binding is
        // cleared to release the old hierarchy.
        _bind = null
    }

    /**
     * 防止快速点击，子类复写此方法
     */
    open fun onBtnClick(v: View?) {}
    override fun onClick(v: View?) {
        if (FastClick.isFastClick()) {
            return
        }
        onBtnClick(v)
    }
    /**
     * 获取系统状态栏的高度
     */
    protected fun getStatusHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    /**
     * 设置控件的高度
     */
    protected fun setViewHieght(view: View, nHeight: Int) {
        val params = view.layoutParams
        if (params.height != nHeight) {
            params.height = nHeight
            view.layoutParams = params
        }
    }
}
