/*
 * Receives a NetRequest's results; subclasses must implement the one-argument handlers, while the
 * parse hook and two-argument variants default to doing nothing.
 */
package com.qualevan.cca3.android.net;

/**
 * UI线程处理后台请求回调
 */

public abstract class UICallBack {
    public abstract void onSuccess(Object objData);

    public abstract void onError(String errInfo);

    /**
     * 该请求为非UI线程插入操作-----
     */
    public void syncParseNetworkResponse(Object objData) {
    }

    public void onError(String errInfo, Object objData) {
    }

    public void onSuccess(Object objData, Object tag) {
    }
}
