/*
 * Reads and writes the signed-in user's id and name in the private preferences file "user", under
 * the keys "uid" and "user_name"; a value never set reads as an empty string.
 */
package com.selridor.mall;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user, kept in SharedPreferences.
 */
public class PreferenceProvider {

    private final SharedPreferences mPreferences;

    public PreferenceProvider(Context context) {
        mPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public String getUId() {
        return mPreferences.getString("uid", "");
    }

    public void setUId(String uid) {
        // apply changes the value in memory at once and writes the file in the background, so an
        // immediate read already sees it.
        mPreferences.edit().putString("uid", uid).apply();
    }

    public String getUserName() {
        return mPreferences.getString("user_name", "");
    }

    public void setUserName(String userName) {
        mPreferences.edit().putString("user_name", userName).apply();
    }
}
