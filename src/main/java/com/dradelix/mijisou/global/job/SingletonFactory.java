package com.dradelix.mijisou.global.job;

import dagger.internal.Factory;

/**
 * The factory itself is one shared instance, but each get() or createProduct() call builds a new
 * AppConfigJobInfoFactory.
 */
public final class SingletonFactory implements Factory {
  private static final SingletonFactory INSTANCE = new SingletonFactory();

  public AppConfigJobInfoFactory createProduct() {
    return proxySingleton();
  }

  @Override
  public Object get() {
    return createProduct();
  }

  public static SingletonFactory create() {
    return INSTANCE;
  }

  public static AppConfigJobInfoFactory proxySingleton() {
    return new AppConfigJobInfoFactory();
  }
}
