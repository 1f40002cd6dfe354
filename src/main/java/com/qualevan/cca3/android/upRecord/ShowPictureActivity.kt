/*
 * Shows one picture whose file path comes in the "SHOW_PICTURE_PATH" extra, loaded with Glide. The
 * back icon closes the screen and the share icon passes the file to IntentUtil.shareImage.
 */
package com.qualevan.cca3.android.upRecord

import android.os.Bundle
import com.bumptech.glide.Glide
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.databinding.ActivityShowPictureBinding
import com.qualevan.cca3.android.utils.IntentUtil
import com.qualevan.cca3.android.utils.ToastUtil
import java.io.File

class ShowPictureActivity : BaseActivity<ActivityShowPictureBinding>() {
    private var showPicPath: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
        mVB.layoutTitle.ivShare.setOnClickListener {
            // Copying the property to a local lets the null check smart-cast it for the File
            // constructor.
            val path = showPicPath
            if (path == null){
                ToastUtil.showToast("picture path is null")
            }else{
                IntentUtil.shareImage(this, File(path), "Picture share")
            }
        }
        // The listeners above only run on a click, after this line has set the path.
        showPicPath = intent.getStringExtra("SHOW_PICTURE_PATH")
        Glide.with(this).load(showPicPath).into(mVB.ivShowPic)
    }
}
