/*
 * Fetches the bitmap for one tile off the UI thread, using the activity's shared image cache when
 * it holds one for the URL. The box is flagged as loading from the task's start until the bitmap
 * has been placed in the view.
 */
package com.testing.unittesting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.net.URL;

class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

    StickoBox box;
    ImageView image;

    ImageLoadTask(StickoBox box, ImageView image) {
        this.box = box;
        this.image = image;
    }

    @Override
    protected void onPreExecute() {
        box.loading = true;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        var cache = ((MainMyActivity) box.getContext()).imageCache;
        var bitmap = (Bitmap) cache.get(urls[0]);
        // On a cache miss the image is downloaded and cached; any failure is swallowed, so the
        // view gets a null bitmap.
        if (bitmap == null)
            try (var in = new URL(urls[0]).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
                cache.put(urls[0], bitmap);
            } catch (Exception e) {
            }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        image.setImageBitmap(bitmap);
        // loading is cleared only after the image is set, and the tests wait on this flag.
        box.loading = false;
    }
}
