/*
 * Runs one update check at a time per call. check() sends a GET to OkHttp's own thread and parses
 * the JSON reply into an UpdateInfo. deliver then hands the outcome to the main thread, where
 * exactly one of onError, onLatest, onNoUpdate or onUpdateAvailable fires, followed by onFinish.
 * Only the available case opens the dialog. The single instance, its client, main-thread handler
 * and params are shared by every check made through getInstance().
 */
package com.dradelix.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.dradelix.mijisou.BuildConfig;
import com.dradelix.mijisou.R;
import com.dradelix.mijisou.update.UpdateCallback;
import com.dradelix.update.model.UpdateInfo;
import com.dradelix.update.model.UpdateParams;
import com.dradelix.update.util.ActivityTracker;
import com.dradelix.update.util.DialogUtils;
import com.dradelix.update.util.IgnoreVersionStore;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>Asks the update service (BuildConfig.SERVICES_URL + "update") for the newest version,
 * compares it with the installed one and offers a newer one in a dialog over the top activity.</p>
 */
public final class UpdateManager {

  /**
   * Created when the class loads, so getInstance() never returns null and every caller shares the
   * same client and params.
   */
  private static final UpdateManager instance = new UpdateManager();

  private final OkHttpClient client = new OkHttpClient();
  /**
   * Bound to the main looper so results and the dialog run on the UI thread even though OkHttp
   * answers on its own threads.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Read afresh by request() on every check, so values placed in it before check() go into that
   * request's query and headers.
   */
  private final UpdateParams params = new UpdateParams();
  /**
   * A plain UpdateCallback by default, so check() can run without setCallback ever being called.
   */
  private UpdateCallback callback = new UpdateCallback();

  public static UpdateManager getInstance() {
    return instance;
  }

  /**
   * The callback hears the checks started after this call.
   */
  public UpdateManager setCallback(UpdateCallback callback) {
    this.callback = callback;
    return this;
  }

  public void check() {
    // Captured once, so this request's results, including onFinish, go to this callback even if
    // setCallback runs before the reply arrives.
    final UpdateCallback callback = this.callback;
    // Runs synchronously on the caller's thread before the request is queued; every later callback
    // comes from the main thread.
    callback.onStart();
    client.newCall(request()).enqueue(new Callback() {
      @Override public void onFailure(Call call, IOException e) {
        deliver(callback, null, e);
      }

      @Override public void onResponse(Call call, Response response) {
        // A non-2xx status, a reply without versionCode and malformed JSON all fall through to the
        // catch and reach onError.
        try {
          if (!response.isSuccessful()) {
            throw new IOException("update service answered " + response.code());
          }
          deliver(callback, parse(response.body().string()), null);
        } catch (Exception e) {
          deliver(callback, null, e);
        } finally {
          // Closing in finally releases the connection on success and on every failure path alike.
          response.close();
        }
      }
    });
  }

  private Request request() {
    // Plain concatenation, so SERVICES_URL must end with a slash for update to become its own path
    // segment; HttpUrl.get throws on a malformed base, escaping check() after onStart.
    HttpUrl.Builder url = HttpUrl.get(BuildConfig.SERVICES_URL + "update").newBuilder();
    if (params.getAppKey() != null) {
      url.addQueryParameter("appKey", params.getAppKey());
    }
    if (params.getChannel() != null) {
      url.addQueryParameter("channel", params.getChannel());
    }
    // addQueryParameter appends, so a key repeated here appears twice in the query instead of
    // replacing appKey or channel.
    for (Map.Entry<String, String> param : params.getParams().entrySet()) {
      url.addQueryParameter(param.getKey(), param.getValue());
    }
    Request.Builder request = new Request.Builder().url(url.build());
    // header() replaces an earlier value of the same name, so each map key yields one header.
    for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
      request.header(header.getKey(), header.getValue());
    }
    return request.build();
  }

  private static UpdateInfo parse(String body) throws Exception {
    JSONObject json = new JSONObject(body);
    UpdateInfo info = new UpdateInfo();
    // getInt is the one required field and throws when it is missing. The opt calls give "" or
    // false for absent fields.
    info.setVersionCode(json.getInt("versionCode"));
    info.setVersionName(json.optString("versionName"));
    info.setUpdateContent(json.optString("updateContent"));
    info.setUpdateUrl(json.optString("updateUrl"));
    info.setForced(json.optBoolean("forced"));
    info.setMd5(json.optString("md5"));
    // Stored versions are compared as strings, so versionCode 42 matches a stored entry "42".
    info.setIgnore(IgnoreVersionStore.getIgnoreVersions().contains(String.valueOf(info.getVersionCode())));
    return info;
  }

  /**
   * Exactly one of info and error is non-null, matching the two call shapes in check().
   */
  private void deliver(final UpdateCallback callback, final UpdateInfo info, final Throwable error) {
    mainHandler.post(new Runnable() {
      @Override public void run() {
        if (error != null) {
          callback.onError(error);
        } else if (info.getVersionCode() <= BuildConfig.VERSION_CODE) {
          callback.onLatest(info);
        } else if (info.isIgnore() && !info.isForced()) {
          callback.onNoUpdate();
        } else {
          callback.onUpdateAvailable(info);
          showUpdateDialog(info);
        }
        // Reached after every branch, so each onStart is paired with exactly one onFinish.
        callback.onFinish();
      }
    });
  }

  /**
   * Update opens the new version's address; ignore (not offered for a forced update) remembers
   * the version so later checks pass over it.
   */
  private static void showUpdateDialog(final UpdateInfo info) {
    // With no tracked activity the dialog is skipped, although onUpdateAvailable has already been
    // called.
    final Activity activity = ActivityTracker.getInstance().getTopActivity();
    if (activity == null) {
      return;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(activity)
        .setTitle(activity.getString(R.string.update_found, info.getVersionName()))
        .setMessage(info.getUpdateContent())
        .setCancelable(!info.isForced())
        .setPositiveButton(R.string.update_now, (dialog, which) ->
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUpdateUrl()))));
    if (!info.isForced()) {
      builder.setNegativeButton(R.string.update_ignore, (dialog, which) ->
          IgnoreVersionStore.addIgnoreVersion(info.getVersionCode()));
    }
    DialogUtils.show(builder.create());
  }
}
