/*
 * Inflates its own child layout into itself once it has been inflated from XML, then looks up a
 * container and an image view and gives the image full width at a fixed height. Image URLs are
 * passed on to an ImageLoadTask.
 */
package com.testing.unittesting;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.loveria.stickers.R;

public class StickoBox extends LinearLayout {

    RelativeLayout container;
    boolean loading = false;
    RelativeLayout.LayoutParams imageLayoutParams;
    private ImageView image;

    private Context context;

    public StickoBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Built here but applied only in onFinishInflate, once the image view exists; the height
        // of 300 is in pixels.
        imageLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                300 );
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ((Activity) context).getLayoutInflater().inflate(R.layout.stick_box_layout, this);

        container = (RelativeLayout) this.findViewById(R.id.stick_box_container);
        image = (ImageView) this.findViewById(R.id.my_stick_image);
        image.setLayoutParams(imageLayoutParams);
    }

    public void setImageBitmap(String url) {
        // No task starts while loading is true.
        if (!loading)
            new ImageLoadTask(this, image).execute(url);
    }

}
