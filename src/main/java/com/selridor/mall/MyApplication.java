/*
 * Keeps the running Application as a static context and builds the shared PreferenceProvider when
 * the app is created; both statics stay null until onCreate has run, so code reading them must run
 * after it.
 */
package com.selridor.mall;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MyApplication extends Application {

    public static PreferenceProvider mPreferenceProvider;
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        mPreferenceProvider = new PreferenceProvider(this);
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * The bundle's values become the intent's own extras.
     */
    public static void openActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
