/*
 * Home screen. It builds a six-tab ViewPager of movie, TV, celebrity and anime lists, adds a
 * search box in the toolbar menu that opens SearchActivity, and opens a bottom dialog whose chosen
 * movie type is passed back to the first tab. onCreate also asks OneSignal for notification
 * permission, initializes Yodo1 MAS for the ad screens, checks the server's app version, and
 * schedules a delayed rate-us dialog that onDestroy cancels. Pressing back leaves through
 * CloseActivity instead of simply closing.
 */
package com.free.fullmovie.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.free.fullmovie.PopcornApp;
import com.free.fullmovie.R;
import com.free.fullmovie.adapters.ViewPagerAdapter;
import com.free.fullmovie.fragments.AnimeListFragment;
import com.free.fullmovie.fragments.CelebsListFragment;
import com.free.fullmovie.fragments.ExtraBottomDialog;
import com.free.fullmovie.fragments.FullMovieFragment;
import com.free.fullmovie.fragments.MoviesFragment;
import com.free.fullmovie.fragments.RateUsDialogFragment;
import com.free.fullmovie.fragments.TVShowsFragment;
import com.free.fullmovie.fragments.TrendingMovieFragment;
import com.free.fullmovie.games.GamesActivity;
import com.free.fullmovie.models.Company;
import com.free.fullmovie.network.OmtechApiClient;
import com.free.fullmovie.utils.NetworkConnection;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.error.Yodo1MasError;

public class MainActivity extends BaseActivity implements ExtraBottomDialog.MovieType {

    @BindView(R.id.game_btn)
    ImageView gameBtn;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Kept so the search submit handler can collapse the action view after starting a search.
     */
    private MenuItem mSearchMenuItem;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    private String mQuery;
    SharedPreferences sharedPreferences;
    private FullMovieFragment fullMovieFragment;
    private ExtraBottomDialog extraBottomDialog;
    /**
     * Created in showRateDialog() and cleared in onDestroy(), so onDestroy() relies on onCreate
     * having reached showRateDialog().
     */
    private Handler handler ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate already inflates activity_main through getLayoutResourceID() and
        // binds views. Because showActionBar() returns false here, the base does no toolbar
        // lookups, so this method does them itself below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The "rated" flag is read from this same "movie" file in showRateDialog().
        sharedPreferences = getApplicationContext().getSharedPreferences("movie", MODE_PRIVATE);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Setting the toolbar as the support action bar is what lets onCreateOptionsMenu place the
        // search item in it.
        setSupportActionBar(toolbar);
        toolbarBarTitle = findViewById(R.id.action_bar_title);
        bottomDialogIv = toolbar.findViewById(R.id.bootom_dialog);
        toolbarBarTitle.setVisibility(View.VISIBLE);
        gameBtn.setVisibility(View.VISIBLE);
        bottomDialogIv.setVisibility(View.VISIBLE);
        toolbarBarTitle.setText(getResources().getString(R.string.app_name));
        // Asks OneSignal to request notification permission; the callback reads the granted flag
        // only when the request succeeds.
        OneSignal.getNotifications().requestPermission(true, Continue.with(result -> {
            if (result.isSuccess()) {
                boolean accepted = result.getData();
            }
        }));
        // Yodo1 MAS is initialized here with the key from resources, ahead of CloseActivity's ad
        // calls; both callbacks only log.
        Yodo1Mas.getInstance().init(this,getResources().getString(R.string.yodo_key), new Yodo1Mas.InitListener() {
            @Override
            public void onMasInitSuccessful() {
               Log.e("MainActivity","Yodo - InitSuccessful");
            }

            @Override
            public void onMasInitFailed(Yodo1MasError error) {
                Log.e("MainActivity","Yodo - Error " + error.getMessage());
            }
        });

