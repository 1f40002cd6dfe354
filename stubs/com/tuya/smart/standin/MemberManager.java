// Stand-in (not the real SDK): what TuyaHomeSdk.getMemberInstance() returns, the members of a home.
package com.tuya.smart.standin;

import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.List;

import static com.tuya.smart.standin.TuyaCloud.post;
import static com.tuya.smart.standin.TuyaCloud.signedIn;

public class MemberManager {
    public void queryMemberList(long homeId, ITuyaGetMemberListCallback cb) {
        if (!signedIn(cb::onError)) return;
        if (!TuyaCloud.ownsHome(homeId)) {
            post(() -> cb.onError("HOME_NOT_EXISTS", "The home does not exist"));
            return;
        }
        List<MemberBean> list = new ArrayList<>(membersOf(homeId));
        post(() -> cb.onSuccess(list));
    }

    /** Adds an existing account to a home of the signed-in user. */
    public void addMember(MemberWrapperBean wrapper, ITuyaDataCallback<MemberBean> cb) {
        if (!signedIn(cb::onError)) return;
        User u = TuyaCloud.accounts.get(TuyaCloud.key(wrapper.getCountryCode(), wrapper.getAccount()));
        if (!TuyaCloud.ownsHome(wrapper.getHomeId())) {
            post(() -> cb.onError("HOME_NOT_EXISTS", "The home does not exist"));
            return;
        }
        if (u == null) {
            post(() -> cb.onError(UserManager.NOT_EXISTS, UserManager.NOT_EXISTS_MSG));
            return;
        }
        List<MemberBean> list = membersOf(wrapper.getHomeId());
        for (MemberBean m : list) {
            if (m.getAccount().equals(wrapper.getAccount())) {
                post(() -> cb.onError(UserManager.IS_EXISTS, "The account is already a member"));
                return;
            }
        }
        MemberBean m = new MemberBean();
        m.setMemberId(TuyaCloud.nextId());
        m.setHomeId(wrapper.getHomeId());
        m.setAccount(wrapper.getAccount());
        m.setNickName(wrapper.getNickName());
        m.setHeadPic(u.getHeadPic());
        m.setAdmin(wrapper.isAdmin());
        m.setRole(wrapper.getRole());
        list.add(m);
        post(() -> cb.onSuccess(m));
    }

    private static List<MemberBean> membersOf(long homeId) {
        List<MemberBean> list = TuyaCloud.members.get(homeId);
        if (list == null) TuyaCloud.members.put(homeId, list = new ArrayList<>());
        return list;
    }
}
