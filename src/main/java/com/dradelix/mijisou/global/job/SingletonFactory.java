package com.dradelix.mijisou.global.job;

import dagger.a.c_2;

/**
 * The factory itself is one shared instance, but each b() or createProduct() call builds a new
 * AppConfigJobInfoFactory.
 */
public final class SingletonFactory implements c_2 {
  private static final SingletonFactory INSTANCE = new SingletonFactory();

  public AppConfigJobInfoFactory createProduct() {
    return proxySingleton();
  }

  @Override
  public Object b() {
    return createProduct();
  }

  public static SingletonFactory create() {
    return INSTANCE;
  }

  public static AppConfigJobInfoFactory proxySingleton() {
    return new AppConfigJobInfoFactory();
  }
}
