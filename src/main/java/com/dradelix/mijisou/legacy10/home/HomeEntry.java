/*
 * Model for one home list row: an int type chooses which delegate draws it, and an optional Tab is
 * used by browser rows.
 */
package com.dradelix.mijisou.legacy10.home;

import com.dradelix.mijisou.browser.tabs.session.Tab;

public class HomeEntry {
    private int type; // 0 header; 1 dashboard; 2 browser entry; 3 no-password row

    private Tab tab;

    public HomeEntry(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public HomeEntry setTab(Tab tab) {
        // Returns this so a row can be created and given its tab in one expression.
        this.tab = tab;
        return this;
    }

    public Tab getTab() {
        return this.tab;
    }
}
