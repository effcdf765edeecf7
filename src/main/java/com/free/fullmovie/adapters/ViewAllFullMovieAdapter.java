/*
 * Shows YoutubeResult items as grid cards. setFullMovies appends a batch and refreshes the grid.
 * onBindViewHolder passes the item at each position to FullMovieViewHolder.setData, which shows
 * the title, loads the thumbnail with Glide and tints the title strip from it. Tapping a card
 * passes the stored YoutubeResult to YoutubePlayerActivity.newInstance and starts the returned
 * Intent.
 */
package com.free.fullmovie.adapters;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.free.fullmovie.models.YoutubeResult;

import java.util.ArrayList;
import java.util.List;

public class ViewAllFullMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter and only ever appended to; nothing here clears it.
     */
    private List<YoutubeResult> mYoutubeVideos = new ArrayList<>();

    public ViewAllFullMovieAdapter() {

    }

    public static final int AD=1,CONTENT=2;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The same layout and holder type serve both view-type codes.
        return new ViewAllFullMovieAdapter.FullMovieViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.full_movie_grid_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewAllFullMovieAdapter.FullMovieViewHolder) {
            ViewAllFullMovieAdapter.FullMovieViewHolder fullMovieViewHolder = (ViewAllFullMovieAdapter.FullMovieViewHolder) holder;
            fullMovieViewHolder.setData(mYoutubeVideos.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mYoutubeVideos.size();
    }

    public void setFullMovies(List<YoutubeResult> movies) {
        // Appends rather than replaces, so passing the same batch twice shows every item twice; a
        // null argument makes addAll throw.
        mYoutubeVideos.addAll(movies);
        // A full refresh, even though only the tail changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every fifth position after position 0 is AD: positions 5, 10 and 15 give AD, while 0 to
        // 4 and 6 to 9 give CONTENT.
        if(position>0&&position%5==0)
            return AD;
        else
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
         * Set by setData and read by the click listener, which passes the whole object to the
         * player screen.
         */
        private YoutubeResult video;

        public FullMovieViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the bound object instead of the adapter position, so it needs no
                    // NO_POSITION check, but setData must have run first.
                    Intent intent = YoutubePlayerActivity.newInstance(itemView.getContext(), video);
                    itemView.getContext().startActivity(intent);
                }
            });
        }

        private void setBackgroundColor(Palette palette) {
            // Falls back to the black_translucent_60 colour resource when Palette finds no vibrant
            // swatch.
            titleBackground.setBackgroundColor(palette.getVibrantColor(itemView.getContext().getResources().getColor(R.color.black_translucent_60)));
        }

        public void setData(YoutubeResult video) {
            this.video = video;

            title.setText(video.getTitle());

            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH);

            // The thumbnail URL comes from the result's thumbnail object; asBitmap gives
            // onResourceReady a Bitmap for Palette to read.
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(video.getThumbnail().getUrl())
                    .apply(requestOptions)
                    .into(new BitmapImageViewTarget(poster) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            super.onResourceReady(resource, transition);
                            // The analysis finishes asynchronously, so a recycled holder shows the
                            // previous tint until onGenerated runs.
                            Palette.from(resource)
                                    .generate(new Palette.PaletteAsyncListener() {
                                        @Override
                                        public void onGenerated(@Nullable Palette palette) {
                                            setBackgroundColor(palette);
                                        }
                                    });
                        }
                    });
        }
    }



}
