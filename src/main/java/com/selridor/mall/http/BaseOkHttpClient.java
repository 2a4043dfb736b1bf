/*
 * Builds one backend request with Builder, sends it on a shared OkHttp client and hands the
 * outcome to a StringCallBack on the main thread. Builder keeps the URL, the parameters in the
 * order added and the method, and build turns them into a form-body POST or a GET with query
 * parameters. enqueue also shows a loading dialog, which each answer path dismisses before the
 * callback runs. Transport failures go to onFailure, non-2xx statuses and body codes other than
 * 200 to onError, and the rest to onSuccess.
 */
package com.selridor.mall.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yundangbao.commoncore.utils.StyledDialogUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request to the backend. Its body is {"code": 200, "msg": …, …}: code 200 is a success.
 */
public class BaseOkHttpClient {

    public static final int SUCCESS = 200;
    /**
     * One client for every request, so all of them share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * OkHttp calls back on its own threads; posting through this handler runs every callback on
     * the main thread, where views may be touched.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Request mRequest;

    private BaseOkHttpClient(Request request) {
        mRequest = request;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Shows the loading dialog until the answer comes.
     */
    public void enqueue(Context context, final StringCallBack callBack) {
        StyledDialogUtils.getInstance().loading(context);
        send(callBack, true);
    }

    public void enqueueNoDialog(Context context, StringCallBack callBack) {
        // The context is not used, and nothing is shown while waiting.
        send(callBack, false);
    }

    private void send(final StringCallBack callBack, final boolean dialog) {
        CLIENT.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog) {
                            StyledDialogUtils.getInstance().dismissLoading();
                        }
                        callBack.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int status = response.code();
                // The body is read here, on OkHttp's thread, because reading it is network work,
                // and it can be read only once.
                final String body = response.body().string();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog) {
                            StyledDialogUtils.getInstance().dismissLoading();
                        }
                        // Worked cases: status 404 gives onError(404, raw body); status 200 with
                        // {"code":401,"msg":"no"} gives onError(401, "no"); a body without code
                        // reads as 0 and also ends in onError.
                        JSONObject json = status / 100 == 2 ? JSON.parseObject(body) : null;
                        if (json == null) {
                            callBack.onError(status, body);
                        } else if (json.getIntValue("code") != SUCCESS) {
                            callBack.onError(json.getIntValue("code"), json.getString("msg"));
                        } else {
                            // The code goes as the text "200", and the whole body goes along so
                            // the caller can parse its own fields.
                            callBack.onSuccess(json.getString("code"), body, json.getString("msg"));
                        }
                    }
                });
            }
        });
    }

    public static class Builder {

        private String mUrl;
        /**
         * Insertion order is kept in the sent form or query; adding a key again replaces its value
         * but keeps its first place.
         */
        private final Map<String, String> mParams = new LinkedHashMap<>();
        private boolean mPost;

        public Builder url(String url) {
            mUrl = url;
            return this;
        }

        public Builder addParam(String key, Object value) {
            // Any value becomes its text, so a null value is sent as "null".
            mParams.put(key, String.valueOf(value));
            return this;
        }

        public Builder get() {
            // A builder on which neither get nor post is called also makes a GET.
            mPost = false;
            return this;
        }

        public Builder post() {
            mPost = true;
            return this;
        }

        /** Parameters go form-encoded: in the body of a post, in the query of a get. */
        public Builder form() {
            return this;
        }

        public BaseOkHttpClient build() {
            Request.Builder request = new Request.Builder();
            if (mPost) {
                FormBody.Builder body = new FormBody.Builder();
                for (Map.Entry<String, String> e : mParams.entrySet()) {
                    body.add(e.getKey(), e.getValue());
                }
                request.url(mUrl).post(body.build());
            } else {
                // The URL's existing query is kept and each parameter is appended encoded:
                // ".../live/status" with addParam("liveId", 5) gives ".../live/status?liveId=5"; a
                // malformed URL throws IllegalArgumentException.
                HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
                for (Map.Entry<String, String> e : mParams.entrySet()) {
                    url.addQueryParameter(e.getKey(), e.getValue());
                }
                request.url(url.build());
            }
            return new BaseOkHttpClient(request.build());
        }
    }
}
