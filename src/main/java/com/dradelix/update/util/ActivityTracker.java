/*
 * Tracks live activities through the application's lifecycle callbacks so other code can find the
 * current top activity and the application context. init must run first: it registers the shared
 * instance and stores the context, and until then getAppContext returns null and no activities are
 * recorded.
 */
package com.dradelix.update.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * <p> Record activity lifecycle</p>
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

  /**
   * Created eagerly, so getInstance never returns null.
   */
  private static ActivityTracker instance = new ActivityTracker();
  private LinkedList<Activity> activities = new LinkedList<>();
  private volatile Context appContext;

  public static ActivityTracker getInstance() {
    return instance;
  }

  @Override public void onActivityCreated(Activity activity, Bundle bundle) {
    // The contains check keeps each activity in the list at most once.
    if (!this.activities.contains(activity)) {
      this.activities.add(activity);
    }
  }

  @Override public void onActivityDestroyed(Activity activity) {
    if (this.activities.contains(activity)) {
      this.activities.remove(activity);
    }
  }

  public Activity getTopActivity() {
    // Returns the most recently created activity that has not been destroyed yet, or null when
    // none are alive.
    return !activities.isEmpty() ? this.activities.getLast() : null;
  }

  public Context getAppContext() {
    return appContext;
  }

  /**
   * Both registration and the stored context use the application context, so passing an activity
   * here does not keep that activity alive.
   */
  public void init(Context context) {
    ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(getInstance());
    this.appContext = context.getApplicationContext();
  }

  @Override public void onActivityStarted(Activity activity) {

  }

  @Override public void onActivityPaused(Activity activity) {

  }

  @Override public void onActivityStopped(Activity activity) {

  }

  @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

  }

  @Override public void onActivityResumed(Activity activity) {

  }
}
