/*
 * Supplies the RecyclerView row for home entries whose type is 3, inflating the no-password entry
 * layout into a holder whose two click zones share one listener. The overridden isForItem,
 * createViewHolder and bindViewHolder cast their untyped arguments and forward to protected hooks,
 * so a subclass can change matching, inflation or binding with typed parameters. bindEntry has an
 * empty body here.
 */
package com.dradelix.mijisou.legacy10.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.mijisou.R;
import com.dradelix.widgets.adapter.ItemDelegate;

public class NoPasswordEntryAdapter extends ItemDelegate
{
    static class EntryViewHolder extends RecyclerView.ViewHolder {
        EntryViewHolder(View view) {
            super(view);
            // One listener serves both zones; the clicked view is passed through, so onZoneClick
            // receives whichever zone was tapped.
            View.OnClickListener listener = zone -> onZoneClick(zone);
            view.findViewById(R.id.leftZone).setOnClickListener(listener);
            view.findViewById(R.id.rightZone).setOnClickListener(listener);
        }

        private static void onZoneClick(View view) {
            view.getContext();
        }
    }

    @Override
    protected boolean isForItem(Object item, int position) {
        // The cast assumes every item offered to this delegate is a HomeEntry; any other object
        // throws ClassCastException here before the type test runs.
        return isNoPasswordItem((HomeEntry) item, position);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return createEntryViewHolder(parent);
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        // The holder cast holds for holders built by createEntryViewHolder, so a subclass
        // overriding that hook must still return an EntryViewHolder.
        bindEntry((EntryViewHolder) holder, position, (HomeEntry) item);
    }

    protected boolean isNoPasswordItem(HomeEntry entry, int position) {
        return entry.getType() == 3;
    }

    protected EntryViewHolder createEntryViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches rows itself; parent is passed only
        // so the layout params from the XML are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_entry_nopassword, parent, false);
        return new EntryViewHolder(view);
    }

    protected void bindEntry(EntryViewHolder holder, int position, HomeEntry entry) {}
}
