// Stand-in (not the real SDK) for the smart-camera SDK's SharedUserInfoBean, written from the project's call sites.
package com.tuya.smart.home.sdk.bean;

public class SharedUserInfoBean {
    /** The id of this share (one per receiving user), taken by removeUserShare. */
    private long memeberId;
    private String userName;
    private String iconUrl;

    public long getMemeberId() { return memeberId; }
    public void setMemeberId(long memeberId) { this.memeberId = memeberId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
}
