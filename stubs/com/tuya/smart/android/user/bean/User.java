// Stand-in (not the real SDK) for the smart-camera SDK's User, written from the project's call sites.
package com.tuya.smart.android.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {
    private String uid = "";
    private String mobile = "";
    private String email = "";
    private String username = "";
    private String nickName = "";
    private String headPic = "";
    private String sid = "";
    private String phoneCode = "";

    public User() {
    }

    protected User(Parcel in) {
        uid = in.readString();
        mobile = in.readString();
        email = in.readString();
        username = in.readString();
        nickName = in.readString();
        headPic = in.readString();
        sid = in.readString();
        phoneCode = in.readString();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(username);
        dest.writeString(nickName);
        dest.writeString(headPic);
        dest.writeString(sid);
        dest.writeString(phoneCode);
    }

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getHeadPic() { return headPic; }
    public void setHeadPic(String headPic) { this.headPic = headPic; }
    /** The session id, "" when signed out. */
    public String getSid() { return sid; }
    public void setSid(String sid) { this.sid = sid; }
    /** The country code of the account. */
    public String getPhoneCode() { return phoneCode; }
    public void setPhoneCode(String phoneCode) { this.phoneCode = phoneCode; }
}
