/*
 * Holds one game row. The constructor finds the name, icon and card views and attaches a single
 * click listener, and setDataToViews fills those views for the game at the bound position. A click
 * builds an intent with OpenGameActivity.createInstance from the game's URL and name, then starts
 * it from the row's context.
 */
package com.free.fullmovie.games;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.free.fullmovie.R;

public class GameHolder extends RecyclerView.ViewHolder {

	TextView appName;
	ImageView appIcon;
	CardView app_layout;
	/**
	 * Replaced on each bind; the click listener reads it at click time, so a recycled row opens
	 * the game it currently shows.
	 */
	private GameResponse.Game game;

	public GameHolder(View itemView) {
		super(itemView);
		appName = itemView.findViewById(R.id.app_name);
		appIcon = itemView.findViewById(R.id.app_icon);
		app_layout = itemView.findViewById(R.id.app_layout);
		app_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = OpenGameActivity.createInstance(itemView.getContext(),
						game.getGameUrl(), game.getGameName());
				itemView.getContext().startActivity(intent);
			}
		});
	}

	public void setDataToViews(GameResponse.Game game) {
		this.game = game;
		setAppName(game.getGameName());
		loadAppIcon(game.getThumbnailUrl());
	}

	private void setAppName(String name) {
		appName.setText(name);
	}

	private void loadAppIcon(String url) {
		// KitKat and older get ic_info as a resource id for both placeholder and error; newer
		// versions get ic_default_icon, loaded as a drawable through ContextCompat.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
			GlideApp
					.with(itemView.getContext())
					.load(url)
					.placeholder(R.drawable.ic_info)
					.error(R.drawable.ic_info)
					.into(appIcon);
		} else {
			GlideApp.with(itemView.getContext())
					.load(url)
					.placeholder(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_default_icon))
					.error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_default_icon))
					.into(appIcon);
		}
	}
}
