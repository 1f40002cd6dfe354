/*
 * Hosts CalmBabyFragment under a titled screen whose back button finishes the activity. The
 * intent's "DEVICE_ID" is passed to the fragment through its arguments under the same key, and the
 * fragment is added into R.id.calm_fragment.
 */
package com.qualevan.cca3.android.smartApp

import android.os.Bundle
import android.view.View
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.databinding.ActivityCalmBabyBinding
import com.qualevan.cca3.android.smartApp.calmBaby.CalmBabyFragment

class CalmBabyActivity : BaseActivity<ActivityCalmBabyBinding>() {

    private val fm by lazy { supportFragmentManager }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.layoutTitle.tvTitle.text = getString(R.string.anfu_space)
        // Without the extra, no fragment is added and the container stays empty.
        intent.getStringExtra("DEVICE_ID")?.let {
            val fragament = CalmBabyFragment()
            val bundle = Bundle()
            bundle.putString("DEVICE_ID",it)
            fragament.arguments = bundle
            val transaction = fm.beginTransaction()
            transaction.add(R.id.calm_fragment, fragament)
            transaction.commit()
        }
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }
}
