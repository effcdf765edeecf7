/*
 * Shows TV shows as large poster cards with the show's original name over a tinted title strip.
 * Binding stores the show in its holder, loads the poster and then derives the strip colour from
 * the loaded bitmap. A tap on the card opens the show's detail screen, and a tap on the video
 * button opens a video search for the show's name. The adapter reads the caller's list directly,
 * so each bind and tap sees its current contents.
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

public class TVShowBriefsLargeAdapter extends RecyclerView.Adapter<TVShowBriefsLargeAdapter.TVShowViewHolder> {

    private Context mContext;
    private List<TVShowBrief> mTVShows;

    public TVShowBriefsLargeAdapter(Context context, List<TVShowBrief> tvShows) {
        this.mContext = context;
        // The list is kept by reference, not copied; the adapter must be notified after the caller
        // changes it.
        this.mTVShows = tvShows;
    }

    @NonNull
    @Override
    public TVShowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TVShowViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_show_large, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TVShowViewHolder holder, int position) {
        holder.setData(mTVShows.get(position));
    }

    @Override
    public int getItemCount() {
        return mTVShows.size();
    }

    public class TVShowViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.movie_poster)
        ImageView poster;
        @BindView(R.id.movie_name)
        TextView title;
        @BindView(R.id.title_background)
        View titleBackground;

        private TVShowBrief tv;

        public TVShowViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read at tap time, and a card without a position, while the list is
            // changing, does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = new Intent(mContext, TVShowDetailActivity.class);
                    intent.putExtra("tv_show_id", mTVShows.get(getAdapterPosition()).getId());
                    mContext.startActivity(intent);
                }
            });
        }

        /**
         * Uses the palette's vibrant colour and falls back to 60 percent translucent black when
         * the image has none.
         */
        private void setBackgroundColor(Palette palette) {
            titleBackground.setBackgroundColor(palette.getVibrantColor(
                    itemView.getContext().getResources().getColor(R.color.black_translucent_60)));

        }

        public void setData(TVShowBrief tv) {
            // Stored so that video() can search for the show this holder is currently showing.
            this.tv = tv;
            title.setText(tv.getOriginalName());
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH);
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(TmdbApiClient.IMAGE_BASE_URL + tv.getPosterPath())
                    .apply(requestOptions)
                    .into(new BitmapImageViewTarget(poster){
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            super.onResourceReady(resource, transition);
                            // Palette generation runs asynchronously, and its listener tints the
                            // strip when done.
                            Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                                @Override
                                public void onGenerated(@Nullable Palette palette) {
                                    setBackgroundColor(palette);
                                }
                            });
                        }
                    });
        }

        /**
         * Wired to the video button by the binding class rather than by a listener set here.
         */
        @OnClick(R.id.video)
        public void video(){
            // Uses the original name as the search query, so it relies on setData having run for
            // this holder.
            Intent intent = SearchVidoeActivity.getInstance(itemView.getContext(), tv.getOriginalName());
            itemView.getContext().startActivity(intent);
        }
    }
}
