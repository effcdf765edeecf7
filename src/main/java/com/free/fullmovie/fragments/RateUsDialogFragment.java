package com.free.fullmovie.fragments;

import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.free.fullmovie.R;

/**
 * Asks the user to rate the app. Submitting marks the app as rated in the "movie" preferences, so
 * MainActivity stops asking, and sends a rating of four stars or more to the app's store page.
 */
public class RateUsDialogFragment extends DialogFragment {

    @BindView(R.id.rb_rate_activity)
    RatingBar ratingBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rate_us, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        getActivity().getSharedPreferences("movie", Context.MODE_PRIVATE).edit().putBoolean("rated", true).apply();
        if (ratingBar.getRating() >= 4) {
            String packageName = getActivity().getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
        dismiss();
    }
}
