/*
 * Base screen for the app's activities. onCreate registers a local-broadcast listener and sends it
 * a "NO INTERNET" broadcast when no connected network is found, so a toast appears. It then
 * applies the saved night-mode preference, inflates the subclass's layout, binds views with
 * ButterKnife, and locks portrait orientation with the keyboard hidden. When showActionBar() is
 * true, onCreate looks up the toolbar views and handleToolbar() fills in the title and back
 * button. The receiver registered in onCreate is removed in onDestroy, so the two must stay
 * paired.
 */
package com.free.fullmovie.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.free.fullmovie.PopcornApp;
import com.free.fullmovie.R;

import java.util.Random;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * onCreate sets these toolbar views only when showActionBar() is true; a subclass that returns
     * false must look them up itself before using them.
     */
    Toolbar toolBarLayout;

    TextView toolbarBarTitle;
    ImageView bottomDialogIv;
    private LocalBroadcastManager localBroadcastManager;

    private BroadcastReceiver listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        // The receiver is registered before the network check so the broadcast sent just below
        // reaches this activity's own listener. Every other live subclass instance has its own
        // receiver for the same action and receives it as well.
        handleBroadcast();
        if (!checkIfHasNetwork()) {
            localBroadcastManager.sendBroadcast(new Intent().setAction("NO INTERNET"));
        }
        // night mode is applied before setContentView()
        boolean isDark = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("NIGHT_MODE", false);
        // Only a true preference changes the mode, and the change applies to the whole app; false
        // leaves whatever mode is already set.
        if (isDark) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        setContentView(getLayoutResourceID());
        ButterKnife.bind(this);
        if (showActionBar()) {
            toolbarBarTitle = findViewById(R.id.action_bar_title);
            toolBarLayout = findViewById(R.id.toolbar);

            // The icon is searched inside the toolbar view, not the whole layout, so the toolbar
            // must contain bootom_dialog.
            bottomDialogIv = toolBarLayout.findViewById(R.id.bootom_dialog);

        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // handleToolbar() runs after setContentView and the lookups above, because it needs
        // toolBarLayout and toolbarBarTitle to be set.
        if (showActionBar())
            handleToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up arrow behaves like back, and the item is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The title and back button are shown only when getActionBarTitle() is non-null; the back
     * button also needs showBackButton() true.
     */
    protected final void handleToolbar() {
        if (showActionBar()) {
            setSupportActionBar(toolBarLayout);
            toolBarLayout.setVisibility(View.VISIBLE);
            if (getActionBarTitle() != null) {
                toolbarBarTitle.setVisibility(View.VISIBLE);
                toolbarBarTitle.setText(getActionBarTitle());
                if (showBackButton()) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        getSupportActionBar().setHomeButtonEnabled(true);
                    }
                }
            }
        } else {
            toolBarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each activity instance creates its own receiver, and its filter matches only "NO INTERNET".
     * The toast uses the application context from PopcornApp rather than the receiver's context.
     */
    private void handleBroadcast() {
        listener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    switch (intent.getAction()) {
                        case "NO INTERNET":
                            Toast.makeText(PopcornApp.getAppContext(), "Check Internet Connection.", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }
        };
        localBroadcastManager.registerReceiver(listener, new IntentFilter("NO INTERNET"));
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with handleBroadcast(). Without it the manager would keep the
        // anonymous receiver, and through it this activity, after destruction.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(listener);
        }
        super.onDestroy();
    }

    protected abstract int getLayoutResourceID();

    protected abstract String getActionBarTitle();

    protected abstract boolean showActionBar();

    protected abstract boolean showBackButton();

    /**
     * Returns false when the connectivity service is missing, when there is no active network, or
     * when the active network is not connected.
     */
    private boolean checkIfHasNetwork() {
        NetworkInfo networkInfo = null;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null)
            networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * nextInt(100) gives 0 to 99, and half of those values are even, so the result is true about
     * half the time. For example, 42 gives true and 17 gives false. A new Random is created on
     * each call.
     */
    protected boolean shouldShowInterstitialAd() {
        boolean showAd = false;
        Random random = new Random();
        int value = random.nextInt(100);
        if (value % 2 == 0) {
            showAd = true;
        }
        return showAd;
    }

}
