package com.free.fullmovie;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that has none of its own, such as SharedPrefs and the
 * toasts shown from BaseActivity.
 */
public class PopcornApp extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
