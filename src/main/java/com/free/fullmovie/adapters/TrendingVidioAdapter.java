/*
 * Shows a grid of Video items. Each card shows the snippet title and a Glide-loaded thumbnail, and
 * its title strip is tinted from the thumbnail's colours. setFullMovies replaces the whole list
 * and refreshes the grid. onBindViewHolder passes each position's Video to
 * FullMovieViewHolder.setData, which also stores the Video. A tap on the card uses that stored
 * Video to open YoutubePlayerActivity with its id and title. getItemViewType marks some positions
 * as AD, while onCreateViewHolder builds the same holder for either code.
 */
package com.free.fullmovie.adapters;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.free.fullmovie.R;
import com.free.fullmovie.activities.YoutubePlayerActivity;
import com.free.fullmovie.network.videos.Video;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TrendingVidioAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned list, created once; setFullMovies copies element references into it, so the caller's
     * list is neither modified nor retained.
     */
    private List<Video> mYoutubeVideos = new ArrayList<>();
    public TrendingVidioAdapter() {

    }
    public static final int AD = 1, CONTENT = 2;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates full_movie_grid_item whatever viewType is, so each holder is a
        // FullMovieViewHolder.
        return new FullMovieViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.full_movie_grid_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FullMovieViewHolder) {
            FullMovieViewHolder fullMovieViewHolder = (FullMovieViewHolder) holder;
            fullMovieViewHolder.setData(mYoutubeVideos.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mYoutubeVideos.size();
    }

    public void setFullMovies(List<Video> movies) {
        // Clearing then adding replaces the contents. An empty argument empties the grid, and a
        // null argument makes addAll throw after the old items are gone.
        mYoutubeVideos.clear();
        mYoutubeVideos.addAll(movies);
        // A full refresh, because any position may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 7 is forced to CONTENT before the multiple-of-seven rule, so the first AD
        // position is 14, then 21, 28 and so on. Position 0 never qualifies because of the
        // position > 0 test.
        if (position == 7)
            return CONTENT;

        if (position > 0 && position % 7 == 0) {
            return AD;
        }
        return CONTENT;

    }

    public class FullMovieViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.movie_poster)
        ImageView poster;
        @BindView(R.id.movie_name)
        TextView title;
        @BindView(R.id.title_background)
        View titleBackground;

        /**
         * The Video last bound by setData; the click listener reads it, so a tap acts on the video
         * currently shown in the row.
         */
        private Video video;
        private InterstitialAd mGoogleInterstitialAd;

        public FullMovieViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Play the video
                        Intent intent = YoutubePlayerActivity.newInstance(itemView.getContext(), video.getId(), video.getSnippet().getTitle());
                        itemView.getContext().startActivity(intent);
                }
            });
        }

        private void setBackgroundColor(Palette palette) {
            titleBackground.setBackgroundColor(palette.getVibrantColor(itemView.getContext().getResources().getColor(R.color.black_translucent_60)));
        }

        public void setData(Video video) {
            this.video = video;

            // On every bind, serialises the whole Video to JSON with Gson and writes it to the
            // debug log.
            Log.d("TrendingVidioAdapter", new Gson().toJson(video));
            title.setText(video.getSnippet().getTitle());

            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH);

            // asBitmap lets the Palette step sample the image; the URL is reached through the
            // snippet's thumbnail and its getHigh entry.
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(video.getSnippet().getThumbnail().getHigh().getThumnailUrl())
                    .apply(requestOptions)
                    .into(new BitmapImageViewTarget(poster) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The superclass call shows the bitmap first; the tint is applied
                            // later.
                            super.onResourceReady(resource, transition);
                            Palette.from(resource)
                                    .generate(new Palette.PaletteAsyncListener() {
                                        @Override
                                        public void onGenerated(@Nullable Palette palette) {
                                            // Runs on the main thread once Palette finishes; until
                                            // then, a recycled holder's strip keeps the previous
                                            // video's tint.
                                            setBackgroundColor(palette);
                                        }
                                    });
                        }
                    });
        }

        private boolean shouldShowInterstitialAd() {
            Random random = new Random();
            int num = random.nextInt(100);
            return (num % 2 == 0);
        }


    }


}
