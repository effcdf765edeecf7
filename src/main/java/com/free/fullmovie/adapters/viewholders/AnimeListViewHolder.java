package com.free.fullmovie.adapters.viewholders;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.free.fullmovie.R;
import com.free.fullmovie.activities.TVShowDetailActivity;
import com.free.fullmovie.network.Anime;
import com.free.fullmovie.network.TmdbApiClient;

/**
 * An animated show's poster and name in the animated grid. A tap opens the show's details.
 */
public class AnimeListViewHolder extends RecyclerView.ViewHolder {

    private final ImageView poster;
    private final TextView name;
    private Anime.AnimeResult anime;

    public AnimeListViewHolder(@NonNull View itemView) {
        super(itemView);
        poster = itemView.findViewById(R.id.movie_poster);
        name = itemView.findViewById(R.id.movie_name);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(itemView.getContext(), TVShowDetailActivity.class);
                intent.putExtra("tv_show_id", anime.getId());
                itemView.getContext().startActivity(intent);
            }
        });
    }

    /**
     * The position is the row's place in the grid; the row shows only the show itself.
     */
    public void setData(Anime.AnimeResult anime, int position) {
        this.anime = anime;
        name.setText(anime.getName());
        Glide.with(itemView.getContext())
                .load(TmdbApiClient.IMAGE_BASE_URL + anime.getPosterPath())
                .centerCrop()
                .into(poster);
    }
}
