// Stand-in for the Glide image loader, with its request manager and builder in one class. It puts
// the drawable into the ImageView at once, or the error drawable if it fails.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

public class Glide {
    private int resourceId;
    private RequestOptions options = new RequestOptions();

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide load(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public Glide apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        if (options.placeholder != 0) view.setImageResource(options.placeholder);
        try {
            // The image is set at once on the calling thread, while Glide loads in the background
            // and sets it later.
            view.setImageResource(resourceId);
        } catch (RuntimeException failed) {
            if (options.error == 0) throw failed;
            view.setImageResource(options.error);
        }
    }
}
