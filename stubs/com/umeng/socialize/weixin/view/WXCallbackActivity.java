// Stand-in for Umeng share (com.umeng.socialize), not the real library: the screen WeChat returns
// to. Results reach UMShareAPI through onActivityResult, so it only closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
