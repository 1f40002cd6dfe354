/*
 * Collects user feedback through a two-level type picker built from types fetched from the Tuya
 * feedback service, a description field with a live character counter, and a submit button.
 * getTypeList fills typeRespBeanList asynchronously from onCreate. Tapping the type card opens a
 * popup of type groups, choosing a group swaps in a second popup of that group's types, and
 * choosing one there sets selectedType. postFeedBack sends the description, the stored login phone
 * or email and the selected type's hdId and hdType, then clears the form on success. Both popups
 * share mPopupWindow and dim the window while open.
 */
package com.qualevan.cca3.android.menu.feedback

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.adapter.TypeBeanListItemAdapter
import com.qualevan.cca3.android.adapter.TypeListItemAdapter
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.databinding.ActivityFeedBackBinding
import com.qualevan.cca3.android.utils.LoadUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.api.ITuyaFeedbackManager
import com.tuya.smart.sdk.bean.feedback.FeedbackMsgBean
import com.tuya.smart.sdk.bean.feedback.FeedbackTypeBean
import com.tuya.smart.sdk.bean.feedback.FeedbackTypeRespBean
import java.util.ArrayList

class FeedBackActivity : BaseActivity<ActivityFeedBackBinding>() {
    /**
     * Holds whichever popup was shown last; both levels overwrite it, so dismiss calls act on the
     * popup currently open.
     */
    var mPopupWindow: PopupWindow ?= null
    var selectedType: FeedbackTypeBean?= null
    /**
     * Replaced wholesale when the type fetch succeeds; until then it is empty, so a popup opened
     * early lists nothing.
     */
    var typeRespBeanList: MutableList<FeedbackTypeRespBean> = ArrayList<FeedbackTypeRespBean>()
    /**
     * These texts are resolved once in onCreate so the SDK callbacks can reuse them.
     */
    private var feed_back_success: String = ""
    private var feed_back_fail: String = ""
    private var loading: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.typeCard.setOnClickListener(this)
        mVB.layoutTitle.tvTitle.text = getString(R.string.menu_opinion)
        mVB.addPhoto.setOnClickListener(this)
        mVB.feedBackBtn.setOnClickListener(this)
        feed_back_success = getString(R.string.feed_back_success)
        feed_back_fail = getString(R.string.feed_back_fail)
        loading = getString(R.string.loading)
        listenterTextChange()
        getTypeList()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            // Passes the list as it is at tap time, so a fetch that finishes later only shows up
            // on the next tap.
            R.id.type_card -> popupWindow(typeRespBeanList)
            R.id.add_photo -> {
            }
            R.id.feed_back_btn -> {
                postFeedBack()
            }
        }
    }

    /**
     * 显示listview样式的popupwindow
     */
    private fun popupWindow(dataList: List<FeedbackTypeRespBean>) {
        val inflater = layoutInflater
        val view: View = inflater.inflate(R.layout.layout_select_type_item, null)
        val lvPopupList: RecyclerView = view.findViewById(R.id.rv_type_list)
        val pwAdapter = TypeListItemAdapter(this, dataList, object : CommonViewHolder.onItemCommonClickListener {
            override fun onItemClickListener(position: Int) {
                if (dataList[position] is FeedbackTypeRespBean) {
                    // The group popup is dismissed, which restores the window alpha, before the
                    // second popup of that group's types opens and dims it again.
                    mPopupWindow?.dismiss()
                    popupWindow2(dataList[position].list)
                }
            }

            override fun onItemLongClickListener(position: Int) { }
        })
        lvPopupList.layoutManager = LinearLayoutManager(this@FeedBackActivity, RecyclerView.VERTICAL, false)
        lvPopupList.adapter = pwAdapter
        // Deferred with post so llType has been laid out and its width, used as the popup width,
        // is known; the popup then drops down beneath it.
        mVB.llType.post {
           mPopupWindow = PopupWindow(view, mVB.llType.width, ViewGroup.LayoutParams.WRAP_CONTENT)
            mPopupWindow?.isFocusable = true
            mPopupWindow?.showAsDropDown(mVB.llType)
            backgroundAlpha(0.5f)
            // Any dismissal, including a tap outside the focusable popup, undoes the dimming.
            mPopupWindow?.setOnDismissListener { backgroundAlpha(1f) }
        }
    }

    fun popupWindow2(dataList: List<FeedbackTypeBean>) {
        val inflater = layoutInflater
        val view: View = inflater.inflate(R.layout.layout_select_type_item, null)
        val lvPopupList: RecyclerView = view.findViewById(R.id.rv_type_list)
        val pwAdapter = TypeBeanListItemAdapter(this, dataList, object : CommonViewHolder.onItemCommonClickListener {
            override fun onItemClickListener(position: Int) {
                // Only a selection in this second level sets selectedType, which postFeedBack
                // requires.
                selectedType = dataList[position]
                mVB.feedBackSelectnNm.text = dataList[position].title
                mPopupWindow?.dismiss()
            }

            override fun onItemLongClickListener(position: Int) { }
        })
        lvPopupList.layoutManager = LinearLayoutManager(this@FeedBackActivity, RecyclerView.VERTICAL, false)
        lvPopupList.adapter = pwAdapter
        mVB.llType.post {
            mPopupWindow = PopupWindow(view, mVB.llType.width, ViewGroup.LayoutParams.WRAP_CONTENT)
            mPopupWindow?.isFocusable = true
            mPopupWindow?.showAsDropDown(mVB.llType)
            backgroundAlpha(0.5f)
            mPopupWindow?.setOnDismissListener { backgroundAlpha(1f) }
        }
    }


    /**
     * 设置背景的透明度
     *
     * @param bgAlpha
     * 透明度
     */
    private fun backgroundAlpha(bgAlpha: Float) {
        // Alpha applies to the whole activity window, and the changed attributes must be assigned
        // back for the window to update; 0.5f dims it behind a popup and 1f restores it.
        val lp = this.window.attributes
        lp.alpha = bgAlpha
        this.window.attributes = lp
    }

    fun getTypeList() {
        // On failure the error is shown and the type list stays as it was (empty on first load).
        TuyaHomeSdk.getTuyaFeekback().feedbackManager.getFeedbackType(object : ITuyaDataCallback<List<FeedbackTypeRespBean>> {
            override fun onSuccess(feedbackTypeRespBeans: List<FeedbackTypeRespBean>?) {
                // The fetched list replaces the current one rather than being merged into it.
                typeRespBeanList = feedbackTypeRespBeans as MutableList<FeedbackTypeRespBean>
            }

            override fun onError(errorCode: String, errorMsg: String) {
                ToastUtil.showToast(errorMsg)
            }
        })
    }

    fun listenterTextChange() {
        mVB.feedBackDes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Recomputed on every edit from the full text length, e.g. 37 characters gives
                // "37/200".
                mVB.textLength.text = s.length.toString() + "/" + 200
            }

            override fun afterTextChanged(s: Editable) {}
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun postFeedBack() {
        // Checks run in order: a type must be chosen first, then the description must be
        // non-empty; each failure shows its own toast and sends nothing.
        if (selectedType == null) {
            ToastUtil.showToast(getString(R.string.feed_back_selectnNm))
            return
        }
        val feedBackDes: String = mVB.feedBackDes.text.toString()
        // Only an exactly empty string is rejected; text made only of spaces is sent.
        if (feedBackDes == "") {
            ToastUtil.showToast(getString(R.string.feed_back_des))
            return
        }
        // The loading indicator stays up until one of the two callbacks hides it.
        LoadUtil.showLoading(this, loading)
        val feedbackManager: ITuyaFeedbackManager = TuyaHomeSdk.getTuyaFeekback().getFeedbackManager()
        // Read from preferences under the login key and passed on as is, even when null.
        val uerPhone: String? = SpUtil.getInstance().get("LOGIN_PHONE_EMAIL")
        feedbackManager.addFeedback(feedBackDes, uerPhone, selectedType?.hdId, selectedType?.hdType!!, object : ITuyaDataCallback<FeedbackMsgBean> {
            override fun onSuccess(feedbackMsgBean: FeedbackMsgBean?) {
                ToastUtil.showToast(feed_back_success)
                LoadUtil.hideLoading(this@FeedBackActivity)
                // Clearing the selection, description and type label resets the form, so another
                // submission needs a new type and text.
                selectedType = null
                mVB.feedBackDes.text = null
                mVB.feedBackSelectnNm.text = null
            }

            override fun onError(errorCode: String, errorMsg: String) {
                // The service's error message is appended to the failure text, and the form is
                // left filled so the user can retry.
                ToastUtil.showToast(feed_back_fail + errorMsg)
                LoadUtil.hideLoading(this@FeedBackActivity)
            }

        })


    }
}