        // The game button is shown when the server versionCode is higher than the installed one,
        // for example 12 against 11. A failed request changes nothing.
        OmtechApiClient.getClient().getCompany().enqueue(new OmtechApiClient.Callback<Company>() {
            @Override
            public void success(Company response) {
                Log.d("devlog", "RES ***** " + new Gson().toJson(response));
                try {
                    // A missing package info is only printed, and the button is left as it is.
                    PackageInfo pInfo = MainActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
                    int verCode = response.getApp().getVersionCode();
                    if (verCode > pInfo.versionCode){
                        gameBtn.setVisibility(View.VISIBLE);
                    }


                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(Error error) {
            }
        });

        // One dialog instance is reused for every tap on the icon.
        extraBottomDialog = new ExtraBottomDialog();
        if (bottomDialogIv != null) {
            bottomDialogIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tab 0 is FULL MOVIES, so true is passed only while that tab is showing.
                    if (viewPager.getCurrentItem() == 0) {
                        extraBottomDialog.show(getSupportFragmentManager(), true);
                    } else {
                        extraBottomDialog.show(getSupportFragmentManager(), false);
                    }
                }
            });
        }
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        showRateDialog();
    }

    /**
     * After 1500 ms the dialog appears unless "rated" is true. Because the default is false, a
     * fresh install always sees it. It uses the framework fragment manager from
     * getFragmentManager(), not the support one.
     */
    private void showRateDialog() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean rated = sharedPreferences.getBoolean("rated", false);
                if (!rated) {
                    RateUsDialogFragment rateDialog = new RateUsDialogFragment();
                    rateDialog.show(getFragmentManager(), "ratedialog");
                }
            }
        }, 1500);
    }

    /**
     * The order of addFragment calls sets the tab indices. Index 0 must stay the FULL MOVIES
     * fragment, because the dialog click handler and getSelectedMovieType() both assume it is
     * there.
     */
    private void setupViewPager(ViewPager viewPager) {
        fullMovieFragment = (FullMovieFragment) FullMovieFragment.createFragment();
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(fullMovieFragment, "FULL MOVIES");
        pagerAdapter.addFragment(new TrendingMovieFragment(), "TRENDING");
        pagerAdapter.addFragment(new CelebsListFragment(), "CELEBS");
        pagerAdapter.addFragment(new MoviesFragment(), "MOVIES");
        pagerAdapter.addFragment(new TVShowsFragment(), "TV");
        pagerAdapter.addFragment(new AnimeListFragment(), "ANIMATED");
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        mSearchMenuItem = menu.findItem(R.id.action_search);
        // The cast assumes the menu's action_search item uses the AppCompat SearchView as its
        // action view.
        SearchView mSearchView = (SearchView) mSearchMenuItem.getActionView();
        mSearchView.setQueryHint(getResources().getString(R.string.search_movies_tv_shows_people));
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true consumes the submit. Offline, only a toast is shown and the
                // search view stays open; online, SearchActivity opens with the text under the
                // "query" extra and the view collapses.
                mQuery = query;
                if (!NetworkConnection.isConnected(MainActivity.this)) {
                    Toast.makeText(PopcornApp.getAppContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
                } else {
                    Intent searchIntent = new Intent(MainActivity.this, SearchActivity.class);
                    searchIntent.putExtra("query", mQuery);
                    startActivity(searchIntent);
                    mSearchMenuItem.collapseActionView();
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to SearchView's default handling; nothing is
                // searched until the query is submitted.
                return false;
            }
        });
        return true;
    }

    @Override
    protected void onStart() {
        // The dialog icon is shown while the screen is visible and hidden once it is stopped; the
        // null checks cover a toolbar without the icon.
        if (bottomDialogIv != null) {
            bottomDialogIv.setVisibility(View.VISIBLE);
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (bottomDialogIv != null) {
            bottomDialogIv.setVisibility(View.GONE);
        }
        super.onStop();
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.activity_main;
    }

    @Override
    protected String getActionBarTitle() {
        return "Free Full Movies";
    }

    /**
     * Because this is false, BaseActivity never calls handleToolbar(), so getActionBarTitle() and
     * showBackButton() have no effect here; the visible title comes from app_name in onCreate.
     */
    @Override
    protected boolean showActionBar() {
        return false;
    }

    @Override
    protected boolean showBackButton() {
        return false;
    }

    /**
     * Callback from ExtraBottomDialog. It asks the adapter for position 0, the first fragment
     * added in setupViewPager(), and hands it the selected type.
     */
    @Override
    public void getSelectedMovieType(int movieType) {
        fullMovieFragment = (FullMovieFragment) ((ViewPagerAdapter) viewPager.getAdapter()).getItem(0);
        fullMovieFragment.setMovieType(movieType);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // A rate dialog still due is not shown on a closed home screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Back opens the exit screen and finishes this activity, so leaving CloseActivity does not
     * return home.
     */
    @Override
    public void onBackPressed() {
        startActivity(CloseActivity.createInstance(this));
        finish();
    }

    /**
     * Wired to game_btn by MainActivity_ViewBinding.
     */
    @OnClick(R.id.game_btn)
    void openGames() {
        startActivity(GamesActivity.createInstance(this));
    }
}
