/*
 * Binds ten text views from a movie detail layout into fields of a MovieDetailActivity, and later
 * clears them. The constructor looks up each view by id under a root view and assigns it straight
 * into the activity's fields. unbind reverses this once, nulling every field it set.
 */
package com.free.fullmovie.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.free.fullmovie.R;

public class MovieDetailActivity_ViewBinding implements Unbinder {
  private MovieDetailActivity target;

  public MovieDetailActivity_ViewBinding(MovieDetailActivity target) {
    // With no root given, lookups search the activity's whole window, starting from its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public MovieDetailActivity_ViewBinding(MovieDetailActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type, or it fails with an error naming the field
    // from the string argument; lookups run in order, so one failure leaves later fields unset.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_title_movie_detail, "field 'mTitleTextView'", TextView.class);
    target.mGenreTextView = Utils.findRequiredViewAsType(source, R.id.text_view_genre_movie_detail, "field 'mGenreTextView'", TextView.class);
    target.mYearTextView = Utils.findRequiredViewAsType(source, R.id.text_view_year_movie_detail, "field 'mYearTextView'", TextView.class);
    target.mRatingTextView = Utils.findRequiredViewAsType(source, R.id.text_view_rating_movie_detail, "field 'mRatingTextView'", TextView.class);
    target.mOverviewTextView = Utils.findRequiredViewAsType(source, R.id.text_view_overview_movie_detail, "field 'mOverviewTextView'", TextView.class);
    target.mOverviewReadMoreTextView = Utils.findRequiredViewAsType(source, R.id.text_view_read_more_movie_detail, "field 'mOverviewReadMoreTextView'", TextView.class);
    target.mDetailsTextView = Utils.findRequiredViewAsType(source, R.id.text_view_details_movie_detail, "field 'mDetailsTextView'", TextView.class);
    target.mTrailerTextView = Utils.findRequiredViewAsType(source, R.id.text_view_trailer_movie_detail, "field 'mTrailerTextView'", TextView.class);
    target.mCastTextView = Utils.findRequiredViewAsType(source, R.id.text_view_cast_movie_detail, "field 'mCastTextView'", TextView.class);
    target.mSimilarMoviesTextView = Utils.findRequiredViewAsType(source, R.id.text_view_similar_movie_detail, "field 'mSimilarMoviesTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MovieDetailActivity target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.mTitleTextView = null;
    target.mGenreTextView = null;
    target.mYearTextView = null;
    target.mRatingTextView = null;
    target.mOverviewTextView = null;
    target.mOverviewReadMoreTextView = null;
    target.mDetailsTextView = null;
    target.mTrailerTextView = null;
    target.mCastTextView = null;
    target.mSimilarMoviesTextView = null;
  }
}
