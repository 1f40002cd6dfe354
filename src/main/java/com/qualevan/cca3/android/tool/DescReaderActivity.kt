/*
 * Opens a PDF stored in the app's assets. The file name comes from the "PDF_FILE_NAME" intent
 * extra and the title from the "title" extra. The document opens on the first page, scrolls
 * vertically, has gaps between pages and renders annotations.
 */
package com.qualevan.cca3.android.tool

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.databinding.ActivityDescReaderBinding

class DescReaderActivity : BaseActivity<ActivityDescReaderBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.layoutTitle.tvTitle.text = intent.getStringExtra("title")
        mVB.layoutTitle.tvTitle.setTextColor(ContextCompat.getColor(this,R.color.black))
        mVB.layoutTitle.ivBack.setOnClickListener { finish() }
        mVB.pdfView.fromAsset(intent.getStringExtra("PDF_FILE_NAME"))
            .defaultPage(0)
            .enableAnnotationRendering(true)
            .swipeHorizontal(false)
            .spacing(10)
            .load()
    }

}
