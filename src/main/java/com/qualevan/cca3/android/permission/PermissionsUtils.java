/*
 * Checks and requests Android runtime permissions for an activity and reports the result to a
 * PermissionsCall. chekPermissions stores the callback and either passes at once or asks the
 * system under request code 0x311. The activity must forward its onRequestPermissionsResult to
 * this class so the stored callback gets an answer. Denied permissions collect in the
 * PermissionFactory, whose list goes to permissionsRefuse unless showSystemSetting is true, in
 * which case a dialog offers the app's settings page instead. One shared instance holds the
 * callback, the factory and the dialog.
 */
package com.qualevan.cca3.android.permission;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.qualevan.cca3.android.R;
import com.qualevan.cca3.android.dialog.CommonRemindDialog;
import com.qualevan.cca3.android.permission.callback.PermissionsCall;
import com.qualevan.cca3.android.permission.factory.PermissionFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请工具类
 */
public class PermissionsUtils {
    private static final String TAG = "PermissionsUtils";
    /**
     * Created on the first getInstance call and shared afterwards.
     */
    private static PermissionsUtils mPerUtils;
    CommonRemindDialog mPermissionDialog;
    /**
     * Replaced by each chekPermissions call, so only the latest caller gets the result.
     */
    private PermissionsCall mPermissionsCall;
    private final int PERMISSIONS_CODE = 0x311;
    private final PermissionFactory mPermissionFactory;

    private PermissionsUtils() {
        mPermissionFactory = new PermissionFactory();
    }

    public static PermissionsUtils getInstance() {
        if (mPerUtils == null)
            mPerUtils = new PermissionsUtils();
        return mPerUtils;
    }

    /**
     * 解析权限名称
     *
     * @param alPermissions 权限集合
     * @return 权限名称
     */
    public String parsePerName(ArrayList<String> alPermissions) {

        // Delegates the naming to PermissionFactory.
        return mPermissionFactory.perName(alPermissions);
    }

    /**
     * 常用类检测权限方法
     *
     * @param activity                上下文
     * @param permissionCollection 权限数组
     * @param permissionsCall         授权回调
     */
    public void chekPermissions(Activity activity, String[] permissionCollection, PermissionsCall permissionsCall) {
        this.mPermissionsCall = permissionsCall;
        // Before Android 6.0, permissions are granted at install time, so the check passes at
        // once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mPermissionsCall.permissionsPass();
        } else {
            //检查权限
            List<String> requestList = new ArrayList<>();
            for (String s : permissionCollection) {
                if (ContextCompat.checkSelfPermission(activity, s) != PackageManager.PERMISSION_GRANTED)
                    requestList.add(s);
            }
            if (requestList.size() > 0) {
                // Requests the whole array, including permissions already granted; requestList
                // only decides whether to ask at all.
                ActivityCompat.requestPermissions(activity, permissionCollection, PERMISSIONS_CODE);
            } else {
                mPermissionsCall.permissionsPass();
            }
        }
    }

    /**
     * 请求权限回调
     *
     * @param activity          上下文
     * @param requestCode 请求码
     * @param permissions 权限数组
     * @param grantResults 授权结果
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Cleared first so denials from an earlier result don't reach this callback; this happens
        // even for other request codes.
        mPermissionFactory.getPerList().clear();
        if (PERMISSIONS_CODE == requestCode) {
            // An empty grantResults (a request the system cancelled) grants nothing, so it is no pass.
            boolean allGranted = grantResults.length > 0;
            // Example: grantResults [GRANTED, DENIED] sets allGranted to false and adds
            // permissions[1] to the factory's list.
            for (int i = 0; i < grantResults.length; i++) {
                //判断是否拒绝权限
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    allGranted = false;
                    mPermissionFactory.add(permissions[i]);
                }
            }
            if (allGranted) {
                mPermissionsCall.permissionsPass();
            } else {
                // With the default of true, permissionsRefuse is not called; the settings dialog
                // is shown instead.
                if (showSystemSetting) {
                    showSystemPermissionsSettingDialog(activity);
                } else {
                    mPermissionsCall.permissionsRefuse(mPermissionFactory.getPerList());
                }
            }
        }
    }

    /**
     * 是否显示引导去设置页面获取权限(默认：true，若想自己处理通过回调处理)
     */
    public static boolean showSystemSetting = true;

    private void showSystemPermissionsSettingDialog(Activity activity) {
        final String packageName = activity.getPackageName();
        // Built once for each activity. The click listener keeps the activity and package name from
        // the call that built it.
        if (mPermissionDialog == null || ((ContextWrapper) mPermissionDialog.getContext()).getBaseContext() != activity) {
            mPermissionDialog = new CommonRemindDialog(activity);
            mPermissionDialog.setTitle(activity.getString(R.string.write_permission_request));
            mPermissionDialog.setContent(activity.getString(R.string.go_to_set_pag_open_permission));
            mPermissionDialog.setOptionText(activity.getString(R.string.it_ok));
            // The positive button opens the system app-details page for this package, where the
            // user can grant permissions, then dismisses the dialog.
            mPermissionDialog.setPositiveClickListener((dialog, option) -> {
                Uri packageURI = Uri.parse("package:" + packageName);
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                activity.startActivity(intent);
                mPermissionDialog.dismiss();
            });
        }
        // Showing a dialog on a finishing activity can fail with a window error, so it is skipped.
        if (!activity.isFinishing()) {
            mPermissionDialog.show();
        }
    }

    /**
     * 关闭对话框
     */
    private void cancelPermissionDialog() {
        // Clearing the field means the next settings dialog is built anew.
        if (mPermissionDialog != null) {
            mPermissionDialog.cancel();
            mPermissionDialog = null;
        }
    }
}
