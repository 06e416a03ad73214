/*
 * Presents a header list, a main item list and a footer list as one run of positions for a
 * RecyclerView.
 */
package com.dradelix.widgets.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SectionAdapter<VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<VH> {

  private List<Object> items = new ArrayList<>();
  private List<Object> header = new ArrayList<>();
  private List<Object> footer = new ArrayList<>();

  /**
   * Stores the given list itself and then asks the view to redraw every row.
   */
  public void setItems(List items) {
    this.items = items;
    notifyDataSetChanged();
  }

  // Positions run through header, then items, then footer
  @Override protected Object getItem(int position) {
    if (position < header.size()) {
      return header.get(position);
    }
    // Example: with 2 headers, 3 items and 1 footer, position 4 becomes 2 here and returns
    // items[2].
    position -= header.size();

    if (position < getItemsSize()) {
      return items.get(position);
    }
    // In the same example, position 5 becomes 3 and then 0 here, so footer[0] is returned; any
    // position past the footer returns null.
    position -= items.size();

    if (position < footer.size()) {
      return footer.get(position);
    }

    return null;
  }

  @Override public int getItemCount() {
    // The total count fixes the range of valid positions for getItem.
    return this.getHeaderSize() + this.getItemsSize() + this.getFooterSize();
  }

  public int getItemsSize() {
    return items.size();
  }

  public int getHeaderSize() {
    return header.size();
  }

  public int getFooterSize() {
    return footer.size();
  }
}
