package com.zenvolia.spykerjeans.activity.application;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.activity.LoginAct;
import com.zenvolia.spykerjeans.activity.netowork.Constants;
import com.zenvolia.spykerjeans.activity.util.AppPreferences;
import com.zenvolia.spykerjeans.activity.util.DataContext;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: the Retrofit client that every controller uses, the network check, the
 * message dialog over the activity in front and the logout that a 401 from the server triggers.
 * The base URL is the system property "spyker.base_url" when set, else R.string.base_url.
 */
public class Spyker extends Application {
    private static Spyker instance;

    private Retrofit retrofit;
    /**
     * The last resumed activity, dropped when it is destroyed; showDialog places its dialog there.
     */
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // This keeps a strong reference to the activity until onActivityDestroyed clears
                // it.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the recorded activity clears the field, so destroying an older activity
                // leaves the one in front in place.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public static Spyker getInstance() {
        return instance;
    }

    /**
     * Built on first use. Callbacks run on the main looper, so the controllers may call
     * LiveData.setValue and touch views inside them.
     */
    public static Retrofit getRetrofitClient() {
        Spyker app = getInstance();
        // The client is built once and kept on the application. The base URL is read only at this
        // first build, so a later change to the property has no effect.
        if (app.retrofit == null) {
            // Retrofit rejects a base URL whose path does not end in "/", and the builder throws
            // at this point.
            String baseUrl = System.getProperty("spyker.base_url", app.getString(R.string.base_url));
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            app.retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            mainHandler.post(command);
                        }
                    })
                    .build();
        }
        return app.retrofit;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no default network, getActiveNetworkInfo returns null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Shows the message with an OK button over the activity in front; with no activity open
     * nothing is shown.
     */
    public void showDialog(String message) {
        // A finishing activity gets no dialog, because its window may already be gone.
        if (currentActivity != null && !currentActivity.isFinishing()) {
            new AlertDialog.Builder(currentActivity)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, null)
                    .create()
                    .show();
        }
    }

    /**
     * Shows a failed request's message, or the Throwable itself when its message is null.
     */
    public void showDialog(Throwable failure) {
        // The failure must not be null.
        showDialog(failure.getMessage() != null ? failure.getMessage() : failure.toString());
    }

    /**
     * As the profile's logout button: the local users, token and role are cleared, then login
     * opens in a new task with the old one cleared.
     */
    public void Logout() {
        // Users, token and role are cleared before login starts, so the new login screen sees none
        // of the old session.
        new DataContext(this).deleteUsers();
        AppPreferences appPreferences = new AppPreferences(this);
        appPreferences.set(Constants.TOKEN, "");
        // Role 0 is the value AppPreferences also returns for a missing role.
        appPreferences.set(Constants.ROLE, 0);
        // NEW_TASK is required because this starts from the application context. CLEAR_TASK
        // removes the old screens, so back does not lead to them.
        startActivity(new Intent(this, LoginAct.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
