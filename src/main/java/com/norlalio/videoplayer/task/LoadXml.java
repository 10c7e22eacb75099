/*
 * Base callback for requests whose XML answer subclasses parse themselves: the body arrives as a
 * String, and a failure only gets a warning in the log.
 */
package com.norlalio.videoplayer.task;

import android.content.Context;
import android.util.Log;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Hands an XML answer on as text; a failed request is logged and reaches onError.
 */
public abstract class LoadXml extends StringCallback {

    /**
     * @param context the screen that asks.
     */
    public LoadXml(Context context) {
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.w("LoadXml", "failed: " + call.request().url(), e);
    }
}
