/*
 * Holds the app key, channel, and string maps of request parameters and headers. The maps are
 * created on first access, so callers can put entries straight into the returned map and never get
 * null.
 */
package com.dradelix.update.model;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Parameters for the update request.</p>
 */
public class UpdateParams {

  private String appKey;
  private String channel;
  private Map<String, String> params;
  private Map<String, String> headers;

  public String getAppKey() {
    return appKey;
  }

  public String getChannel() {
    return channel;
  }

  public Map<String, String> getParams() {
    if (params == null) {
      params = new HashMap<>();
    }

    return params;
  }

  public Map<String, String> getHeaders() {
    if (headers == null) {
      headers = new HashMap<>();
    }
    return headers;
  }
}
