/*
 * Gives typed access to the views of the activity_home layout, whose root is a DrawerLayout. The
 * inflate overloads build the tree and pass its root to bind. bind looks up sixteen child ids in a
 * fixed order and fails on the first one it does not find. The drawerLayout field is not looked
 * up: it is the root itself, so it and getRoot() refer to the same object. All fields are final
 * and are set once in the private constructor.
 */
package com.qualevan.cca3.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.qualevan.cca3.android.R;
import com.qualevan.cca3.android.message.MyImageView;

public final class ActivityHomeBinding implements ViewBinding {
    /**
     * Returned by getRoot; it holds the same DrawerLayout instance as the public drawerLayout
     * field.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final LinearLayout btnAdd;

    @NonNull
    public final CardView cvHeader;

    /**
     * Set from the cast root in bind, not from a child lookup, so it is identical to rootView.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ImageView ivAddDevice;

    @NonNull
    public final MyImageView ivHeader;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final RecyclerView rvDeviceList;

    @NonNull
    public final TextView tvAddDevice;

    @NonNull
    public final TextView tvDayInfo;

    @NonNull
    public final TextView tvMyDevices;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View viewRead;

    @NonNull
    public final View viewStatus;

    /**
     * Private so that instances come only from bind, which guarantees every view argument was
     * found before it is stored.
     */
    private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout btnAdd,
            @NonNull CardView cvHeader, @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivAddDevice,
            @NonNull MyImageView ivHeader, @NonNull ImageView ivMenu, @NonNull ImageView ivMessage,
            @NonNull NavigationView navView, @NonNull RecyclerView rvDeviceList, @NonNull TextView tvAddDevice,
            @NonNull TextView tvDayInfo, @NonNull TextView tvMyDevices, @NonNull TextView tvName, @NonNull View view1,
            @NonNull View view2, @NonNull View viewRead, @NonNull View viewStatus) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.cvHeader = cvHeader;
        this.drawerLayout = drawerLayout;
        this.ivAddDevice = ivAddDevice;
        this.ivHeader = ivHeader;
        this.ivMenu = ivMenu;
        this.ivMessage = ivMessage;
        this.navView = navView;
        this.rvDeviceList = rvDeviceList;
        this.tvAddDevice = tvAddDevice;
        this.tvDayInfo = tvDayInfo;
        this.tvMyDevices = tvMyDevices;
        this.tvName = tvName;
        this.view1 = view1;
        this.view2 = view2;
        this.viewRead = viewRead;
        this.viewStatus = viewStatus;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and attachToParent false, leaving the root unattached.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when a parent is supplied, so the root handed to bind is this
        // layout's own DrawerLayout; the parent only informs its layout params, and attaching
        // happens below.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block goes to the throw below with id still set to the id of the
        // failed lookup.
        missingId: {
            // Ids are checked in this order: if btn_add is found but cv_header is not, id is
            // R.id.cv_header at the break, and the drawer cast and every later lookup are skipped.
            id = R.id.btn_add;
            LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.cv_header;
            CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
            if (cvHeader == null) {
                break missingId;
            }

            // There is no lookup here, so id is not changed and the exception can never name the
            // drawer. A root that is not a DrawerLayout throws ClassCastException at this cast,
            // after btn_add and cv_header are found but before the remaining ids are checked.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.iv_add_device;
            ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivAddDevice == null) {
                break missingId;
            }

            id = R.id.iv_header;
            // The result type of findChildViewById is inferred from the assignment, so a view of
            // another class under iv_header would throw ClassCastException here rather than
            // produce a null.
            MyImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.iv_menu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.iv_message;
            ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivMessage == null) {
                break missingId;
            }

            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.rv_device_list;
            RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
            if (rvDeviceList == null) {
                break missingId;
            }

            id = R.id.tv_add_device;
            TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvAddDevice == null) {
                break missingId;
            }

            id = R.id.tv_day_info;
            TextView tvDayInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDayInfo == null) {
                break missingId;
            }

            id = R.id.tv_my_devices;
            TextView tvMyDevices = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDevices == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view1;
            // view1, view2, view_read and view_status are kept as plain View, so callers get only
            // View methods on them without a cast.
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view_read;
            View viewRead = ViewBindings.findChildViewById(rootView, id);
            if (viewRead == null) {
                break missingId;
            }

            id = R.id.view_status;
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            // This cast yields the same object that was already stored in drawerLayout, so the
            // root and that field end up identical.
            return new ActivityHomeBinding((DrawerLayout) rootView, btnAdd, cvHeader, drawerLayout, ivAddDevice,
                    ivHeader, ivMenu, ivMessage, navView, rvDeviceList, tvAddDevice, tvDayInfo, tvMyDevices, tvName,
                    view1, view2, viewRead, viewStatus);
        }
        // Turns the id of the failed lookup into its resource name so the error message identifies
        // which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
