/*
 * Shows a message-center list backed by the Tuya SDK. onCreate reads the intent extras, binds a
 * RecyclerView to the shared messageList and calls getMessages, which shows a loading indicator
 * and runs either the all-messages query or the single-source query. Each callback appends
 * MessageItems to messageList, refreshes the adapter and hides the loading indicator. A need-login
 * listener registered with the SDK shows a non-cancelable dialog that leads to the login screen.
 * onDestroy unregisters that listener and clears the adapter's open-item state.
 */
package com.qualevan.cca3.android.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevan.cca3.android.R;
import com.qualevan.cca3.android.base.BaseActivity;
import com.qualevan.cca3.android.databinding.ActivityMessageMainBinding;
import com.qualevan.cca3.android.dialog.CommonRemindDialog;
import com.qualevan.cca3.android.login.LoginActivity;
import com.qualevan.cca3.android.utils.ActivityStack;
import com.qualevan.cca3.android.utils.LoadUtil;
import com.qualevan.cca3.android.utils.ToastUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.message.MessageBean;
import com.tuya.smart.sdk.bean.message.MessageListBean;
import com.tuya.smart.sdk.bean.message.MessageType;

import java.util.ArrayList;
import java.util.List;

public class MessageMainActivity extends BaseActivity<ActivityMessageMainBinding> {
    /**
     * The adapter holds this same list instance, so the callbacks append to it in place; assigning
     * a new list here would leave the adapter showing the old one.
     */
    private List<MessageItem> messageList = new ArrayList<>();
    private String failedTip, loading;
    private MessageMainAdapter adapter;
    private List<String> srcidList = new ArrayList<>();
    /**
     * Boxed, so getMessages unboxes it; onCreate always sets it from the extra, with false as the
     * default, before getMessages runs.
     */
    private Boolean isHome;
    private String msgSrcId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        failedTip = getString(R.string.data_load_fail);
        loading = getString(R.string.loading);
        // Must run before getMessages, because the query callbacks call
        // adapter.notifyDataSetChanged and the adapter is created here.
        initView();
        getMVB().layoutTitle.tvTitle.setText(getString(R.string.message_center1));
        getMVB().layoutTitle.ivBack.setOnClickListener(this);
        Intent intent = getIntent();
        // Null when the extra is absent; getMesListByAll treats null and empty alike as no source
        // filter.
        srcidList = intent.getStringArrayListExtra("srcIdList");//接收传递过来的数组
        isHome = intent.getBooleanExtra("isHome", false);
        msgSrcId = intent.getStringExtra("srcId");
        getMessages();


