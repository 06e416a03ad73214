/*
 * Declares an empty Dagger module for onboarding that adds no bindings.
 */
package com.dradelix.mijisou.onboarding.di

import dagger.Module

@Module
class OnboardingModule
