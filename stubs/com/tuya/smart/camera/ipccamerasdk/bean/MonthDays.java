// Stand-in (not the real SDK) for the smart-camera SDK's MonthDays, written from the project's call sites.
package com.tuya.smart.camera.ipccamerasdk.bean;

import java.util.List;

/** The days of a month that have records, as two-digit day strings; read from the JSON key "DataDays". */
public class MonthDays {
    private List<String> dataDays;

    public List<String> getDataDays() {
        return dataDays;
    }

    public void setDataDays(List<String> dataDays) {
        this.dataDays = dataDays;
    }
}
