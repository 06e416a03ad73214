package com.dradelix.mijisou.browser.trackerdetection

class TrackerList {

    /**
     * Where a tracker list comes from.
     */
    enum class Source {
        DISCONNECT, TRACKERSWHITELIST, EASYLIST, EASYPRIVACY
    }
}
