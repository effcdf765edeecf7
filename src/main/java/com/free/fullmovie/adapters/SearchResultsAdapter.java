/*
 * Binds a list of mixed search results (movies, TV shows and people) to cards that show a poster,
 * name, type label, overview and release year. The constructor keeps the caller's list by
 * reference, so each bind and each tap reads that same list, and getItemCount follows its current
 * size. Every text field is set on each bind, to a value or to an empty string, so a recycled card
 * never keeps text from an earlier row. A tap on a card opens the detail screen for that result's
 * type and passes its id.
 */
package com.free.fullmovie.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.free.fullmovie.R;
import com.free.fullmovie.activities.MovieDetailActivity;
import com.free.fullmovie.activities.PersonDetailActivity;
import com.free.fullmovie.activities.TVShowDetailActivity;
import com.free.fullmovie.network.TmdbApiClient;
import com.free.fullmovie.network.search.SearchResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.ResultViewHolder> {
    /**
     * Used for inflating, for the poster load and for starting the detail activities, so it must
     * be able to start activities.
     */
    private Context mContext;
    private List<SearchResult> mSearchResults;

    public SearchResultsAdapter(Context context, List<SearchResult> searchResults){
        mContext = context;
        mSearchResults = searchResults;
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ResultViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_search_result, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder resultViewHolder, int position) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.HIGH);
        // The load is tied to the application context, so it is not cancelled when an activity
        // stops; the URL is the shared image base URL followed by the result's poster path.
        Glide.with(mContext.getApplicationContext())
                .asBitmap()
                .load(TmdbApiClient.IMAGE_BASE_URL + mSearchResults.get(position).getPosterPath())
                .apply(requestOptions)
                .into(resultViewHolder.posterImageView);

        // A null or whitespace-only name gives an empty label instead of leaving the recycled
        // view's old text.
        if (mSearchResults.get(position).getName() != null && !mSearchResults.get(position).getName().trim().isEmpty()){
            resultViewHolder.nameTextView.setText(mSearchResults.get(position).getName());
        }
        else {
            resultViewHolder.nameTextView.setText("");
        }

        // The raw type string is mapped to a localized label, and any other value, or null, clears
        // it.
        if (mSearchResults.get(position).getMediaType() != null && mSearchResults.get(position).getMediaType().equals("movie")){
            resultViewHolder.mediaTypeTextView.setText(R.string.movie);
        }
        else if (mSearchResults.get(position).getMediaType() != null && mSearchResults.get(position).getMediaType().equals("tv")){
            resultViewHolder.mediaTypeTextView.setText(R.string.tv_show);
        }
        else if (mSearchResults.get(position).getMediaType() != null && mSearchResults.get(position).getMediaType().equals("person")){
            resultViewHolder.mediaTypeTextView.setText(R.string.person);
        }
        else {
            resultViewHolder.mediaTypeTextView.setText("");
        }

        if (mSearchResults.get(position).getOverview() != null && !mSearchResults.get(position).getOverview().trim().isEmpty()){
            resultViewHolder.overviewTextView.setText(mSearchResults.get(position).getOverview());
        }
        else {
            resultViewHolder.overviewTextView.setText("");
        }

        // Only the year is shown: the value is parsed with the yyyy-MM-dd pattern and formatted
        // back with just yyyy.
        if (mSearchResults.get(position).getReleaseDate() != null && !mSearchResults.get(position).getReleaseDate().trim().isEmpty()){
            SimpleDateFormat releaseDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            try {
                Date date = releaseDateFormat.parse(mSearchResults.get(position).getReleaseDate());
                resultViewHolder.yearTextView.setText(yearFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
                resultViewHolder.yearTextView.setText("");
            }
        }
        else {
            resultViewHolder.yearTextView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mSearchResults.size();
    }

    public class ResultViewHolder extends  RecyclerView.ViewHolder{
        ImageView posterImageView;
        TextView nameTextView;
        TextView mediaTypeTextView;
        TextView overviewTextView;
        TextView yearTextView;
        CardView cardView;

        public ResultViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.card_view_search);
            posterImageView = itemView.findViewById(R.id.image_view_poster_search);
            nameTextView = itemView.findViewById(R.id.text_view_name_search);
            mediaTypeTextView = itemView.findViewById(R.id.text_view_media_type_search);
            overviewTextView = itemView.findViewById(R.id.text_view_overview_search);
            yearTextView = itemView.findViewById(R.id.text_view_year_search);

            // Sizes are set once per holder from the screen width, with the height kept at width
            // divided by 0.66; on a 1080-pixel-wide screen that is 334 by 507 pixels.
            posterImageView.getLayoutParams().width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.31);
            posterImageView.getLayoutParams().height = (int) ((mContext.getResources().getDisplayMetrics().widthPixels * 0.31) / 0.66);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it reflects the current list rather
                    // than the bind-time index. Each of the three types gets its own extra key,
                    // and any other type does nothing on tap, as does a card that has no position
                    // while the list changes.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The constant is the receiver, so a null media type fails the comparison
                    // instead of throwing.
                    if ("movie".equals(mSearchResults.get(getAdapterPosition()).getMediaType())){
                        Intent intent = new Intent(mContext, MovieDetailActivity.class);
                        // Each detail screen reads its own extra key, so the key must match the
                        // target activity.
                        intent.putExtra("movie_id", mSearchResults.get(getAdapterPosition()).getId());
                        mContext.startActivity(intent);
                    }
                    else if ("tv".equals(mSearchResults.get(getAdapterPosition()).getMediaType())){
                        Intent intent = new Intent(mContext, TVShowDetailActivity.class);
                        intent.putExtra("tv_show_id", mSearchResults.get(getAdapterPosition()).getId());
                        mContext.startActivity(intent);
                    }
                    else if ("person".equals(mSearchResults.get(getAdapterPosition()).getMediaType())){
                        Intent intent = new Intent(mContext, PersonDetailActivity.class);
                        intent.putExtra("person_id", mSearchResults.get(getAdapterPosition()).getId());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
