/*
 * Shows a grid of MovieBrief items. onBindViewHolder passes each position's item to
 * MovieViewHolder.setData, which sets the title, loads the poster with Glide and tints the title
 * strip from the poster's colours. Tapping a card looks the movie up by adapter position and opens
 * MovieDetailActivity with its id. Tapping the R.id.video view opens SearchVidoeActivity with the
 * movie's title. The adapter reads the caller's list directly, so rows follow that list's
 * contents.
 */
package com.free.fullmovie.adapters;

import android.content.Context;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.free.fullmovie.R;
import com.free.fullmovie.activities.MovieDetailActivity;
import com.free.fullmovie.activities.SearchVidoeActivity;
import com.free.fullmovie.network.TmdbApiClient;
import com.free.fullmovie.network.movies.MovieBrief;

import java.util.List;

public class ViewAllMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself; count, binding and card clicks all index into it.
     */
    private List<MovieBrief> mMovies;
    private Context mContext;
    private static final int CONTENT=2;
    public static final int AD=1;
    public ViewAllMovieAdapter(Context context, List<MovieBrief> movies) {
        mContext = context;
        mMovies = movies;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

           // Inflates fav_grid_item for every viewType, so each holder is a MovieViewHolder.
           return new MovieViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.fav_grid_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holds for every holder created here; it only guards the cast.
        if (holder instanceof MovieViewHolder) {
            MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
            movieViewHolder.setData(mMovies.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mMovies.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Position 5 is forced to CONTENT before the multiple-of-five rule, so AD starts at 10,
        // then 15, 20 and so on. Position 0 is excluded by the position > 0 test.
        if(position==5)
            return CONTENT;
        if(position>0&&position%5==0)
            return AD;
        else
            return CONTENT;
    }
    public class MovieViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.movie_poster)
        ImageView poster;
        @BindView(R.id.movie_name)
        TextView title;
        @BindView(R.id.title_background)
        View titleBackground;
        /**
         * Set by setData; video() needs it, so it must be bound before the video view is tapped.
         */
        private MovieBrief movieBrief;

        public MovieViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the @BindView fields and attaches the @OnClick video handler through
            // ViewAllMovieAdapter$MovieViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION, which is -1, appears while an update is pending or the holder
                    // is detached; indexing mMovies with it would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Open a movie detail page
                    Intent intent = new Intent(mContext, MovieDetailActivity.class);
                    // Sends the id under the key movie_id, taken from the list at the current
                    // position rather than from movieBrief.
                    intent.putExtra("movie_id", mMovies.get(getAdapterPosition()).getId());
                    mContext.startActivity(intent);
                }
            });
        }

        private void setBackgroundColor(Palette palette) {
            // getVibrantColor returns the black_translucent_60 colour resource when the poster has
            // no vibrant swatch.
            titleBackground.setBackgroundColor(palette.getVibrantColor(itemView.getContext().getResources().getColor(R.color.black_translucent_60)));
        }


        @OnClick(R.id.video)
        public void video(){
            // Searches by the title of the movie that setData bound last.
            Intent intent = SearchVidoeActivity.getInstance(itemView.getContext(),movieBrief.getTitle());
            itemView.getContext().startActivity(intent);
        }


        public void setData(MovieBrief movieBrief) {
            this.movieBrief = movieBrief;

            title.setText(movieBrief.getTitle());

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH);

            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(TmdbApiClient.IMAGE_BASE_URL + movieBrief.getPosterPath())
                    .apply(options)
                    .into(new BitmapImageViewTarget(poster) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The superclass call shows the poster first; the tint is added after
                            // that.
                            super.onResourceReady(resource, transition);
                            // Palette runs off the main thread and calls back on it, so a recycled
                            // holder keeps the old tint until then.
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
