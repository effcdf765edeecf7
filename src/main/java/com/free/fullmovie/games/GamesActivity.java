/*
 * Screen that lists games in a three-column grid with pull-to-refresh and ads. onCreate finds the
 * views, attaches a GameAdapter and registers the refresh listener, then fetches the list and
 * starts the ads. The same fetchGames serves the first load and every pull, sending APP_ID with
 * appendParams true, and only a non-empty response replaces the adapter's list. setUpAds logs
 * banner results, requests a banner, asks the SDK to show an interstitial and registers a logging
 * interstitial listener, which onDestroy clears.
 */
package com.free.fullmovie.games;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.free.fullmovie.R;
import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.banner.Yodo1MasBannerAdListener;
import com.yodo1.mas.banner.Yodo1MasBannerAdView;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.event.Yodo1MasAdEvent;

import java.util.ArrayList;
import java.util.List;

public class GamesActivity extends AppCompatActivity {

	/**
	 * Sent as the id query parameter of every games request.
	 */
	private static final String APP_ID = "YOUR_GAMES_APP_ID";
	RecyclerView recyclerView;
	SwipeRefreshLayout refreshLayout;
	LinearLayout adContainer;
	private GameAdapter gameAdapter;
	/**
	 * Holds the most recent non-empty list; the adapter is given this same list object.
	 */
	private List<GameResponse.Game> games = new ArrayList<>();
	private Yodo1MasBannerAdView bannerAdView;

	public static Intent createInstance(Context context) {
		return new Intent(context, GamesActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_games);
		recyclerView = findViewById(R.id.rv_games);
		refreshLayout = findViewById(R.id.refresh_layout);
		bannerAdView = findViewById(R.id.yodo1_mas_banner);
		// setUpRecyclerView must run before fetchGames, because the success callback calls
		// gameAdapter.updateList, which needs the adapter to exist.
		setUpRecyclerView();
		setUpRefreshLayout();
		fetchGames();
		setUpAds();
	}

	private void setUpRefreshLayout() {
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				fetchGames();
			}
		});
	}

	private void setUpRecyclerView() {
		gameAdapter = new GameAdapter();
		recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
		recyclerView.setAdapter(gameAdapter);
	}

	/**
	 * Shows the refresh spinner and clears it on both success and failure. A null or empty
	 * response, or one without games, keeps the current list and shows a toast.
	 */
	private void fetchGames() {
		refreshLayout.setRefreshing(true);
		GameClient.getClient()
				.getGames(APP_ID, true)
				.enqueue(new GameClient.Callback<GameResponse>() {
					@Override
					public void success(GameResponse gameResponse) {
						refreshLayout.setRefreshing(false);
						if (gameResponse == null || gameResponse.getGames() == null || gameResponse.getGames().isEmpty()) {
							Toast.makeText(GamesActivity.this, "No Data Received!", Toast.LENGTH_LONG).show();
						} else {
							games = gameResponse.getGames();
							gameAdapter.updateList(games);
						}
					}

					@Override
					public void failure(Error error) {
						refreshLayout.setRefreshing(false);
						// After a failure, the previous list stays on screen.
						Toast.makeText(GamesActivity.this, "Please Retry !", Toast.LENGTH_LONG).show();
					}
				});
	}

	private void setUpAds() {
		bannerAdView.setAdListener(new Yodo1MasBannerAdListener() {
			@Override
			public void onBannerAdLoaded(Yodo1MasBannerAdView view) {
				// Both banner outcomes are only logged; the other banner callbacks do nothing.
				Log.e("GamesActivity", "onBannerAdLoaded");
			}

			@Override
			public void onBannerAdFailedToLoad(Yodo1MasBannerAdView view, Yodo1MasError error) {
				Log.e("GamesActivity", "onBannerAdFailedToLoad" + error.getMessage());
			}

			@Override
			public void onBannerAdOpened(Yodo1MasBannerAdView view) {

			}

			@Override
			public void onBannerAdClosed(Yodo1MasBannerAdView view) {

			}

			@Override
			public void onBannerAdFailedToOpen(Yodo1MasBannerAdView view, Yodo1MasError error) {

			}
		});
		bannerAdView.loadAd();
		Yodo1Mas.getInstance().showInterstitialAd(this);
		Yodo1Mas.getInstance().setInterstitialListener(new Yodo1Mas.InterstitialListener() {
			@Override
			public void onAdOpened(Yodo1MasAdEvent event) {
				Log.e("GamesActivity", "Yodo - onAdOpened");
			}

			@Override
			public void onAdError(Yodo1MasAdEvent event, Yodo1MasError error) {
				Log.e("GamesActivity", "Yodo - onAdError" + error.getMessage());
			}

			@Override
			public void onAdClosed(Yodo1MasAdEvent event) {
				Log.e("GamesActivity", "Yodo - onAdClosed");
			}
		});
	}

	@Override
	protected void onDestroy() {
		// The ad SDK keeps its interstitial listener, which holds this screen.
		Yodo1Mas.getInstance().setInterstitialListener(null);
		super.onDestroy();
	}
}
