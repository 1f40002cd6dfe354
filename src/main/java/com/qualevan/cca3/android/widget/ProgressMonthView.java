package com.qualevan.cca3.android.widget;

/**
 * State of the temperature calendar's month page. The calendar itself rings today until a day is
 * tapped and again after clearSingleSelect, so this class only keeps the flag.
 */
public class ProgressMonthView {

    /**
     * true while no day has been tapped since the calendar was last reset.
     */
    public static boolean mIsFirst = true;
}
