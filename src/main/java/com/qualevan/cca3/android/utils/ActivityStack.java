package com.qualevan.cca3.android.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities, oldest first. BaseActivity adds itself in onCreate and removes itself in
 * onDestroy.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void deleteActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * A copy, so callers may finish activities while they walk it.
     */
    public List<Activity> getActivities() {
        return new ArrayList<>(mActivities);
    }

    /**
     * Finishes every activity in the stack and empties it.
     */
    public void exit() {
        for (Activity activity : getActivities()) {
            activity.finish();
        }
        mActivities.clear();
    }
}
