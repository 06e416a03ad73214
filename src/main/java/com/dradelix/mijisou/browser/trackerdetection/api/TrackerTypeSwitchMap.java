package com.dradelix.mijisou.browser.trackerdetection.api;

import com.dradelix.mijisou.browser.trackerdetection.TrackerList;

// Maps each list source's ordinal to its case number for switches over TrackerList.Source.
public final class TrackerTypeSwitchMap {
  public static final int[] SOURCE_CASES = new int[TrackerList.Source.values().length];

  static {
    SOURCE_CASES[TrackerList.Source.DISCONNECT.ordinal()] = 1;
    SOURCE_CASES[TrackerList.Source.TRACKERSWHITELIST.ordinal()] = 2;
    SOURCE_CASES[TrackerList.Source.EASYLIST.ordinal()] = 3;
    SOURCE_CASES[TrackerList.Source.EASYPRIVACY.ordinal()] = 4;
  }
}
