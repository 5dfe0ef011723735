package com.evmelia.velsol.evmelia.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the signed-in user's mobile number, which every call sends as the owner.
 */
public class PreferencesObj {
    private static final String USER_NAME = "user_name";
    private final SharedPreferences preferences;

    public PreferencesObj(Context context) {
        preferences = context.getSharedPreferences("evmelia_user", Context.MODE_PRIVATE);
    }

    public String getUserName() {
        return preferences.getString(USER_NAME, "");
    }

    public void setUserName(String mobile) {
        preferences.edit().putString(USER_NAME, mobile).apply();
    }
}
