// Stand-in (not the real SDK): what TuyaHomeSdk.getUserInstance() returns, the accounts and the session.
package com.tuya.smart.standin;

import android.net.Uri;

import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.IResultCallback;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static com.tuya.smart.standin.TuyaCloud.accounts;
import static com.tuya.smart.standin.TuyaCloud.key;
import static com.tuya.smart.standin.TuyaCloud.passwords;
import static com.tuya.smart.standin.TuyaCloud.post;
import static com.tuya.smart.standin.TuyaCloud.signedIn;

public class UserManager {
    static final String NOT_EXISTS = "USER_NOT_EXISTS";
    static final String NOT_EXISTS_MSG = "The account does not exist";
    static final String IS_EXISTS = "IS_EXISTS";
    static final String IS_EXISTS_MSG = "The account already exists";
    static final String CODE_WRONG = "CODE_WRONG";
    static final String CODE_WRONG_MSG = "Wrong verification code";

    /** The signed-in user, or null. */
    public User getUser() {
        return TuyaCloud.user;
    }

    public boolean isLogin() {
        return TuyaCloud.user != null;
    }

    public void loginWithEmail(String countryCode, String email, String passwd, ILoginCallback cb) {
        loginWithPassword(countryCode, email, passwd, cb);
    }

    public void loginWithPhonePassword(String countryCode, String phone, String passwd, ILoginCallback cb) {
        loginWithPassword(countryCode, phone, passwd, cb);
    }

    private void loginWithPassword(String countryCode, String account, String passwd, ILoginCallback cb) {
        User u = accounts.get(key(countryCode, account));
        if (u == null) {
            post(() -> cb.onError(NOT_EXISTS, NOT_EXISTS_MSG));
        } else if (!passwords.get(u.getUid()).equals(passwd)) {
            post(() -> cb.onError("PASSWORD_WRONG", "Wrong password"));
        } else {
            signIn(u);
            post(() -> cb.onSuccess(u));
        }
    }

    public void loginWithPhone(String countryCode, String phone, String code, ILoginCallback cb) {
        User u = accounts.get(key(countryCode, phone));
        if (u == null) {
            post(() -> cb.onError(NOT_EXISTS, NOT_EXISTS_MSG));
        } else if (!TuyaCloud.takeCode(key(countryCode, phone), 2, code)) {
            post(() -> cb.onError(CODE_WRONG, CODE_WRONG_MSG));
        } else {
            signIn(u);
            post(() -> cb.onSuccess(u));
        }
    }

    private static void signIn(User u) {
        u.setSid(TuyaCloud.newId());
        TuyaCloud.user = u;
    }

    public void registerAccountWithEmail(String countryCode, String email, String passwd, String code, IRegisterCallback cb) {
        register(countryCode, email, passwd, code, cb);
    }

    public void registerAccountWithPhone(String countryCode, String phone, String passwd, String code, IRegisterCallback cb) {
        register(countryCode, phone, passwd, code, cb);
    }

    /** Creates the account (an email's code may come from sendBindVerifyCodeWithEmail) and signs it in. */
    private void register(String countryCode, String account, String passwd, String code, IRegisterCallback cb) {
        String key = key(countryCode, account);
        if (accounts.containsKey(key)) {
            post(() -> cb.onError(IS_EXISTS, IS_EXISTS_MSG));
            return;
        }
        if (!TuyaCloud.takeCode(key, 1, code) && !TuyaCloud.takeCode(key, 0, code)) {
            post(() -> cb.onError(CODE_WRONG, CODE_WRONG_MSG));
            return;
        }
        User u = new User();
        u.setUid("u" + TuyaCloud.newId());
        u.setPhoneCode(countryCode);
        if (account.contains("@")) u.setEmail(account);
        else u.setMobile(account);
        u.setUsername(account);
        u.setNickName(account);
        accounts.put(key, u);
        passwords.put(u.getUid(), passwd);
        signIn(u);
        post(() -> cb.onSuccess(u));
    }

    /** Sends (logs) a code; type 1 = register (account must be new), 2 = login, 3 = reset password. */
    public void sendVerifyCodeWithUserName(String userName, String region, String countryCode, int type, IResultCallback cb) {
        boolean exists = accounts.containsKey(key(countryCode, userName));
        if (type == 1 && exists) {
            post(() -> cb.onError(IS_EXISTS, IS_EXISTS_MSG));
        } else if (type != 1 && !exists) {
            post(() -> cb.onError(NOT_EXISTS, NOT_EXISTS_MSG));
        } else {
            TuyaCloud.sendCode(countryCode, userName, type);
            post(cb::onSuccess);
        }
    }

