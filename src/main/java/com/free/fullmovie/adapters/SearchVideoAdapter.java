/*
 * Shows a list of video search results, each row with a thumbnail, title and description, and
 * opens the player when a row is tapped. setYoutubeList replaces the whole contents and redraws
 * every row. Binding stores the row's video in its holder, which the click listener then passes to
 * the player. Positions are split into two view types, but every holder is created from the same
 * video layout.
 */
package com.free.fullmovie.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.free.fullmovie.R;
import com.free.fullmovie.activities.YoutubePlayerActivity;
import com.free.fullmovie.models.YoutubeResult;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class SearchVideoAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType for every sixth position after the first.
     */
    public static final int AD = 1;
    private static final int CONTENT = 2;
    /**
     * Owned by the adapter; callers change it only through setYoutubeList.
     */
    private List<YoutubeResult> youtubeList = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // viewType is not consulted, so rows of either type get a video holder and are bound with
        // data.
        return new SearchVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_video, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchVideoViewHolder) {
            ((SearchVideoViewHolder) holder).setData(youtubeList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return youtubeList.size();
    }

    public void setYoutubeList(List<YoutubeResult> youtubeResults) {
        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // do not reach the adapter until it is set again.
        this.youtubeList.clear();
        this.youtubeList.addAll(youtubeResults);
        notifyDataSetChanged();
    }

    public class SearchVideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video_poster)
        ImageView videoPoster;
        @BindView(R.id.video_title)
        TextView videoTitle;
        @BindView(R.id.video_desc)
        TextView videoDesc;

        private YoutubeResult video;
        private InterstitialAd mGoogleInterstitialAd;

        public SearchVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the video stored by the latest setData, so the tap follows whatever row
                    // the holder currently shows.
                    Intent intent = YoutubePlayerActivity.newInstance(itemView.getContext(), video);
                    itemView.getContext().startActivity(intent);
                }
            });

        }

        /**
         * Must run before a tap, because the click listener reads the stored video.
         */
        public void setData(YoutubeResult video) {
            this.video = video;
            videoTitle.setText(video.getTitle());
            videoDesc.setText(video.getDescription());
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH);
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(video.getThumbnail().getUrl())
                    .apply(requestOptions)
                    .into(videoPoster);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 is excluded; for example 5 gives CONTENT, while 6 and 12 give AD.
        if(position > 0 && position % 6 == 0){
            return AD;
        }
        return CONTENT;
    }
}
