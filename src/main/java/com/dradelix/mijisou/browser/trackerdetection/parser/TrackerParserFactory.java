/*
 * Holds no state, so create() always returns the one shared INSTANCE, while each get() or
 * newInstance() call builds a new TrackerParser.
 */
package com.dradelix.mijisou.browser.trackerdetection.parser;

import dagger.internal.Factory;

public final class TrackerParserFactory implements Factory<TrackerParser> {
  private static final TrackerParserFactory INSTANCE = new TrackerParserFactory();

  @Override
  public TrackerParser get() {
    return newInstance();
  }

  public static TrackerParser newInstance() {
    return new TrackerParser();
  }

  public static TrackerParserFactory create() {
    return INSTANCE;
  }
}
