// Stand-in for the Weibo SDK (com.sina.weibo.sdk), not the real library: the result of
// IWBAPI.registerApp.
package com.sina.weibo.sdk.openapi;

public interface SdkListener {

    void onInitSuccess();

    void onInitFailure(Exception e);
}
