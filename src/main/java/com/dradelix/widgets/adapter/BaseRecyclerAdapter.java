/*
 * Subclasses supply items through getItem, and delegates are consulted in the order they were
 * added. getItemViewType returns the index of the first delegate that accepts an item. Every later
 * callback uses holder.getItemViewType() to find that same delegate again. Delegates can only be
 * appended, so indexes already handed out stay valid.
 */
package com.dradelix.widgets.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each item to the first added delegate that takes it; that delegate's index is the view
 * type.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

  /**
   * The list index doubles as the view type. When two delegates accept the same item, the one
   * added first wins.
   */
  private final List<ItemDelegate> delegates = new ArrayList<>();

  protected abstract Object getItem(int position);

  public void addDelegate(ItemDelegate delegate) {
    delegates.add(delegate);
  }

  @Override public int getItemViewType(int position) {
    Object item = getItem(position);
    for (int i = 0; i < delegates.size(); i++) {
      if (delegates.get(i).isForItem(item, position)) {
        return i;
      }
    }
    // Thrown during layout for any item that no delegate accepts, so every item kind needs a
    // delegate before the data is shown.
    throw new IllegalStateException("No delegate for the item at " + position);
  }

  @NonNull @Override public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return (VH) delegates.get(viewType).createViewHolder(parent);
  }

  @Override public void onBindViewHolder(@NonNull VH holder, int position) {
    // The item is fetched again at bind time, so the delegate sees the current data at that
    // position rather than what was there at creation.
    delegates.get(holder.getItemViewType()).bindViewHolder(holder, position, getItem(position));
  }

  @Override public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
    // An empty payload list means a full rebind. Otherwise the delegate gets the payloads for a
    // partial update.
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position);
    } else {
      delegates.get(holder.getItemViewType()).bindViewHolderWithPayloads(holder, position, payloads, getItem(position));
    }
  }

  @Override public void onViewAttachedToWindow(@NonNull VH holder) {
    delegates.get(holder.getItemViewType()).onViewAttached(holder);
  }

  @Override public void onViewDetachedFromWindow(@NonNull VH holder) {
    delegates.get(holder.getItemViewType()).onViewDetached(holder);
  }

  @Override public void onViewRecycled(@NonNull VH holder) {
    delegates.get(holder.getItemViewType()).onViewRecycled(holder);
  }

  /**
   * Passes the delegate's answer straight back, which tells RecyclerView whether to recycle a
   * holder left in a transient state.
   */
  @Override public boolean onFailedToRecycleView(@NonNull VH holder) {
    return delegates.get(holder.getItemViewType()).onFailedToRecycleView(holder);
  }
}
