// Stand-in (not the real SDK) for the smart-camera SDK's MessageListBean, written from the project's call sites.
package com.tuya.smart.sdk.bean.message;

import java.util.List;

public class MessageListBean {
    private List<MessageBean> datas;

    public List<MessageBean> getDatas() { return datas; }
    public void setDatas(List<MessageBean> datas) { this.datas = datas; }
}
