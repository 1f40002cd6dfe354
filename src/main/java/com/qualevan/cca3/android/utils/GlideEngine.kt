/*
 * Supplies the picture selector's image loading through Glide, each method starting a Glide
 * request bound to the context it is given. Plain loads go straight into the view, and folder and
 * grid thumbnails are decoded at a fixed square size and centre-cropped. The preview load decodes
 * a Bitmap so its shape can pick which of two views shows it. The object keeps no fields, so calls
 * share no state.
 */
package com.qualevan.cca3.android.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * Image loading for the picture selector, done by Glide.
 */
object GlideEngine : ImageEngine {

    /**
     * Hands out the single object itself, so every caller gets the same engine.
     */
    fun createGlideEngine(): GlideEngine = this

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Preview: a long image goes to longImageView (zoomable), any other to imageView.
     */
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        // Decoding to a Bitmap gives the pixel width and height that the long-image test below
        // needs.
        Glide.with(context).asBitmap().load(url).into(object : ImageViewTarget<Bitmap>(imageView) {
            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                callback?.onShowLoading()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // Hiding here on failure keeps the loading indicator from staying up when no
                // resource ever arrives.
                callback?.onHideLoading()
            }

            override fun setResource(resource: Bitmap?) {
                // Hidden before the null check, so a null resource also clears the indicator.
                callback?.onHideLoading()
                if (resource == null) {
                    return
                }
                // With no longImageView every picture counts as not long and goes to imageView.
                val isLong = longImageView != null && MediaUtils.isLongImg(resource.width, resource.height)
                // Exactly one of the two views ends up visible, so a view reused from an earlier
                // long or short picture is switched back.
                longImageView?.visibility = if (isLong) View.VISIBLE else View.GONE
                imageView.visibility = if (isLong) View.GONE else View.VISIBLE
                if (isLong) {
                    // The non-null assertion holds because isLong is true only when longImageView
                    // is not null.
                    longImageView!!.setImage(ImageSource.bitmap(resource))
                } else {
                    imageView.setImageBitmap(resource)
                }
            }
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // Folder covers are decoded at 180 by 180 px before cropping, which keeps small thumbnails
        // cheap, and grid cells use 200 by 200.
        Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }
}
