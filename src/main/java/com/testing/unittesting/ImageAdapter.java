/*
 * Turns each search result into a new StickoBox tile that loads the result's URL, inflating a
 * fresh tile on every call instead of reusing convertView.
 */
package com.testing.unittesting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.loveria.stickers.R;

class ImageAdapter extends ArrayAdapter<SearchResult> {

    ImageAdapter(MainMyActivity activity) {
        // Resource id 0 names no row layout, which is fine because getView builds each row itself.
        super(activity, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StickoBox box = (StickoBox) View.inflate(getContext(), R.layout.stick_box, null);
        box.setImageBitmap(getItem(position).url);
        return box;
    }
}
