package com.dradelix.widgets.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base for one kind of list row: subclasses must create and bind view holders, and the other hooks
 * default to doing nothing.
 */
public abstract class ItemDelegate<T, VH extends RecyclerView.ViewHolder> {

  /**
   * Starts empty rather than null.
   */
  private String tag = "";

  public String getTag() {
    return tag;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  protected void bindViewHolderWithPayloads(VH viewHolder, int position, List<Object> payloads, T item) {
  }

  /**
   * The default accepts every item at every position.
   */
  protected boolean isForItem(T item, int position) {
    return true;
  }

  protected abstract VH createViewHolder(ViewGroup parent);

  protected abstract void bindViewHolder(VH viewHolder, int position, T item);

  protected void onViewAttached(VH viewHolder) {

  }

  /**
   * The default returns false.
   */
  protected boolean onFailedToRecycleView(VH holder) {
    return false;
  }

  protected void onViewRecycled(VH holder) {

  }

  protected void onViewDetached(VH holder) {

  }
}
