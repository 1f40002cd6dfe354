// Stand-in (not the real SDK) for the smart-camera SDK's MemberWrapperBean, written from the project's call sites.
package com.tuya.smart.home.sdk.bean;

public class MemberWrapperBean {
    private long homeId;
    private String account;
    private String nickName;
    private boolean admin;
    private String countryCode;
    private boolean autoAccept;
    private int role;

    public long getHomeId() { return homeId; }
    public String getAccount() { return account; }
    public String getNickName() { return nickName; }
    public boolean isAdmin() { return admin; }
    public String getCountryCode() { return countryCode; }
    public boolean isAutoAccept() { return autoAccept; }
    public int getRole() { return role; }

    public static class Builder {
        private final MemberWrapperBean bean = new MemberWrapperBean();

        public Builder setHomeId(long homeId) { bean.homeId = homeId; return this; }
        public Builder setAccount(String account) { bean.account = account; return this; }
        public Builder setNickName(String nickName) { bean.nickName = nickName; return this; }
        public Builder setAdmin(boolean admin) { bean.admin = admin; return this; }
        public Builder setCountryCode(String countryCode) { bean.countryCode = countryCode; return this; }
        public Builder setAutoAccept(boolean autoAccept) { bean.autoAccept = autoAccept; return this; }
        public Builder setRole(int role) { bean.role = role; return this; }

        public MemberWrapperBean build() {
            return bean;
        }
    }
}
