/*
 * Holds one version update message as a plain mutable bean: whether the update is forced or
 * ignored, its text, download URL, numeric and display version, and an MD5 string. Callers fill it
 * through the setters and read it back through the getters; nothing is validated or derived.
 */
package com.dradelix.update.model;

/**
 * <p>Version update message</p>
 */
public class UpdateInfo {

  private boolean forced;
  private String updateContent;
  private String updateUrl;
  /**
   * Integer version number, kept apart from the display string in versionName.
   */
  private int versionCode;
  private String versionName;
  /**
   * Defaults to false until setIgnore is called, like forced.
   */
  private boolean ignore;
  private String md5;

  public void setIgnore(boolean ignore) {
    this.ignore = ignore;
  }

  public void setForced(boolean forced) {
    this.forced = forced;
  }

  public void setUpdateContent(String updateContent) {
    this.updateContent = updateContent;
  }

  public void setUpdateUrl(String updateUrl) {
    this.updateUrl = updateUrl;
  }

  public void setVersionCode(int versionCode) {
    this.versionCode = versionCode;
  }

  public void setVersionName(String versionName) {
    this.versionName = versionName;
  }

  public void setMd5(String md5) { this.md5 = md5; }

  public boolean isForced() {
    return forced;
  }

  public boolean isIgnore() {
    return ignore;
  }

  public String getUpdateContent() {
    return updateContent;
  }

  public String getUpdateUrl() {
    return updateUrl;
  }

  public int getVersionCode() {
    return versionCode;
  }

  public String getVersionName() {
    return versionName;
  }

  public String getMd5() { return md5; }

  /**
   * Prints every field except md5.
   */
  @Override public String toString() {
    return "Update{" +
        ", forced=" + forced +
        ", updateContent='" + updateContent + '\'' +
        ", updateUrl='" + updateUrl + '\'' +
        ", versionCode=" + versionCode +
        ", versionName='" + versionName + '\'' +
        ", ignore=" + ignore +
        '}';
  }
}
