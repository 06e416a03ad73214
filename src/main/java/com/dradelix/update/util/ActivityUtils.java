package com.dradelix.update.util;

import android.app.Activity;

public final class ActivityUtils {

  /**
   * True while the activity can still show a dialog: it exists and is neither finishing nor
   * destroyed.
   */
  public static boolean isValid(Activity activity) {
    return activity != null && !activity.isFinishing() && !activity.isDestroyed();
  }
}
