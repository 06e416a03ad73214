/*
 * Hands the object graph a SurrogateDataSource by asking ResourceSurrogateModule on every get().
 * The static provideSurrogateDataSource does the same for a caller that holds only the module, and
 * create binds a new factory to one module. The factory keeps no instance of its own, so any reuse
 * comes from the module or the component.
 */
package com.dradelix.mijisou.browser.surrogates.di;

import com.dradelix.mijisou.browser.surrogates.SurrogateDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SurrogateDataSource from ResourceSurrogateModule; each get() asks the module again.
 */
public final class ResourceSurrogateFactory implements Factory<SurrogateDataSource> {
  private final ResourceSurrogateModule module;

  public ResourceSurrogateFactory(ResourceSurrogateModule module) {
    this.module = module;
  }

  @Override
  public SurrogateDataSource get() {
    return provideSurrogateDataSource(module);
  }

  public static SurrogateDataSource provideSurrogateDataSource(ResourceSurrogateModule module) {
    // A null from the module fails here with this message, so no caller of get() ever receives
    // null.
    return Preconditions.checkNotNull(module.provideSurrogateDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResourceSurrogateFactory create(ResourceSurrogateModule module) {
    return new ResourceSurrogateFactory(module);
  }
}
