/*
 * ButterKnife binding for MainActivity, created by ButterKnife.bind(this). viewPager and tabLayout
 * are looked up as optional, so they stay null when the layout lacks them, and setupViewPager()
 * and setupWithViewPager() would then fail. unbind() clears all three fields and the click
 * listener, and calling it a second time throws.
 */
package com.free.fullmovie.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.free.fullmovie.R;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f0a019b;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // game_btn is required and binds both the gameBtn field and the openGames() click.
    view = Utils.findRequiredView(source, R.id.game_btn, "field 'gameBtn' and method 'openGames'");
    target.gameBtn = Utils.castView(view, R.id.game_btn, "field 'gameBtn'", ImageView.class);
    view7f0a019b = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap starts GamesActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGames();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listener drops the references between the activity and its
    // views, so neither keeps the other alive after unbinding.
    target.viewPager = null;
    target.tabLayout = null;
    target.gameBtn = null;

    view7f0a019b.setOnClickListener(null);
    view7f0a019b = null;
  }
}
