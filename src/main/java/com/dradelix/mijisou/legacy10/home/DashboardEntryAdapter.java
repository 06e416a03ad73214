/*
 * List-row delegate for home entries of type 1, which inflates the dashboard row layout. Its
 * routing mirrors the other home delegates: isForItem, createViewHolder and bindViewHolder cast
 * their arguments and forward to protected dashboard methods. Binding does nothing, so the row
 * shows only what the layout defines.
 */
package com.dradelix.mijisou.legacy10.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.mijisou.R;
import com.dradelix.widgets.adapter.ItemDelegate;

public class DashboardEntryAdapter extends ItemDelegate {

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        // Throws ClassCastException if the holder or item is of another class.
        bindDashboardEntry((DashboardViewHolder) holder, position, (HomeEntry) item);
    }

    @Override
    protected boolean isForItem(Object item, int position) {
        return isDashboardEntry((HomeEntry) item, position);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return createDashboardViewHolder(viewGroup);
    }

    protected boolean isDashboardEntry(HomeEntry entry, int position) {
        // Accepts only type 1; the position is never consulted.
        return entry.getType() == 1;
    }

    protected DashboardViewHolder createDashboardViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_entry_dashboard, parent, false);
        return new DashboardViewHolder(v);
    }

    /**
     * Left empty, so every dashboard row looks the same; subclasses may override it to fill in
     * data.
     */
    protected void bindDashboardEntry(DashboardViewHolder holder, int index, HomeEntry entry) {
    }
    static class DashboardViewHolder extends RecyclerView.ViewHolder {
        DashboardViewHolder(View itemView) {
            super(itemView);
        }
    }
}
