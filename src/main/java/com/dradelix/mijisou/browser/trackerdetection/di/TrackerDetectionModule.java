/*
 * Tells Dagger how to build TrackerDetector from the parser and privacy settings in the graph.
 * @Singleton makes the component keep one instance, so the lists TrackerDataLoader adds are the
 * same ones the callers of evaluate read.
 */
package com.dradelix.mijisou.browser.trackerdetection.di;

import com.dradelix.mijisou.browser.privacy.settings.PrivacySettings;
import com.dradelix.mijisou.browser.trackerdetection.TrackerDetector;
import com.dradelix.mijisou.browser.trackerdetection.parser.TrackerParser;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class TrackerDetectionModule {

    @Provides
    @Singleton
    public TrackerDetector provideTrackerDetector(TrackerParser parser, PrivacySettings privacySettings) {
        return new TrackerDetector(parser, privacySettings);
    }
}