    /** Sends (logs) a code for an email no account uses yet: to register it or to bind it. */
    public void sendBindVerifyCodeWithEmail(String countryCode, String email, IResultCallback cb) {
        if (accounts.containsKey(key(countryCode, email))) {
            post(() -> cb.onError(IS_EXISTS, IS_EXISTS_MSG));
            return;
        }
        TuyaCloud.sendCode(countryCode, email, 0);
        post(cb::onSuccess);
    }

    public void bindEmail(String countryCode, String email, String code, String sid, IResultCallback cb) {
        if (!signedIn(cb::onError)) return;
        User u = TuyaCloud.user;
        if (!u.getSid().equals(sid)) {
            post(() -> cb.onError("USER_SESSION_INVALID", "Please sign in"));
        } else if (accounts.containsKey(key(countryCode, email))) {
            post(() -> cb.onError(IS_EXISTS, IS_EXISTS_MSG));
        } else if (!TuyaCloud.takeCode(key(countryCode, email), 0, code)) {
            post(() -> cb.onError(CODE_WRONG, CODE_WRONG_MSG));
        } else {
            accounts.remove(u.getEmail());
            u.setEmail(email);
            accounts.put(email, u);
            post(cb::onSuccess);
        }
    }

    public void resetPhonePassword(String countryCode, String phone, String code, String newPasswd, IResetPasswordCallback cb) {
        User u = accounts.get(key(countryCode, phone));
        if (u == null) {
            post(() -> cb.onError(NOT_EXISTS, NOT_EXISTS_MSG));
        } else if (!TuyaCloud.takeCode(key(countryCode, phone), 3, code)) {
            post(() -> cb.onError(CODE_WRONG, CODE_WRONG_MSG));
        } else {
            passwords.put(u.getUid(), newPasswd);
            post(cb::onSuccess);
        }
    }

    public void updateNickName(String nickName, IReNickNameCallback cb) {
        if (!signedIn(cb::onError)) return;
        TuyaCloud.user.setNickName(nickName);
        post(cb::onSuccess);
    }

    /** The cached user is the cloud's own, so there is nothing to fetch. */
    public void updateUserInfo(IResultCallback cb) {
        if (!signedIn(cb::onError)) return;
        post(cb::onSuccess);
    }

    /** Keeps a copy of the picture; headPic becomes its file URL. */
    public void uploadUserAvatar(File file, IBooleanCallback cb) {
        if (!signedIn(cb::onError)) return;
        // The real SDK uploads the picture to the cloud; this stub only copies it into the app's
        // files/cloud folder, so headPic becomes a local file URL that only this phone can read.
        File dir = new File(TuyaCloud.app.getFilesDir(), "cloud");
        dir.mkdirs();
        File copy = new File(dir, "avatar-" + TuyaCloud.user.getUid() + "-" + System.currentTimeMillis() + ".jpg");
        try {
            Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            post(() -> cb.onError("UPLOAD_FAILED", String.valueOf(e.getMessage())));
            return;
        }
        TuyaCloud.user.setHeadPic(Uri.fromFile(copy).toString());
        post(cb::onSuccess);
    }

    public void logout(ILogoutCallback cb) {
        if (TuyaCloud.user != null) TuyaCloud.user.setSid("");
        TuyaCloud.user = null;
        post(cb::onSuccess);
    }

    /** Forgets the signed-in user on this phone. */
    public void removeUser() {
        TuyaCloud.user = null;
    }

    /** Deletes the account with its homes, devices and shares; the session lasts until logout. */
    public void cancelAccount(IResultCallback cb) {
        if (!signedIn(cb::onError)) return;
        User u = TuyaCloud.user;
        accounts.values().removeIf(a -> a == u);
        passwords.remove(u.getUid());
        for (Long homeId : TuyaCloud.homeOwners.keySet().toArray(new Long[0])) {
            if (!u.getUid().equals(TuyaCloud.homeOwners.get(homeId))) continue;
            for (String devId : TuyaCloud.deviceHomes.keySet().toArray(new String[0])) {
                if (homeId.equals(TuyaCloud.deviceHomes.get(devId))) TuyaCloud.removeDevice(devId);
            }
            TuyaCloud.homes.remove(homeId);
            TuyaCloud.homeOwners.remove(homeId);
            TuyaCloud.members.remove(homeId);
        }
        TuyaCloud.shares.removeIf(s -> s.from.equals(u.getUid()) || s.to.equals(u.getUid()));
        post(cb::onSuccess);
    }
}
