// Stand-in (not the real SDK) for the smart-camera SDK's TuyaHomeSdk, written from the project's call sites.
// The managers it hands out live in com.tuya.smart.standin and share the state of TuyaCloud there.
package com.tuya.smart.home.sdk;

import android.app.Application;

import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.standin.Activator;
import com.tuya.smart.standin.DataManager;
import com.tuya.smart.standin.Device;
import com.tuya.smart.standin.DeviceShareManager;
import com.tuya.smart.standin.FeedbackHolder;
import com.tuya.smart.standin.Home;
import com.tuya.smart.standin.HomeManager;
import com.tuya.smart.standin.INeedLoginListener;
import com.tuya.smart.standin.MemberManager;
import com.tuya.smart.standin.MessageManager;
import com.tuya.smart.standin.Ota;
import com.tuya.smart.standin.PushManager;
import com.tuya.smart.standin.RequestManager;
import com.tuya.smart.standin.TuyaCloud;
import com.tuya.smart.standin.UserManager;

public class TuyaHomeSdk {
    private static final UserManager user = new UserManager();
    private static final DataManager data = new DataManager();
    private static final HomeManager homes = new HomeManager();
    private static final DeviceShareManager shares = new DeviceShareManager();
    private static final MemberManager members = new MemberManager();
    private static final MessageManager messages = new MessageManager();
    private static final RequestManager requests = new RequestManager();
    private static final FeedbackHolder feedback = new FeedbackHolder();
    private static final Activator activator = new Activator();
    private static final PushManager push = new PushManager();

    public static void init(Application application) {
        TuyaCloud.init(application);
    }

    /**
     * This stub ignores the flag and does nothing, whereas the real SDK's setDebugMode turns its
     * debug logging on or off.
     */
    public static void setDebugMode(boolean debug) {
    }

    /** Called with the resumed activity when a call needs a session and no one is signed in. */
    public static void setOnNeedLoginListener(INeedLoginListener listener) {
        TuyaCloud.setOnNeedLoginListener(listener);
    }

    public static UserManager getUserInstance() {
        return user;
    }

    public static DataManager getDataInstance() {
        return data;
    }

    /** The user's homes: queryHomeList, createHome. */
    public static HomeManager getHomeManagerInstance() {
        return homes;
    }

    public static Home newHomeInstance(long homeId) {
        return new Home(homeId);
    }

    public static ITuyaDevice newDeviceInstance(String devId) {
        return new Device(devId);
    }

    public static ITuyaOta newOTAInstance(String devId) {
        return new Ota(devId);
    }

    public static DeviceShareManager getDeviceShareInstance() {
        return shares;
    }

    public static MemberManager getMemberInstance() {
        return members;
    }

    public static MessageManager getMessageInstance() {
        return messages;
    }

    public static RequestManager getRequestInstance() {
        return requests;
    }

    public static FeedbackHolder getTuyaFeekback() {
        return feedback;
    }

    public static Activator getActivatorInstance() {
        return activator;
    }

    public static PushManager getPushInstance() {
        return push;
    }
}
