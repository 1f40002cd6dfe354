// Stand-in for Android-PickerView (com.bigkoo.pickerview), not the real library: told the picked
// time when the submit button is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
