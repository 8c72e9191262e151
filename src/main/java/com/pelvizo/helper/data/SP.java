/*
 * Keeps the login state, the user's profile strings and a version code in one private preferences
 * file, through static helpers that each open the file from the given context. Login is a flag
 * that saveLogin sets and removeLogin removes. The profile is copied from a UserModel and read
 * back field by field. clearUser and removeLogin each clear only their own keys.
 */
package com.pelvizo.helper.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvizo.helper.data.model.UserModel;

/**
 * Stored state: the login flag, the logged-in user and the version code that the guide was shown
 * for.
 */
public class SP {

    private static final String NAME = "helper";
    private static final String LOGIN = "login";
    private static final String PORTRAIT_URL = "portraitUrl";
    private static final String MERCHANT_NAME = "merchantName";
    private static final String USER_NAME = "userName";
    private static final String TELEPHONE = "telephone";
    private static final String VERSION_CODE = "versionCode";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveLogin(Context context) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getLogin right after this sees true.
        sp(context).edit().putBoolean(LOGIN, true).apply();
    }

    public static boolean getLogin(Context context) {
        return sp(context).getBoolean(LOGIN, false);
    }

    public static void removeLogin(Context context) {
        sp(context).edit().remove(LOGIN).apply();
    }

    /**
     * Passing a null string to putString removes that key, so a missing field reads back as the
     * empty default.
     */
    public static void saveUser(Context context, UserModel user) {
        sp(context).edit()
                .putString(PORTRAIT_URL, user.getPortraitUrl())
                .putString(MERCHANT_NAME, user.getMerchantName())
                .putString(USER_NAME, user.getRealName())
                .putString(TELEPHONE, user.getTelephone())
                .apply();
    }

    public static void clearUser(Context context) {
        sp(context).edit().remove(PORTRAIT_URL).remove(MERCHANT_NAME).remove(USER_NAME)
                .remove(TELEPHONE).apply();
    }

    public static String getUserPortraiturl(Context context) {
        return sp(context).getString(PORTRAIT_URL, "");
    }

    public static String getMerchantName(Context context) {
        return sp(context).getString(MERCHANT_NAME, "");
    }

    public static String getUserName(Context context) {
        return sp(context).getString(USER_NAME, "");
    }

    public static String getUserTelephone(Context context) {
        return sp(context).getString(TELEPHONE, "");
    }

    public static void saveVersionCode(Context context, int versionCode) {
        sp(context).edit().putInt(VERSION_CODE, versionCode).apply();
    }

    public static int getVersionCode(Context context) {
        // Returns 0 when nothing was saved, as on a fresh install.
        return sp(context).getInt(VERSION_CODE, 0);
    }
}
