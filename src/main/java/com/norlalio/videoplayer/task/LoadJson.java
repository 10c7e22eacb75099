/*
 * Base callback for requests with a JSON answer: the whole body is read as text and mapped by Gson
 * onto the class given to the constructor.
 */
package com.norlalio.videoplayer.task;

import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reads an API answer into T; a failed request is logged and reaches onError.
 */
public abstract class LoadJson<T> extends Callback<T> {
    private final Gson gson;
    private final Class<T> type;

    public LoadJson(Gson gson, Class<T> type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        // A body that does not match the type makes Gson throw.
        return gson.fromJson(response.body().string(), type);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.w("LoadJson", "failed: " + call.request().url(), e);
    }
}
