/*
 * A bottom sheet with two controls. The movie-type radio group is visible only when the caller
 * asks for it through show(manager, flag). A choice writes the static selectedIndex, goes to the
 * host activity through the nested MovieType interface, and closes the sheet. The night-mode
 * switch stores its state under NIGHT_MODE in the default preferences and applies the mode at
 * once. Because the index is static, every instance of the sheet sees the last choice.
 */
package com.free.fullmovie.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import com.free.fullmovie.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet with the night-mode switch and, while the full-movies tab is showing, the movie
 * types. A chosen type goes to the activity, which implements MovieType, and is kept for
 * getSelectedIndex().
 */
public class ExtraBottomDialog extends BottomSheetDialogFragment {

    /**
     * Index of the chosen type: 0 Bollywood, 1 Hollywood, 2 Animated, 3 Tollywood; -1 before any
     * choice.
     */
    private static int selectedIndex = -1;

    /**
     * show sets this before the sheet is created. After recreation it comes back from the saved
     * state instead, since a recreated fragment never passes through show.
     */
    private boolean showMovieTypes;

    /**
     * The host activity must implement this, because the listener casts requireActivity() to it.
     */
    public interface MovieType {
        void getSelectedMovieType(int movieType);
    }

    public static int getSelectedIndex() {
        return selectedIndex;
    }

    public void show(FragmentManager manager, boolean showMovieTypes) {
        this.showMovieTypes = showMovieTypes;
        show(manager, "extra_bottom_dialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_extra_bottom, container, false);
        if (savedInstanceState != null) {
            showMovieTypes = savedInstanceState.getBoolean("showMovieTypes");
        }

        RadioGroup movieTypes = view.findViewById(R.id.movie_types);
        movieTypes.setVisibility(showMovieTypes ? View.VISIBLE : View.GONE);
        // A stored choice re-checks its button by child position, so the group's children must
        // stay in index order. Checking here happens before the listener is attached, so it does
        // not fire a new choice.
        if (selectedIndex >= 0) {
            ((RadioButton) movieTypes.getChildAt(selectedIndex)).setChecked(true);
        }
        movieTypes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The index is the checked button's position among the group's children; the
                // second button gives 1.
                selectedIndex = group.indexOfChild(group.findViewById(checkedId));
                ((MovieType) requireActivity()).getSelectedMovieType(selectedIndex);
                dismiss();
            }
        });

        // BaseActivity reads NIGHT_MODE when each screen is created.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        SwitchCompat nightMode = view.findViewById(R.id.night_mode);
        nightMode.setChecked(preferences.getBoolean("NIGHT_MODE", false));
        nightMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // setDefaultNightMode applies the new mode to open activities right away, while
                // the stored value covers screens created later.
                preferences.edit().putBoolean("NIGHT_MODE", isChecked).apply();
                AppCompatDelegate.setDefaultNightMode(isChecked
                        ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
            }
        });
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // This is saved so that onCreateView can restore it after the sheet is recreated.
        outState.putBoolean("showMovieTypes", showMovieTypes);
    }
}
