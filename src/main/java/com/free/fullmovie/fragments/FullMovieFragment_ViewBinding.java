/*
 * Connects FullMovieFragment to its inflated layout. The constructor looks up each category list,
 * the old-movies frame, the progress bar, the main layout and the error view by id, and stores
 * them straight into the fragment's fields. It then attaches click handlers to six "view all"
 * buttons, each forwarding to the matching fragment method. unbind reverses all of this and may
 * run only once after construction; a second call throws. The button views are kept in this
 * object's own fields only so that unbind can detach their listeners.
 */
package com.free.fullmovie.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.free.fullmovie.R;

import tr.xip.errorview.ErrorView;

public class FullMovieFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats a null value here as a sign of a repeated call.
   */
  private FullMovieFragment target;

  /**
   * Held so unbind can remove the click listener, since the fragment itself gets no reference to
   * this button.
   */
  private View viewAllActionButton;

  private View viewAllComedyButton;

  private View viewAllDramaButton;

  private View viewAllScienceButton;

  private View viewAllHorrorButton;

  private View viewAllOldMoviesButton;

  public FullMovieFragment_ViewBinding(final FullMovieFragment target, View source) {
    this.target = target;

    View view;
    // The six lists and the old-movies frame are optional lookups: if the layout lacks one of
    // these ids, the field is set to null instead of failing, so the fragment must null-check
    // them.
    target.mRVAction = Utils.findOptionalViewAsType(source, R.id.rv_action, "field 'mRVAction'", RecyclerView.class);
    target.mRVHorror = Utils.findOptionalViewAsType(source, R.id.rv_horror, "field 'mRVHorror'", RecyclerView.class);
    target.mRVScienceFiction = Utils.findOptionalViewAsType(source, R.id.rv_science_fiction, "field 'mRVScienceFiction'", RecyclerView.class);
    target.mRVComedy = Utils.findOptionalViewAsType(source, R.id.rv_comedy, "field 'mRVComedy'", RecyclerView.class);
    target.mRVDrama = Utils.findOptionalViewAsType(source, R.id.rv_drama, "field 'mRVDrama'", RecyclerView.class);
    target.mRVoldMovies = Utils.findOptionalViewAsType(source, R.id.rv_old_movies, "field 'mRVoldMovies'", RecyclerView.class);
    target.oldMoviesLL = Utils.findOptionalViewAsType(source, R.id.ll_old_movies, "field 'oldMoviesLL'", FrameLayout.class);
    // Required lookups throw an IllegalStateException naming the quoted field when the id is
    // absent or the view has a different type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mainLL = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLL'", LinearLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    // The quoted method name only appears in the error message if the button is missing; the
    // actual call to viewAllActionMovies is made by the listener below.
    view = Utils.findRequiredView(source, R.id.view_all_action, "method 'viewAllActionMovies'");
    viewAllActionButton = view;
    // The debouncing listener drops further clicks until the current one has finished dispatching,
    // so a quick double tap triggers viewAllActionMovies once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllActionMovies();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_all_comedy, "method 'viewAllComedyMovies'");
    viewAllComedyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllComedyMovies();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_all_drama, "method 'viewAllDramaMovies'");
    viewAllDramaButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllDramaMovies();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_all_science_fiction, "method 'viewAllScienceMovies'");
    viewAllScienceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllScienceMovies();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_all_horror, "method 'viewAllHorrorMovies'");
    viewAllHorrorButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllHorrorMovies();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_all_old_movies, "method 'viewAllOldMovies'");
    viewAllOldMoviesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllOldMovies();
      }
    });
  }

  @Override
  public void unbind() {
    FullMovieFragment target = this.target;
    // Copying target into a local before nulling the field lets the rest of the method clear the
    // fragment's views while this binding already reports itself as unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVAction = null;
    target.mRVHorror = null;
    target.mRVScienceFiction = null;
    target.mRVComedy = null;
    target.mRVDrama = null;
    target.mRVoldMovies = null;
    target.oldMoviesLL = null;
    target.progressBar = null;
    target.mainLL = null;
    target.errorView = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture the fragment.
    viewAllActionButton.setOnClickListener(null);
    viewAllActionButton = null;
    viewAllComedyButton.setOnClickListener(null);
    viewAllComedyButton = null;
    viewAllDramaButton.setOnClickListener(null);
    viewAllDramaButton = null;
    viewAllScienceButton.setOnClickListener(null);
    viewAllScienceButton = null;
    viewAllHorrorButton.setOnClickListener(null);
    viewAllHorrorButton = null;
    viewAllOldMoviesButton.setOnClickListener(null);
    viewAllOldMoviesButton = null;
  }
}
