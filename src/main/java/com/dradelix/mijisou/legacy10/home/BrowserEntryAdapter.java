/*
 * List-row delegate for home entries of type 2. It inflates a row holding an address input, a
 * current-tab screenshot view and a background image. The three ItemDelegate overrides only cast
 * their arguments and forward to protected browser-entry methods, which subclasses can override.
 * Tapping any of the three zones, or submitting the input, opens BrowserActivityLegacy and
 * finishes the host when it is an Activity. Binding shows the tab's screenshot, loaded by Glide
 * from the external cache, or the plain background when the entry has no usable tab URL.
 */
package com.dradelix.mijisou.legacy10.home;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;
import com.dradelix.mijisou.R;
import com.dradelix.mijisou.browser.tabs.session.Tab;
import com.dradelix.mijisou.legacy10.browser.BrowserActivityLegacy;
import com.dradelix.widgets.adapter.ItemDelegate;

import java.io.File;
import java.security.MessageDigest;

import timber.log.Timber;

public class BrowserEntryAdapter extends ItemDelegate {

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        // A holder of another class, or an item that is not a HomeEntry, throws ClassCastException
        // here.
        bindBrowserEntry((BrowserEntryViewHolder) holder, position, (HomeEntry) item);
    }

    @Override
    protected boolean isForItem(Object item, int position) {
        // The cast happens before the type test, so a non-HomeEntry item throws instead of
        // returning false.
        return isBrowserEntry((HomeEntry) item, position);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return createBrowserEntryViewHolder(viewGroup);
    }

    protected boolean isBrowserEntry(HomeEntry entry, int index) {
        // Only type 2 matches; the position argument is ignored.
        return entry.getType() == 2;
    }

    protected BrowserEntryViewHolder createBrowserEntryViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // only so layout parameters resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_entry_browser, parent, false);
        return new BrowserEntryViewHolder(v);
    }

    protected void bindBrowserEntry(BrowserEntryViewHolder holder, int index, HomeEntry entry) {
        holder.bindData(entry);
    }

    /**
     * Glide signature built from a single string. Equality, hash code and disk-cache digest all
     * derive from that string, so two keys with equal strings share a cache entry.
     */
    static class TabImageCacheKey implements Key {
        private String key;
        TabImageCacheKey(String key) {
            this.key = key;
        }
        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // Feeds the string's bytes, in Glide's key charset, into the digest that forms the
            // disk-cache key.
            messageDigest.update(this.key.getBytes(Key.CHARSET));

        }
        @Override
        public boolean equals(Object obj) {
            return obj instanceof TabImageCacheKey && ((TabImageCacheKey)obj).key.equals(this.key);
        }
        @Override
        public int hashCode() {
            return this.key.hashCode();
        }
    }

    static class BrowserEntryViewHolder extends RecyclerView.ViewHolder {

        BrowserEntryViewHolder(View itemView) {
            super(itemView);

            // One listener is shared by all three click zones, so each opens the browser with no
            // query text.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context ctx = v.getContext();
                    ctx.startActivity(BrowserActivityLegacy.Companion.createIntent(ctx, null, false));
                    // finish() runs only when the view's context is an Activity; otherwise the
                    // home screen stays open behind the browser.
                    if (ctx instanceof Activity) {
                        ((Activity) ctx).finish();
                    }
                }
            };
            itemView.findViewById(R.id.leftZone).setOnClickListener(onClickListener);

            itemView.findViewById(R.id.browserEntryBg).setOnClickListener(onClickListener);

            itemView.findViewById(R.id.browserCurrentTab).setOnClickListener(onClickListener);

            EditText inputView = itemView.findViewById(R.id.omnibarTextInput);
            inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // Triggers on the IME Go action or on any key event with KEYCODE_ENTER.
                    // keyEvent is null for plain IME actions, hence the null check before reading
                    // its key code.
                    if (actionId == EditorInfo.IME_ACTION_GO || (null!=keyEvent&&keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        Context ctx = textView.getContext();
                        CharSequence txt = textView.getText();
                        // The typed text is passed as the query, even when empty, e.g. "" when
                        // nothing was entered.
                        ctx.startActivity(BrowserActivityLegacy.Companion.createIntent(ctx, txt.toString(), false));
                        if (ctx instanceof Activity) {
                            ((Activity) ctx).finish();
                        }
                        // Returning true marks the action handled. Other actions return false so
                        // the view's default handling still runs.
                        return true;
                    }
                    return false;
                }
            });
        }

        void bindData(HomeEntry entry) {
            Timber.d("HOME GLIDE, bindData: " + entry.getTab());

            ImageView curImgView = itemView.findViewById(R.id.browserCurrentTab);
            ImageView entryBgView = itemView.findViewById(R.id.browserEntryBg);

            Tab tab = entry.getTab();
            // No tab, a null URL or a whitespace-only URL all count as empty. For example, a URL
            // of "  " trims to length 0 and shows the background instead of a screenshot.
            if (null == tab || null == tab.getUrl() || 0 == tab.getUrl().trim().length()) {
                if (curImgView.getVisibility() != View.INVISIBLE) {
                    // INVISIBLE hides the screenshot but keeps its space in the layout.
                    curImgView.setVisibility(View.INVISIBLE);
                }

                entryBgView.setVisibility(View.VISIBLE);
            } else {
                if (curImgView.getVisibility() != View.VISIBLE) {
                    curImgView.setVisibility(View.VISIBLE);
                }

                entryBgView.setVisibility(View.INVISIBLE);

                // The path depends only on the tab id: tab id abc gives <external cache
                // dir>/tabs/abc.jpg. HomeActivityLegacy watches this same tabs directory for
                // writes.
                String tabCacheImgPath = itemView.getContext().getExternalCacheDir() + "/tabs/" + tab.getTabId() +".jpg";
                File imgFile = new File(tabCacheImgPath);
                // File.lastModified() returns 0 for a missing file, so an absent screenshot still
                // gets a stable key ending in ":0".
                long lastModified = imgFile.lastModified();

                // The modification time is part of the cache key so a rewritten screenshot is reloaded.
                Glide.with(itemView.getContext().getApplicationContext())
                        .load(tabCacheImgPath)
                        .apply((new RequestOptions())
                                .signature(new TabImageCacheKey(tabCacheImgPath + ":" + lastModified))).into(curImgView);

                Timber.d("HOME GLIDE, load: " + tabCacheImgPath);
            }
        }
    }
}
