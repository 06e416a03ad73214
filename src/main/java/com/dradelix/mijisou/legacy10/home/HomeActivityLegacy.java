/*
 * Legacy home screen showing a RecyclerView of four fixed rows: header, dashboard, browser entry
 * and no-password row. Each row is drawn by its own delegate inside a SectionAdapter. The activity
 * observes the selected tab from TabViewModel and rebuilds the list on every change, attaching
 * that tab to the browser row so it loads the tab's screenshot. A FileObserver on the external
 * cache tabs directory runs only between onResume and onPause. When a file there is closed after
 * writing, it refreshes the whole list so a new screenshot appears without a tab change.
 */
package com.dradelix.mijisou.legacy10.home;

import android.os.Bundle;
import android.os.FileObserver;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.mijisou.R;
import com.dradelix.mijisou.browser.tabs.session.Tab;
import com.dradelix.mijisou.browser.tabs.ui.TabViewModel;
import com.dradelix.mijisou.global.ViewModelFactory;
import com.dradelix.mijisou.legacy10.browser.BrowserActivityLegacy;
import com.dradelix.util.ActivityUtils;
import com.dradelix.widgets.adapter.SectionAdapter;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class HomeActivityLegacy extends AppCompatActivity {
    @Inject
    ViewModelFactory viewModelFactory;

    private TabFileObserver entryFileObserver;

    private SectionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first so that viewModelFactory is set before the ViewModelProviders call below
        // reads it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_legacy);

        ViewModelProviders.of(this, viewModelFactory).get(TabViewModel.class)
                .getSelectedTab().observe(this, (tab)-> {
            updateBrowserEntry(tab);
        });

        // Watches only CLOSE_WRITE in the same tabs directory where BrowserEntryAdapter reads
        // screenshots.
        this.entryFileObserver = new TabFileObserver(getExternalCacheDir()+"/tabs/", FileObserver.CLOSE_WRITE);
        ActivityUtils.setStatusBarColor(this, R.color.homeBg);
        setupRecyclerView();
        setupTabEntries();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with stopWatching in onPause, so writes made while the activity is paused cause
        // no refresh.
        this.entryFileObserver.startWatching();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.entryFileObserver.stopWatching();
    }

    private void setupRecyclerView() {
        RecyclerView entryList = findViewById(R.id.entryList);
        entryList.setLayoutManager(new LinearLayoutManager(this));

        // Converts 17 dp and 10 dp to pixels. At density 2.0 this gives 34 px of left inset and 20
        // px below each row, truncated by the int cast.
        int leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, getResources().getDisplayMetrics());
        int bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        entryList.addItemDecoration(new ItemSpacingDecoration(leftMargin, 0, 0, bottomMargin));

        adapter = new SectionAdapter<>();
        adapter.addDelegate(new HeaderEntryAdapter());
        adapter.addDelegate(new DashboardEntryAdapter());
        adapter.addDelegate(new BrowserEntryAdapter());
        adapter.addDelegate(new NoPasswordEntryAdapter());
        entryList.setAdapter(adapter);
    }

    private void setupTabEntries() {
        List<Object> items = new ArrayList<>();
        // Types 0, 1, 2 and 3 match the header, dashboard, browser and no-password delegates.
        // List order is display order.
        items.add(new HomeEntry(0));
        items.add(new HomeEntry(1));
        items.add(new HomeEntry(2));
        items.add(new HomeEntry(3));
        // Initial list with no tab, so the browser row shows its plain background until a tab
        // arrives.
        adapter.setItems(items);
    }

    private void updateBrowserEntry(Tab tab) {
        // The whole list is rebuilt rather than patched; only the browser row differs, because it
        // carries the tab.
        List<Object> items = new ArrayList<>();
        items.add(new HomeEntry(0));
        items.add(new HomeEntry(1));
        items.add(new HomeEntry(2).setTab(tab));
        items.add(new HomeEntry(3));
        // adapter stays null until setupRecyclerView has run; in that case the rebuilt list is
        // discarded.
        if (adapter != null) {
            Timber.d("HOME GLIDE, updateBrowserEntry ");
            adapter.setItems(items);
        }
    }

    @Override
    public void onBackPressed() {
        // Starts the browser before the default back handling, so pressing back leads into
        // BrowserActivityLegacy.
        startActivity(BrowserActivityLegacy.Companion.createIntent(this, null, false));
        super.onBackPressed();
    }

    class TabFileObserver extends FileObserver {

        TabFileObserver(String path, int mask) {
            super(path, mask);
        }

        @Override
        public void onEvent(int event, String path) {
            Timber.d("HOME GLIDE, file update: " + event + ", " + path);
            if (event == FileObserver.CLOSE_WRITE) {
                // FileObserver delivers events on its own thread, so the refresh is posted to the
                // UI thread before touching the adapter.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            Timber.d("HOME GLIDE, file update adapter update");
                            // A full refresh rebinds the browser row. Its Glide signature now
                            // contains the new modification time, so the rewritten screenshot is
                            // loaded.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }
}
