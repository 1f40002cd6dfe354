/*
 * Base activity that turns on ImmersionBar for the window, builds the subclass's view binding by
 * reflection and makes its root the content view. It registers itself with ActivityStack in
 * onCreate and removes itself in onDestroy. Clicks sent to onClick go through FastClick before
 * they reach the overridable onBtnClick.
 */
package com.qualevan.cca3.android.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.qualevan.cca3.android.utils.ActivityStack
import com.qualevan.cca3.android.utils.FastClick
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * 统一设置沉浸式状态栏以及初始化ViewBinding
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), View.OnClickListener {
    /**
     * Set only in onCreate; if inflation threw, this lateinit stays unset and reading mVB throws.
     */
    protected lateinit var _bind: VB
    val mVB: VB
        get() = _bind

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()
        //初始化View
        try {
            // The concrete class must extend BaseActivity directly, with its binding type as the
            // first type argument; that binding's static inflate(LayoutInflater) is then called
            // with a null receiver. A ClassCastException from this cast is not caught.
            val method = ((this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>)
                .getMethod("inflate", LayoutInflater::class.java)
            _bind = method.invoke(null, layoutInflater) as VB
            setContentView(mVB.root)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        //加入管理
        ActivityStack.getInstance().addActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.getInstance().deleteActivity(this)
    }

    /**
     * 防止快速点击，子类复写此方法
     */
    open fun onBtnClick(v: View?) {}
    override fun onClick(v: View?) {
        // A true result drops the click, so onBtnClick is not called.
        if (FastClick.isFastClick()) {
            return
        }
        onBtnClick(v)
    }

    /**
     * 获取系统状态栏的高度
     */
    protected fun getStatusHeight(): Int {
        // Looks up the platform dimen by name, and getDimensionPixelSize converts it to pixels for
        // this device.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    /**
     * 设置控件的高度
     */
    protected fun setViewHieght(view: View, nHeight: Int) {
        val params = view.layoutParams
        // Assigning layoutParams again makes the view request a layout, so the write is skipped
        // when the height already matches.
        if (params.height != nHeight) {
            params.height = nHeight
            view.layoutParams = params
        }
    }
}
