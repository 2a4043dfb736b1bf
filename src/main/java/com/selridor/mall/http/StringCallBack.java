package com.selridor.mall.http;

import java.io.IOException;

import okhttp3.Call;

/**
 * An answer of the backend, on the main thread: onSuccess gets the whole body as data.
 */
public abstract class StringCallBack {

    /**
     * Runs on the main thread. code and msg come alongside the body, and callers parse data
     * themselves.
     */
    public abstract void onSuccess(String code, String data, String msg);

    /** The backend answered with an error code, or the HTTP status was not a success. */
    public abstract void onError(int code, String msg);

    /** The request never got an answer. */
    public abstract void onFailure(Call call, IOException e);
}