        // The SDK holds this listener globally and the lambda captures this activity, so onDestroy
        // sets it back to null.
        TuyaHomeSdk.setOnNeedLoginListener(context -> {
            CommonRemindDialog d = new CommonRemindDialog(context);
            d.setTitle(getString(R.string.delete_video_title));
            d.setContent(getString(R.string.session_expire_login_again));
            d.setOptionText(getString(R.string.it_ok));
            d.setPositiveClickListener((dialog, which) -> {
                dialog.dismiss();

                ActivityStack.getInstance().exit();
                startActivity(new Intent(MessageMainActivity.this, LoginActivity.class));
            });
            // With outside touches disabled, the positive button is the intended route out of the
            // dialog.
            d.setCanceledOnTouchOutside(false);
            d.show();
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        TuyaHomeSdk.setOnNeedLoginListener(null);
        // Companion state is shared by every adapter instance, so it is cleared here so that the
        // next screen does not inherit open items.
        MessageMainAdapter.Companion.getMOpenItems().clear();
        super.onDestroy();
    }

    private void initView() {
        RecyclerView messageRV = this.findViewById(R.id.message_main_recycleView);
        messageRV.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageMainAdapter(this, messageList);
        messageRV.setAdapter(adapter);
        messageRV.setItemAnimator(new DefaultItemAnimator());
        messageRV.addItemDecoration(new DividerItemDecoration(MessageMainActivity.this, DividerItemDecoration.VERTICAL));
    }


    /**
     * With no source filter, every returned message is added. Otherwise a message is added once
     * for each matching entry in srcidList.
     */
    private void getMesListByAll() {//所有类型的消息

        //查询所有消息列表
        TuyaHomeSdk.getMessageInstance().getMessageList(new ITuyaDataCallback<List<MessageBean>>() {
            @Override
            public void onSuccess(List<MessageBean> result) {

                if (result != null) {
                    for (int j = 0; j < result.size(); j++) {

                        MessageBean bean = result.get(j);
                        // Example: with srcidList ["a", "b"], a bean whose source id is "b"
                        // matches only the second entry and is added once.
                        if (srcidList == null || srcidList.isEmpty()) {
                            messageList.add(new MessageItem(bean.getId(), bean.getMsgContent(), bean.getMsgContent(), bean.getIcon(), bean.getDateTime(), bean.getTime(), bean.getMsgType(), bean.isHasNotRead(), bean.getMsgSrcId(),bean.getAttachPics(),bean.getAttachVideos()));//得到所有的消息
                        } else {
                            for (int i = 0; i < srcidList.size(); i++) {
                                // Nulls map to different placeholders, "1" for a list entry and
                                // "2" for a bean, so a null on both sides never counts as a match.
                                String msgId = srcidList.get(i) == null ? "1" : srcidList.get(i) + "";
                                String bMsg = bean.getMsgSrcId() == null ? "2" : bean.getMsgSrcId() + "";
                                if (bMsg.equals(msgId)) {
                                    messageList.add(new MessageItem(bean.getId(), bean.getMsgContent(), bean.getMsgContent(), bean.getIcon(), bean.getDateTime(), bean.getTime(), bean.getMsgType(), bean.isHasNotRead(), bean.getMsgSrcId(),bean.getAttachPics(),bean.getAttachVideos()));
                                }
                            }
                        }
                    }
                    // The adapter is refreshed only when the result is non-null, but the loading
                    // indicator is hidden in every outcome, including onError.
                    adapter.notifyDataSetChanged();
                }
                LoadUtil.hideLoading(MessageMainActivity.this);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil.showToast(failedTip + errorMsg);
                LoadUtil.hideLoading(MessageMainActivity.this);
            }
        });
    }

    private void getMesListBySrcId() {//获取某一设备的所有消息

        // Requests report-type messages for msgSrcId starting at offset 0 with a limit of 99999,
        // so all of the source's messages normally arrive in a single page.
        TuyaHomeSdk.getMessageInstance().getMessageListByMsgSrcId(0, 99999, MessageType.MSG_REPORT, msgSrcId, true, new ITuyaDataCallback<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean messageListBean) {
                if (messageListBean != null) {
                    // Only the bean itself is null-checked; getDatas() is assumed to return a
                    // list.
                    for (int j = 0; j < messageListBean.getDatas().size(); j++) {
                        MessageBean bean = messageListBean.getDatas().get(j);
                        messageList.add(new MessageItem(bean.getId(), bean.getMsgContent(), bean.getMsgContent(), bean.getIcon(), bean.getDateTime(), bean.getTime(), bean.getMsgType(), bean.isHasNotRead(), bean.getMsgSrcId(),bean.getAttachPics(),bean.getAttachVideos()));//得到所有的消息
                    }
                    adapter.notifyDataSetChanged();
                }
                LoadUtil.hideLoading(MessageMainActivity.this);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil.showToast(failedTip + errorMsg);
                LoadUtil.hideLoading(MessageMainActivity.this);
            }
        });
    }

    /**
     * The loading indicator is shown before either query, and each query's onSuccess and onError
     * both hide it.
     */
    private void getMessages() {

        LoadUtil.showLoading(MessageMainActivity.this, loading);
        // isHome comes from the intent and defaults to false, so a launch without that extra takes
        // the per-source path using msgSrcId.
        if (isHome) {
            getMesListByAll();
        } else {
            getMesListBySrcId();
        }
    }

    private void sendNoti(List<MessageItem> list) {
        for (int i = 0; i < list.size(); i++) {
            MessageItem item = list.get(i);
            if (item.getMsgSrcId() != null && !item.getMsgSrcId().isEmpty()) {
            }
        }
    }
}
