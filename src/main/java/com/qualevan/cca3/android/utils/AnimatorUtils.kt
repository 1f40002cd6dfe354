/*
 * Rotates a view between two angles through ObjectAnimator on its rotation property, lasting 200
 * ms at a constant rate.
 */
package com.qualevan.cca3.android.utils

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

object AnimatorUtils {

    /**
     * view动画--旋转
     */
    fun showViewRotationToggle(view: View, startRotation: Float, endRotation: Float) {
        // Angles are in degrees. For example, 0 then 180 flips the view, and calling again with
        // the values swapped turns it back.
        val animator = ObjectAnimator.ofFloat(view, "rotation", startRotation, endRotation)
        animator.duration = 200
        animator.interpolator = LinearInterpolator() //设置旋转的速率为线性旋转
        animator.start()
    }
}
