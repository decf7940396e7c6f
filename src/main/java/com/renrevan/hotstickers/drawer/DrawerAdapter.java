/*
 * List adapter for the navigation drawer that shows each StickerItem as an icon and a caption.
 * Rows are inflated once and then reused. The first getView on a new row stores a holder in the
 * view's tag, and later calls read that holder back and only rebind the image and the text.
 */
package com.renrevan.hotstickers.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renrevan.hotstickers.R;
import com.renrevan.hotstickers.sticker.StickerItem;

import java.util.ArrayList;

public class DrawerAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList items;

    public DrawerAdapter(Context context, ArrayList items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, because the drawer click path uses the position and not the id.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        DrawerViewHolder holder;
        // A null view means no recycled row is available, so a row is inflated and its holder is
        // created and attached.
        if (view == null) {
            view = inflater.inflate(R.layout.drawer_layout, viewGroup, false);

            holder = new DrawerViewHolder(this);
            holder.icon = view.findViewById(R.id.draw_icon);
            holder.text = view.findViewById(R.id.draw_text);
            view.setTag(holder);
        } else {
            holder = (DrawerViewHolder) view.getTag();
        }
        // The list is raw, so each element is cast here, and an element that is not a StickerItem
        // throws ClassCastException.
        StickerItem item = (StickerItem) items.get(position);
        holder.icon.setImageResource(item.resourceId);
        holder.text.setText(item.caption);
        return view;
    }
}
