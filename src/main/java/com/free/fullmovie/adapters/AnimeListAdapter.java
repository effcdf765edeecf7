/*
 * Fills a grid of anime results using grid_item cells and AnimeListViewHolder, which also receives
 * each row's position. updateData appends to the existing list rather than replacing it, then
 * redraws every row. getItemViewType always returns CONTENT, and onCreateViewHolder ignores the
 * type. So every row, including positions that the public AD constant might name, is built as a
 * content cell.
 */
package com.free.fullmovie.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.free.fullmovie.R;
import com.free.fullmovie.adapters.viewholders.AnimeListViewHolder;
import com.free.fullmovie.network.Anime;

import java.util.ArrayList;
import java.util.List;

public class AnimeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Anime.AnimeResult> animeResultList = new ArrayList<>();

    public static final int AD = 1;
    public static final int CONTENT = 2;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.grid_item, parent, false);
        return new AnimeListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is fetched before the type check, so the position must be valid even for other
        // holder types.
        Anime.AnimeResult animeResult = animeResultList.get(position);
        if (holder instanceof AnimeListViewHolder) {
            ((AnimeListViewHolder) holder).setData(animeResult, position);
        }
    }

    @Override
    public int getItemCount() {
        return animeResultList.size();
    }

    /**
     * Appends, so sending the same 20 items twice leaves 40 rows; a caller must avoid repeated
     * pages itself.
     */
    public void updateData(List<Anime.AnimeResult> data) {
        animeResultList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Only CONTENT is returned, so RecyclerView treats all rows as one recyclable type.
     */
    @Override
    public int getItemViewType(int position) {
        return CONTENT;
    }
}
