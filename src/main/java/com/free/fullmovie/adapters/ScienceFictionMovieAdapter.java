/*
 * Shows YouTube results as large cards using the item_fullmovie_large layout. setYoutubeList
 * replaces the adapter's list and redraws every row. Each bind hides the progress bar, sets the
 * title, loads the thumbnail with Glide and tints the title background from the image's palette.
 * Tapping a card opens the YouTube player for the result shown in that row.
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

import androidx.annotation.NonNull;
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

import java.util.ArrayList;
import java.util.List;

public class ScienceFictionMovieAdapter extends RecyclerView.Adapter<ScienceFictionMovieAdapter.ScienceFictionMovieViewHolder> {

    /**
     * This list has package access, but only setYoutubeList fills it. getItemCount returns 0 until
     * that method is called.
     */
    List<YoutubeResult> youtubeList = new ArrayList<>();

    @NonNull
    @Override
    public ScienceFictionMovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScienceFictionMovieViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fullmovie_large, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ScienceFictionMovieViewHolder holder, int position) {
        holder.setData(youtubeList.get(position));
    }

    @Override
    public int getItemCount() {
        return youtubeList.size();
    }

    /**
     * The contents are copied into the adapter's list, so later edits to the argument are not
     * seen. A null argument makes addAll throw after the current items have already been cleared.
     */
    public void setYoutubeList(List<YoutubeResult> youtubeList) {
        this.youtubeList.clear();
        this.youtubeList.addAll(youtubeList);
        notifyDataSetChanged();
    }

    public class ScienceFictionMovieViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.movie_poster)
        ImageView poster;

        @BindView(R.id.movie_name)
        TextView title;

        @BindView(R.id.title_background)
        View titleBackground;

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        /**
         * Updated by setData and read on click, so the listener attached once in the constructor
         * always uses the current row. It is null before the first bind.
         */
        YoutubeResult video;

        public ScienceFictionMovieViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player is started from the item view's context with the result last
                    // bound to this holder.
                    Intent intent = YoutubePlayerActivity.newInstance(itemView.getContext(), video);
                    itemView.getContext().startActivity(intent);
                }
            });
        }

        private void setBackgroundColor(Palette palette) {
            // If the palette has no vibrant swatch, the black_translucent_60 color is used.
            titleBackground.setBackgroundColor(palette.getVibrantColor(itemView.getContext().getResources().getColor(R.color.black_translucent_60)));
        }

        public void setData(YoutubeResult video) {
            // The progress bar is hidden on every bind, so recycled cards never show it.
            progressBar.setVisibility(View.GONE);
            this.video = video;
            title.setText(video.getTitle());

            // These options crop the image to fill the poster view, let Glide decide the disk
            // caching, and put the request ahead of normal-priority loads.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH);


            Glide.with(itemView.getContext()).asBitmap()
                    .load(video.getThumbnail().getUrl())
                    .apply(requestOptions)
                    .into(new BitmapImageViewTarget(poster) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Calling super first puts the bitmap into the poster view before the
                            // color is worked out.
                            super.onResourceReady(resource, transition);
                            // The palette is computed in the background, so the tint is applied
                            // later to whatever row the holder shows at that point.
                            Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                                @Override
                                public void onGenerated(Palette palette) {
                                    setBackgroundColor(palette);
                                }
                            });
                        }

                    });

        }
    }
}
