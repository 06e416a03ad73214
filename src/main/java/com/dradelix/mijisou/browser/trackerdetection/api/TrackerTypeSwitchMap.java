package com.dradelix.mijisou.browser.trackerdetection.api;

import com.dradelix.mijisou.browser.trackerdetection.TrackerList;

// Maps each list source's ordinal to its case number for switches over TrackerList.Source.
public final class TrackerTypeSwitchMap {
  /**
   * Sized from values().length, so a newly added Source stays in range. Its slot reads 0, which
   * matches no case.
   */
  public static final int[] $SwitchMap$com$dradelix$mijisou$browser$trackerdetection$TrackerList$Source = new int[TrackerList.Source.values().length];

  static {
    // Labels start at 1 because 0 means unmapped. Reordering the enum changes the indices, not
    // these labels.
    $SwitchMap$com$dradelix$mijisou$browser$trackerdetection$TrackerList$Source[TrackerList.Source.DISCONNECT.ordinal()] = 1;
    $SwitchMap$com$dradelix$mijisou$browser$trackerdetection$TrackerList$Source[TrackerList.Source.TRACKERSWHITELIST.ordinal()] = 2;
    $SwitchMap$com$dradelix$mijisou$browser$trackerdetection$TrackerList$Source[TrackerList.Source.EASYLIST.ordinal()] = 3;
    $SwitchMap$com$dradelix$mijisou$browser$trackerdetection$TrackerList$Source[TrackerList.Source.EASYPRIVACY.ordinal()] = 4;
  }
}
