/*
 * Screen with a back arrow and one bind button. Tapping bind looks up the family service through
 * MicroServiceManager and reads its current home id, which stays 0 if no service is found. It then
 * passes that id as a string, together with this activity, to alexaBind. The callback only logs
 * whether binding succeeded or failed. Clicks are handled after BaseActivity's own onClick has
 * run.
 */
package com.qualevan.cca3.android.menu.thirdLogin;

import android.os.Bundle;
import android.view.View;

import com.qualevan.cca3.android.R;
import com.qualevan.cca3.android.base.BaseActivity;
import com.qualevan.cca3.android.databinding.ActivityThirdLoginBinding;
import com.qualevan.cca3.android.utils.LogUtil;
import com.qualevan.cca3.android.utils.SpUtil;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.bind.TuyaSocialLoginBindManager;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public class ThirdLoginActivity extends BaseActivity<ActivityThirdLoginBinding> {
    private Long homeId = SpUtil.getInstance().getLong("HOME_ID",0L);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMVB().layoutTitle.tvTitle.setText(getString(R.string.menu_thirdLogin));
        getMVB().layoutTitle.ivBack.setOnClickListener(this);
        getMVB().btAlexaBind.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.iv_back){
            finish();
        }
        // This is a separate if, not an else-if. It runs even after finish() has been called for
        // the back arrow, but one view cannot match both ids.
        if (v.getId() == R.id.bt_alexa_bind) {
            long  currentHomeId = 0;
            // The lookup is by interface name and may return null. In that case the bind still
            // goes ahead, with home id "0".
            AbsBizBundleFamilyService absBizBundleFamilyService = (AbsBizBundleFamilyService) MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
            if (absBizBundleFamilyService != null) {
                currentHomeId = absBizBundleFamilyService.getCurrentHomeId();
            }
            TuyaSocialLoginBindManager.Companion.getInstance().alexaBind(this,String.valueOf(currentHomeId), new ITuyaResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    // Both outcomes are only logged; the user sees nothing on this screen.
                    if (result) {
                        LogUtil.e("绑定alexa成功");
                    } else {
                        LogUtil.e("绑定alexa失败");
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    LogUtil.e("绑定alexa失败"+errorMessage);
                }
            });
        }
    }
}
