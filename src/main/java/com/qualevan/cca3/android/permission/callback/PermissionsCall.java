/*
 * Base for permission-request outcomes: subclasses must implement permissionsPass for the granted
 * case, while permissionsRefuse has a default. That default builds a PermissionTipDialog from the
 * application context and two string resources. When the dialog's click listener fires, a toast
 * asks the user to grant the permissions that PermissionsUtils.parsePerName names for the refused
 * list. Any exception thrown while building or showing the dialog is caught and dropped.
 */
package com.qualevan.cca3.android.permission.callback;

import android.content.DialogInterface;

import com.qualevan.cca3.android.MyApplication;
import com.qualevan.cca3.android.R;
import com.qualevan.cca3.android.dialog.PermissionTipDialog;
import com.qualevan.cca3.android.permission.PermissionsUtils;
import com.qualevan.cca3.android.utils.ToastUtil;

import java.util.ArrayList;

public abstract class PermissionsCall {

    public abstract void permissionsPass();


    /**
     * permissionList is final so the anonymous listener can still read it when the user taps the
     * dialog, after this method has returned.
     */
    public void permissionsRefuse(final ArrayList<String> permissionList) {
        try {
            PermissionTipDialog tipDialog = PermissionTipDialog.getInstance(MyApplication.Companion.getContext(), MyApplication.Companion.getContext().getString(R.string.write_permission_request),  MyApplication.Companion.getContext().getString(R.string.go_to_set_pag_open_permission));
            tipDialog.setClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ToastUtil.showToast("请授予【"+ PermissionsUtils.getInstance().parsePerName(permissionList)+"】权限");
                }
            });
            tipDialog.show();
        }catch (Exception e){
            e.getMessage();
        }
    }

}
