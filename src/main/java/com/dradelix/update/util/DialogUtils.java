/*
 * Shows and dismisses dialogs only when the activity that owns them is still usable, by walking
 * the dialog's context wrappers to find that activity. Calls on null dialogs, or on dialogs
 * already in the requested state, return without doing anything.
 */
package com.dradelix.update.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * <p>Dialog's tool class</p>
 */
public class DialogUtils {
  public static void show(Dialog dialog) {
    if (dialog == null || dialog.isShowing()) {
      return;
    }

    // If no activity is found, null is passed to ActivityUtils.isValid.
    if (ActivityUtils.isValid(findActivity(dialog))) {
      dialog.show();
    } else {
      UpdateLog.debug("Dialog shown failed:%s",
          "The Dialog bind's Activity was recycled or finished!");
    }
  }

  // Unwraps the dialog's context until the owning activity is found
  private static Activity findActivity(Dialog dialog) {
    Context context = dialog.getContext();
    // The loop ends at the first context that is not a ContextThemeWrapper, and the method then
    // returns null.
    while (context instanceof ContextThemeWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextThemeWrapper) context).getBaseContext();
    }
    return null;
  }

  public static void dismiss(Dialog dialog) {
    if (dialog == null || !dialog.isShowing()) {
      return;
    }

    Activity activity = findActivity(dialog);
    // If no owning activity is found, the dialog is left showing.
    if (activity != null && !activity.isFinishing()) {
      dialog.dismiss();
    }
  }
}
