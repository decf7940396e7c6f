/*
 * Grid adapter that shows each StickerItem's image resource in a reused preview cell, loaded
 * through Glide with a center fit and a cross-fade. It starts from its own copy of the given list.
 * Later, setItems swaps in the caller's list directly, and the caller must call
 * notifyDataSetChanged afterwards, as GalleryHandler does.
 */
package com.renrevan.hotstickers.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renrevan.hotstickers.R;
import com.renrevan.hotstickers.sticker.StickerDatabase;
import com.renrevan.hotstickers.sticker.StickerItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList items;
    private StickerDatabase database;

    Context context;

    public GalleryAdapter(Context context, ArrayList items, StickerDatabase database) {
        this.context    = context;
        this.database   = database;
        // Copies the list, so changes to the caller's list do not alter the grid until setItems is
        // called.
        this.items      = new ArrayList();
        this.items.addAll(items);
        this.inflater   = LayoutInflater.from(context);
    }

    /**
     * Stores the reference without copying; the grid shows the new items only after
     * notifyDataSetChanged.
     */
    public void setItems(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list is replaced.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position,  View convertView, ViewGroup parent) {
        View view;
        GalleryViewHolder holder;
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_preview, parent, false);
            holder = new GalleryViewHolder(this, view);
            view.setTag(holder);
        }
        else{
            view = convertView;
            holder = (GalleryViewHolder)convertView.getTag();
        }
        // Recycled cells are rebound here, so the holder always records the position it currently
        // shows.
        holder.position = position;

        // Glide loads into the recycled ImageView and replaces any earlier request for that view,
        // so a reused cell does not end up showing the previous sticker.
        Glide.with(context).load(((StickerItem) items.get(position)).resourceId).fitCenter()
                .transition(new DrawableTransitionOptions()
                        .transition(new DrawableCrossFadeFactory.Builder().build()))
                .into(holder.preview);

        return view;
    }
}
