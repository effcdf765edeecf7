/*
 * Shows a list of YoutubeResult items as large poster cards, and a tap on a card opens the player
 * screen with the full video passed as JSON. setYoutubeList replaces the contents and redraws
 * every row. Each bind sets the title and loads the thumbnail as a Bitmap with Glide. When the
 * bitmap arrives, Palette extracts a vibrant color for the strip behind the title, falling back to
 * a fixed translucent color.
 */
package com.free.fullmovie.adapters;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.free.fullmovie.models.YoutubeResult;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class ActionMovieAdapter extends RecyclerView.Adapter<ActionMovieAdapter.ActionMovieViewHolder> {

    /**
     * Owned by the adapter; callers change it only through setYoutubeList, which copies the given
     * items in.
     */
    List<YoutubeResult> youtubeList = new ArrayList<>();
    
    @Override
    public ActionMovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActionMovieViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fullmovie_large, parent, false));
    }

    @Override
    public void onBindViewHolder(ActionMovieViewHolder holder, int position) {
        holder.setData(youtubeList.get(position));
    }

    @Override
    public int getItemCount() {
        return youtubeList.size();
    }

    /**
     * Clears and then copies, so later changes to the caller's list do not reach the adapter until
     * this is called again; a null argument makes addAll throw after the old items are already
     * cleared.
     */
    public void setYoutubeList(List<YoutubeResult> youtubeResultList) {
        youtubeList.clear();
        youtubeList.addAll(youtubeResultList);
        notifyDataSetChanged();
    }

    public class ActionMovieViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.movie_poster)
        ImageView poster;
        @BindView(R.id.movie_name)
        TextView title;
        @BindView(R.id.title_background)
        View titleBackground;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        /**
         * Replaced on each bind, so a recycled holder's click opens whichever video was bound to
         * it last.
         */
        private YoutubeResult video;
        private InterstitialAd mGoogleInterstitialAd;

        public ActionMovieViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once when the holder is created rather than on every bind; the click uses the
            // current `video` field.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity();
                }
            });
        }

        public void setData(YoutubeResult video) {
            // Hides the spinner as soon as data is bound, without waiting for the poster to load.
            progressBar.setVisibility(View.GONE);
            this.video = video;
            title.setText(video.getTitle());
            RequestOptions requestOptions = new RequestOptions();
            requestOptions
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH);
            // asBitmap is needed because Palette works from a Bitmap delivered to the custom
            // target.
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(video.getThumbnail().getUrl())
                    .apply(requestOptions)
                    .into(new BitmapImageViewTarget(poster) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The super call puts the bitmap into the poster before the color
                            // extraction starts.
                            super.onResourceReady(resource, transition);
                            // Generation runs off the main thread, and the listener receives the
                            // finished palette to color the title background.
                            Palette.from(resource)
                                    .generate(new Palette.PaletteAsyncListener() {
                                        @Override
                                        public void onGenerated(Palette palette) {
                                            setBackgroundColor(palette);
                                        }
                                    });
                        }
                    });
        }

        private void startActivity() {
            Intent intent = YoutubePlayerActivity.newInstance(itemView.getContext(), video);
            itemView.getContext().startActivity(intent);
        }

        private void setBackgroundColor(Palette palette) {
            // Uses the vibrant swatch color, or the black_translucent_60 color resource when the
            // image has no vibrant swatch.
            titleBackground.setBackgroundColor(palette.getVibrantColor(itemView.getContext().getResources().getColor(R.color.black_translucent_60)));
        }
    }
}
