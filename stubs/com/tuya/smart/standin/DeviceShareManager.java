// Stand-in (not the real SDK): what TuyaHomeSdk.getDeviceShareInstance() returns, device sharing.
package com.tuya.smart.standin;

import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

import static com.tuya.smart.standin.TuyaCloud.Share;
import static com.tuya.smart.standin.TuyaCloud.post;
import static com.tuya.smart.standin.TuyaCloud.shares;
import static com.tuya.smart.standin.TuyaCloud.signedIn;

public class DeviceShareManager {
    /** The users the signed-in user shares the device with. */
    public void queryDevShareUserList(String devId, ITuyaResultCallback<List<SharedUserInfoBean>> cb) {
        if (!signedIn(cb::onError)) return;
        List<SharedUserInfoBean> list = new ArrayList<>();
        for (Share s : shares) {
            if (s.from.equals(TuyaCloud.user.getUid()) && s.devIds.contains(devId)) list.add(s.bean);
        }
        post(() -> cb.onSuccess(list));
    }

    /** Shares the user's own devices with another account. */
    public void addShareWithHomeId(long homeId, String countryCode, String userAccount, List<String> devIds,
                                   ITuyaResultCallback<SharedUserInfoBean> cb) {
        if (!signedIn(cb::onError)) return;
        User to = TuyaCloud.accounts.get(TuyaCloud.key(countryCode, userAccount));
        String uid = TuyaCloud.user.getUid();
        if (to == null) {
            post(() -> cb.onError(UserManager.NOT_EXISTS, UserManager.NOT_EXISTS_MSG));
            return;
        }
        if (to == TuyaCloud.user) {
            post(() -> cb.onError("SHARE_SELF", "A device cannot be shared with yourself"));
            return;
        }
        for (String devId : devIds) {
            if (!uid.equals(TuyaCloud.ownerOf(devId))) {
                post(() -> cb.onError("DEVICE_NOT_EXISTS", "The device does not exist"));
                return;
            }
        }
        Share share = null;
        for (Share s : shares) {
            if (s.from.equals(uid) && s.to.equals(to.getUid())) share = s;
        }
        if (share == null) {
            share = new Share();
            share.from = uid;
            share.to = to.getUid();
            share.bean.setMemeberId(TuyaCloud.nextId());
            share.bean.setUserName(userAccount);
            share.bean.setIconUrl(to.getHeadPic());
            shares.add(share);
        }
        for (String devId : devIds) {
            if (!share.devIds.contains(devId)) share.devIds.add(devId);
        }
        SharedUserInfoBean bean = share.bean;
        post(() -> cb.onSuccess(bean));
    }

    /** Ends a share the signed-in user made (all its devices). */
    public void removeUserShare(long memberId, IResultCallback cb) {
        if (!signedIn(cb::onError)) return;
        if (!shares.removeIf(s -> s.bean.getMemeberId() == memberId && s.from.equals(TuyaCloud.user.getUid()))) {
            post(() -> cb.onError("SHARE_NOT_EXISTS", "The share does not exist"));
            return;
        }
        post(cb::onSuccess);
    }

    /** Gives back a device shared to the signed-in user. */
    public void removeReceivedDevShare(String devId, IResultCallback cb) {
        if (!signedIn(cb::onError)) return;
        for (Share s : shares) {
            if (s.to.equals(TuyaCloud.user.getUid())) s.devIds.remove(devId);
        }
        shares.removeIf(s -> s.devIds.isEmpty());
        post(cb::onSuccess);
    }
}
