/*
 * Shows a list of TVShowBrief items as small poster cards in a RecyclerView. onBindViewHolder
 * passes the item at each position to TVShowViewHolder.setData. setData sets the title, loads the
 * poster with Glide and then tints the title strip from the poster's colours. Tapping a card opens
 * TVShowDetailActivity for that show. Tapping the R.id.video view opens SearchVidoeActivity with
 * the show's original name. The adapter reads the caller's list directly and makes no copy of it.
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
import com.free.fullmovie.activities.SearchVidoeActivity;
import com.free.fullmovie.activities.TVShowDetailActivity;
import com.free.fullmovie.network.TmdbApiClient;
import com.free.fullmovie.network.tvshows.TVShowBrief;

import java.util.List;

public class TVShowBriefsSmallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself, not a copy; row count, binding and the card click all read it by
     * position.
     */
    private List<TVShowBrief> mTVShows;
    private Context mContext;
    /**
     * View-type codes returned by getItemViewType.
     */
    private static final int AD=1,CONTENT=2;

    public TVShowBriefsSmallAdapter(Context context, List<TVShowBrief> tvshows) {
        mContext = context;
        mTVShows = tvshows;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is not read, so every row, including AD-typed positions, is built from
            // item_show_small as a TVShowViewHolder.
            return new TVShowViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_show_small, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates passes this check; it guards the cast.
        if (holder instanceof TVShowViewHolder) {
            TVShowViewHolder tvShowViewHolder = (TVShowViewHolder) holder;
            tvShowViewHolder.setData(mTVShows.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mTVShows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every fourth position after the first is AD: positions 4, 8 and 12 give AD, while 0 to 3
        // give CONTENT. Position 0 is excluded because 0 % 4 is also 0.
        if(position%4==0&&position!=0)
            return AD;
        else
            return CONTENT;
    }

    public class TVShowViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.movie_poster)
        ImageView poster;
        @BindView(R.id.movie_name)
        TextView title;
        @BindView(R.id.title_background)
        View titleBackground;
        /**
         * The show last bound by setData; video() reads it, so setData must have run before the
         * video view is tapped.
         */
        private TVShowBrief tv;

        public TVShowViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the @BindView fields and attaches the @OnClick handler through
            // TVShowBriefsSmallAdapter$TVShowViewHolder_ViewBinding; the returned Unbinder is not
            // kept.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is NO_POSITION while an adapter update is pending or the holder
                    // is detached; mTVShows.get(-1) would throw, so the tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Open a TV show detail page
                    Intent intent = new Intent(mContext, TVShowDetailActivity.class);
                    // Looks the show up by current adapter position, not by the tv field, and
                    // sends its id under the key tv_show_id.
                    intent.putExtra("tv_show_id", mTVShows.get(getAdapterPosition()).getId());
                    mContext.startActivity(intent);
                }
            });
        }

        private void setBackgroundColor(Palette palette) {
            // getVibrantColor falls back to the black_translucent_60 colour resource when the
            // poster has no vibrant swatch.
            titleBackground.setBackgroundColor(palette.getVibrantColor(itemView.getContext().getResources().getColor(R.color.black_translucent_60)));
        }

        @OnClick(R.id.video)
        public void video(){
            // Uses the original name of the show that setData bound last.
            Intent intent = SearchVidoeActivity.getInstance(itemView.getContext(),tv.getOriginalName());
            itemView.getContext().startActivity(intent);
        }

        public void setData(TVShowBrief tvShow) {
            tv = tvShow;
            title.setText(tvShow.getOriginalName());

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH);

            // asBitmap makes onResourceReady receive a Bitmap that Palette can read; centerCrop
            // fills the poster view.
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(TmdbApiClient.IMAGE_BASE_URL + tvShow.getPosterPath())
                    .apply(options)
                    .into(new BitmapImageViewTarget(poster) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The superclass call puts the bitmap into the poster view; the
                            // palette step only adds the tint after that.
                            super.onResourceReady(resource, transition);
                            // Palette analyses the bitmap off the main thread and calls
                            // onGenerated back on it. Until then, a recycled holder's strip keeps
                            // the previous show's tint.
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
