// Stand-in (not the real SDK): what TuyaHomeSdk.getMessageInstance() returns, the message centre.
package com.tuya.smart.standin;

import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.message.MessageBean;
import com.tuya.smart.sdk.bean.message.MessageListBean;
import com.tuya.smart.sdk.bean.message.MessageType;

import java.util.ArrayList;
import java.util.List;

import static com.tuya.smart.standin.TuyaCloud.post;
import static com.tuya.smart.standin.TuyaCloud.signedIn;

public class MessageManager {
    /** The messages of the user's devices (own and shared), newest first. */
    public void getMessageList(ITuyaDataCallback<List<MessageBean>> cb) {
        if (!signedIn(cb::onError)) return;
        List<MessageBean> list = messages(null, null);
        post(() -> cb.onSuccess(list));
    }

    public void getMessageList(int offset, int limit, ITuyaDataCallback<MessageListBean> cb) {
        if (!signedIn(cb::onError)) return;
        MessageListBean page = page(messages(null, null), offset, limit);
        post(() -> cb.onSuccess(page));
    }

    public void getMessageListByMsgSrcId(int offset, int limit, MessageType type, String msgSrcId, boolean flag,
                                         ITuyaDataCallback<MessageListBean> cb) {
        if (!signedIn(cb::onError)) return;
        MessageListBean page = page(messages(type, msgSrcId), offset, limit);
        post(() -> cb.onSuccess(page));
    }

    public void deleteMessages(List<String> ids, IBooleanCallback cb) {
        if (!signedIn(cb::onError)) return;
        TuyaCloud.messages.removeIf(m -> ids.contains(m.getId()) && TuyaCloud.visible(m.getMsgSrcId()));
        post(cb::onSuccess);
    }

    private static List<MessageBean> messages(MessageType type, String devId) {
        List<MessageBean> list = new ArrayList<>();
        for (MessageBean m : TuyaCloud.messages) {
            if (TuyaCloud.visible(m.getMsgSrcId()) && (type == null || type.getType() == m.getMsgType())
                    && (devId == null || devId.equals(m.getMsgSrcId()))) {
                list.add(m);
            }
        }
        return list;
    }

    private static MessageListBean page(List<MessageBean> list, int offset, int limit) {
        MessageListBean page = new MessageListBean();
        page.setDatas(new ArrayList<>(list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size()))));
        return page;
    }
}
