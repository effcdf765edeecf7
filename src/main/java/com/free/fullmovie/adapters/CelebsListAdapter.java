/*
 * Fills a grid of celebrity results using the same grid_item cell as the anime grid, with a
 * CelebsListViewHolder for each row. updateData adds new data to the end of the current list and
 * then triggers a full redraw. Every position reports the CONTENT type, and onCreateViewHolder
 * never reads viewType, so each row gets the same holder and layout.
 */
package com.free.fullmovie.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.free.fullmovie.R;
import com.free.fullmovie.adapters.viewholders.CelebsListViewHolder;
import com.free.fullmovie.network.Celebs;

import java.util.ArrayList;
import java.util.List;

public class CelebsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Celebs.CelebsResult> celebsResults = new ArrayList<>();

    public static final int AD = 1;
    public static final int CONTENT = 2;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.grid_item, parent, false);
        return new CelebsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reads the item first, so an out-of-range position throws regardless of the holder's
        // class.
        Celebs.CelebsResult celebsResult = celebsResults.get(position);
        if (holder instanceof CelebsListViewHolder) {
            ((CelebsListViewHolder) holder).setData(celebsResult);
        }
    }

    @Override
    public int getItemCount() {
        return celebsResults.size();
    }

    /**
     * Accumulates rather than replaces: a list of 10 followed by a list of 5 gives 15 rows, and
     * repeated results appear twice.
     */
    public void updateData(List<Celebs.CelebsResult> data) {
        celebsResults.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Always CONTENT, so every holder in the pool can be reused for any position.
     */
    @Override
    public int getItemViewType(int position) {
        return CONTENT;
    }
}
