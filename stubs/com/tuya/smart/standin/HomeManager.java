// Stand-in (not the real SDK): what TuyaHomeSdk.getHomeManagerInstance() returns, the user's homes.
package com.tuya.smart.standin;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;
import java.util.List;

import static com.tuya.smart.standin.TuyaCloud.post;
import static com.tuya.smart.standin.TuyaCloud.signedIn;

public class HomeManager {
    /** The homes the signed-in user owns, oldest first (their deviceList is not filled). */
    public void queryHomeList(ITuyaResultCallback<List<HomeBean>> cb) {
        if (!signedIn(cb::onError)) return;
        List<HomeBean> list = new ArrayList<>();
        for (HomeBean home : TuyaCloud.homes.values()) {
            if (TuyaCloud.ownsHome(home.getHomeId())) list.add(home);
        }
        post(() -> cb.onSuccess(list));
    }

    public void createHome(String name, ITuyaHomeResultCallback cb) {
        if (!signedIn(cb::onError)) return;
        HomeBean home = new HomeBean();
        home.setHomeId(TuyaCloud.nextId());
        home.setName(name);
        TuyaCloud.homes.put(home.getHomeId(), home);
        TuyaCloud.homeOwners.put(home.getHomeId(), TuyaCloud.user.getUid());
        post(() -> cb.onSuccess(home));
    }

    /** Voice-assistant binding: true when homeId (decimal) is a home of the signed-in user. */
    public static void bind(String homeId, ITuyaResultCallback<Boolean> cb) {
        if (!signedIn(cb::onError)) return;
        boolean owned = TuyaCloud.ownsHome(Long.parseLong(homeId));
        post(() -> cb.onSuccess(owned));
    }
}
