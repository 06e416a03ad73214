/*
 * Pairs an untyped data object with a string type name.
 */
package com.dradelix.widgets.adapter;

public class ItemModel {

  private Object data;
  private String type;

  public Object getData() {
    return data;
  }

  public String getType() {
    return type;
  }
}
