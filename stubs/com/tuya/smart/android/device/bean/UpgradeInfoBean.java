// Stand-in (not the real SDK) for the smart-camera SDK's UpgradeInfoBean, written from the project's call sites.
package com.tuya.smart.android.device.bean;

public class UpgradeInfoBean {
    /** 1 = an update is available, 0 = none. */
    private int upgradeStatus;
    /** 2 = forced update, 0 = optional. */
    private int upgradeType;
    private String version;
    /** Module: 0 Wi-Fi, 1 BT, 2 GPRS, 3 Zigbee, 9 MCU. */
    private int type;
    private String typeDesc;

    public int getUpgradeStatus() { return upgradeStatus; }
    public void setUpgradeStatus(int upgradeStatus) { this.upgradeStatus = upgradeStatus; }
    public int getUpgradeType() { return upgradeType; }
    public void setUpgradeType(int upgradeType) { this.upgradeType = upgradeType; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getTypeDesc() { return typeDesc; }
    public void setTypeDesc(String typeDesc) { this.typeDesc = typeDesc; }
}
