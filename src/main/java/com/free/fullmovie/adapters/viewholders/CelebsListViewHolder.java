/*
 * Holds one row of the celebs grid. setData stores the person and fills in the name and photo. The
 * click listener is set once in the constructor and reads whichever person was stored last, so a
 * recycled holder opens the person it currently shows.
 */
package com.free.fullmovie.adapters.viewholders;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.free.fullmovie.R;
import com.free.fullmovie.activities.PersonDetailActivity;
import com.free.fullmovie.network.Celebs;
import com.free.fullmovie.network.TmdbApiClient;

/**
 * A person's photo and name in the celebs grid. A tap opens the person's details.
 */
public class CelebsListViewHolder extends RecyclerView.ViewHolder {

    private final ImageView photo;
    private final TextView name;
    /**
     * This is replaced on each bind and read by the click listener at tap time.
     */
    private Celebs.CelebsResult celeb;

    public CelebsListViewHolder(@NonNull View itemView) {
        super(itemView);
        photo = itemView.findViewById(R.id.movie_poster);
        name = itemView.findViewById(R.id.movie_name);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(itemView.getContext(), PersonDetailActivity.class);
                intent.putExtra("person_id", celeb.getId());
                itemView.getContext().startActivity(intent);
            }
        });
    }

    public void setData(Celebs.CelebsResult celeb) {
        this.celeb = celeb;
        name.setText(celeb.getName());
        // The photo URL is the image base URL plus the profile path, cropped to fill the view.
        Glide.with(itemView.getContext())
                .load(TmdbApiClient.IMAGE_BASE_URL + celeb.getProfilePath())
                .centerCrop()
                .into(photo);
    }
}
