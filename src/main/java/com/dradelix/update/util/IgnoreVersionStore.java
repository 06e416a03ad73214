package com.dradelix.update.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * <p>Stores the version codes the user chose to ignore.</p>
 */
public class IgnoreVersionStore {

  /**
   * Yields an empty set when nothing is stored.
   */
  public static Set<String> getIgnoreVersions() {
    return getPreferences().getStringSet("ignoreVersions", new HashSet<String>());
  }

  public static void addIgnoreVersion(int version) {
    // Copy: the set returned by SharedPreferences must not be modified in place
    Set<String> ignoreVersions = new HashSet<>(getIgnoreVersions());
    // Versions are stored as decimal strings, so 120 is stored as "120"; a version already present
    // causes no write.
    if (!ignoreVersions.contains(String.valueOf(version))) {
      ignoreVersions.add(String.valueOf(version));
      getPreferences().edit().putStringSet("ignoreVersions", ignoreVersions).apply();
    }
  }

  /**
   * ActivityTracker.init must have run first, or the null app context makes this call throw.
   */
  private static SharedPreferences getPreferences() {
    return ActivityTracker.getInstance()
        .getAppContext()
        .getSharedPreferences("update_preference", Context.MODE_PRIVATE);
  }
}
