/*
 * Extends the AppCompat image view with one method that hands a URL, possibly null, to Glide,
 * which loads the picture into this view asynchronously.
 */
package com.qualevan.cca3.android.message

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * ImageView that can show a remote picture by URL.
 */
class MyImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setImageURL(url: String?) {
        Glide.with(context).load(url).into(this)
    }
}
