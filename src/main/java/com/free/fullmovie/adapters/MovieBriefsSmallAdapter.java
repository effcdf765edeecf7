/*
 * Shows MovieBrief items as small poster cards in a RecyclerView. The adapter uses the caller's
 * list as it is and does not copy it, so the item count and each bound row follow that list. Each
 * card shows its title and loads its poster through Glide, then tints the title background with a
 * color taken from the poster. Tapping a card opens the movie detail screen with the movie id.
 * Tapping the video view starts a video search for the movie's title.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.List;
import java.util.Random;

public class MovieBriefsSmallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view type codes returned by getItemViewType. AD is returned for every fourth
     * position except position 0, and CONTENT for all others.
     */
    private static final int AD = 1;
    private static final int CONTENT = 2;

    private List<MovieBrief> mMovies;
    private Context mContext;

    public MovieBriefsSmallAdapter(Context context, List<MovieBrief> movies) {
        mContext = context;
        mMovies = movies;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The viewType argument is not read here, so every position, AD positions included, gets
        // the same item_show_small card.
        return new MovieViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_show_small, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type check guards the cast. onCreateViewHolder only creates MovieViewHolder, so
        // every position is bound from mMovies.
        if (holder instanceof MovieViewHolder) {
            ((MovieViewHolder)holder).setData(mMovies.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mMovies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, positions 0 to 3 give CONTENT, 4 gives AD, 5 to 7 give CONTENT and 8 gives
        // AD. The position != 0 test is needed because 0 % 4 is also 0.
        if(position % 4 == 0 && position != 0) {
            return AD;
        } else {
            return CONTENT;
        }
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.movie_poster)
        ImageView poster;

        @BindView(R.id.movie_name)
        TextView title;

        @BindView(R.id.title_background)
        View titleBackground;

        private MovieBrief movie;
        private InterstitialAd mGoogleInterstitialAd;

        public MovieViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() returns NO_POSITION (-1) while the row is being removed
                    // or is waiting for layout. Returning here stops mMovies.get(-1) from
                    // throwing.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = new Intent(mContext, MovieDetailActivity.class);
                    // The movie is looked up by the current adapter position, not the stored movie
                    // field, so a tap opens the right movie even if rows have moved since binding.
                    intent.putExtra("movie_id", mMovies.get(getAdapterPosition()).getId());
                    mContext.startActivity(intent);
                }
            });

        }

        private void setBackgroundColor(Palette palette) {
            // If the palette finds no vibrant swatch, the black_translucent_60 color is used
            // instead.
            titleBackground.setBackgroundColor(palette.getVibrantColor(itemView.getContext().getResources().getColor(R.color.black_translucent_60)));
        }

        public void setData(MovieBrief movie) {
            this.movie = movie;
            title.setText(movie.getTitle());

            // These options crop the image to fill the poster view, let Glide choose what to keep
            // in its disk cache, and run these loads ahead of normal-priority requests.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH);


            // The poster URL is the TMDB image base URL joined directly to the movie's poster
            // path.
            Glide.with(itemView.getContext()).asBitmap()
                    .load(TmdbApiClient.IMAGE_BASE_URL + movie.getPosterPath())
                    .apply(requestOptions)
                    .into(new BitmapImageViewTarget(poster) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Calling super first puts the bitmap into the poster view before the
                            // color is worked out.
                            super.onResourceReady(resource, transition);
                            // Color extraction runs in the background. onGenerated arrives later
                            // and tints whichever row this holder is showing at that time.
                            Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                                @Override
                                public void onGenerated(Palette palette) {
                                    setBackgroundColor(palette);
                                }
                            });
                        }

                    });

        }

        @OnClick(R.id.video)
        public void video() {
            // This uses the movie stored by the last setData call, so the search uses the title of
            // the row currently shown.
            Intent intent = SearchVidoeActivity.getInstance(itemView.getContext(), movie.getTitle());
            itemView.getContext().startActivity(intent);

        }

        private boolean shouldShowInterstitialAd() {
            Random r = new Random();
            return r.nextInt(100) % 2 == 0;
        }

    }
}
