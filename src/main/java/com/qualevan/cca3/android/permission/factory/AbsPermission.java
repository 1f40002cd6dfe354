/*
 * Declares perName, which turns a list of permission strings into one display name.
 */
package com.qualevan.cca3.android.permission.factory;

import java.util.ArrayList;

public abstract class AbsPermission {


    public abstract String  perName(ArrayList<String> permissionList);

}
