/*
 * Loads the person with the "person_id" extra from TMDB. On success it sets the name and biography
 * text and loads the profile photo with Glide. A failed request leaves the screen as the layout
 * drew it.
 */
package com.free.fullmovie.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.free.fullmovie.R;
import com.free.fullmovie.network.TmdbApiClient;
import com.free.fullmovie.network.people.Person;

/**
 * Name, photo and biography of the person with the "person_id" extra.
 */
public class PersonDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CelebsListViewHolder puts the id under this key as an int extra.
        int personId = getIntent().getIntExtra("person_id", -1);
        TmdbApiClient.getClient().getPersonDetails(personId).enqueue(new TmdbApiClient.Callback<Person>() {
            @Override
            public void success(Person person) {
                ((TextView) findViewById(R.id.text_view_name_person_detail)).setText(person.getName());
                ((TextView) findViewById(R.id.text_view_biography_person_detail)).setText(person.getBiography());
                // The photo URL is the image base URL followed by the person's profile path. Glide
                // crops the photo to fill the image view.
                Glide.with(PersonDetailActivity.this)
                        .load(TmdbApiClient.IMAGE_BASE_URL + person.getProfilePath())
                        .centerCrop()
                        .into((ImageView) findViewById(R.id.image_view_profile_person_detail));
            }

            @Override
            public void failure(Error error) {
            }
        });
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.activity_person_detail;
    }

    @Override
    protected String getActionBarTitle() {
        return null;
    }

    @Override
    protected boolean showActionBar() {
        return false;
    }

    @Override
    protected boolean showBackButton() {
        return false;
    }
}
