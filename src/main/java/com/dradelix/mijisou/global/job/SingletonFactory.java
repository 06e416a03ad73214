package com.dradelix.mijisou.global.job;

import dagger.internal.Factory;

/**
 * The factory itself is one shared instance, but each get() or provideInstance() call builds a new
 * AppConfigJobInfoFactory.
 */
public final class SingletonFactory implements Factory {
  private static final SingletonFactory INSTANCE = new SingletonFactory();

  public AppConfigJobInfoFactory provideInstance() {
    return newInstance();
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public static SingletonFactory create() {
    return INSTANCE;
  }

  public static AppConfigJobInfoFactory newInstance() {
    return new AppConfigJobInfoFactory();
  }
}
