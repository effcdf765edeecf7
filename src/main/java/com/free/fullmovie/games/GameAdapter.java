/*
 * Binds a list of games to rows inflated from app_row, each handled by a GameHolder.
 */
package com.free.fullmovie.games;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.free.fullmovie.R;

import java.util.List;

public class GameAdapter extends RecyclerView.Adapter<GameHolder> {

	/**
	 * Null until the first updateList call, and getItemCount reports that state as zero items.
	 */
	private List<GameResponse.Game> games;


	@Override
	public GameHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.app_row, parent, false);
		return new GameHolder(view);
	}

	@Override
	public void onBindViewHolder(GameHolder holder, int position) {
		holder.setDataToViews(games.get(position));
	}

	@Override
	public int getItemCount() {
		if (games != null) {
			return games.size();
		} else {
			return 0;
		}
	}

	/**
	 * Keeps the given list object itself and redraws every row, so any earlier scroll or partial
	 * updates are replaced wholesale.
	 */
	public void updateList(List<GameResponse.Game> games) {
		this.games = games;
		notifyDataSetChanged();
	}
}
