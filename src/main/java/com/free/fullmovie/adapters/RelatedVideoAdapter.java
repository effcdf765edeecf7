/*
 * Lists related YouTube videos with a thumbnail and title for each. setYoutubeList replaces the
 * adapter's own list and refreshes everything. Tapping a row starts the YouTube player for that
 * video and closes the activity that hosts the list. Thumbnails load straight into the image view,
 * with no palette tint.
 */
package com.free.fullmovie.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import java.util.Random;

public class RelatedVideoAdapter extends RecyclerView.Adapter<RelatedVideoAdapter.RelatedVideoViewHolder> {

    /**
     * The adapter owns this list. It stays empty until setYoutubeList is called.
     */
    private List<YoutubeResult> youtubeList = new ArrayList<>();

    @NonNull
    @Override
    public RelatedVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RelatedVideoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_related_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedVideoViewHolder holder, int position) {
        holder.setData(youtubeList.get(position));
    }

    @Override
    public int getItemCount() {
        return youtubeList.size();
    }

    /**
     * The items are copied into the owned list, so changes to the caller's list made later are not
     * seen. A null argument throws from addAll after the old items have been cleared.
     */
    public void setYoutubeList(List<YoutubeResult> youtubeList) {
        this.youtubeList.clear();
        this.youtubeList.addAll(youtubeList);
        notifyDataSetChanged();
    }

    public class RelatedVideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video_title)
        TextView videoTitle;

        @BindView(R.id.video_poster)
        ImageView videoPoster;

        /**
         * Stored by setData so the click listener, attached once, acts on the row's current video.
         */
        private YoutubeResult video;
        private InterstitialAd mGoogleInterstitialAd;

        public RelatedVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player is started before finish() is called, so the new screen is
                    // already requested when the current one closes.
                    Intent intent = YoutubePlayerActivity.newInstance(itemView.getContext(), video);
                    itemView.getContext().startActivity(intent);
                    // Close the current player so the related video replaces it
                    if (itemView.getContext() != null)
                        ((Activity) itemView.getContext()).finish();

                }
            });

        }

        public void setData(YoutubeResult video) {
            this.video = video;
            videoTitle.setText(video.getTitle());

            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH);


            // The thumbnail is cropped to fill the view and loaded at high priority, with Glide
            // choosing the disk caching.
            Glide.with(itemView.getContext()).asBitmap()
                    .load(video.getThumbnail().getUrl())
                    .apply(requestOptions)
                    .into(videoPoster);

        }

        private boolean shouldShowInterstitialAd() {
            Random r = new Random();
            return r.nextInt(100) % 2 == 0;
        }

    }
}
