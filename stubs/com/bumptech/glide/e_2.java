// Stand-in for the Glide image loader under the obfuscated names the app uses (e_2 = Glide and its
// request manager and builder in one): b(Context) is with, a(int) is load, a(e) is apply, a(ImageView)
// is into. It puts the drawable into the ImageView at once, or the error drawable if it fails.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.f.e;

public class e_2 {
    private int resourceId;
    private e options = new e();

    /** with. */
    public static e_2 b(Context context) {
        return new e_2();
    }

    /** load. */
    public e_2 a(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    /** apply. */
    public e_2 a(e options) {
        this.options = options;
        return this;
    }

    /** into. */
    public void a(ImageView view) {
        if (options.placeholder != 0) view.setImageResource(options.placeholder);
        try {
            view.setImageResource(resourceId);
        } catch (RuntimeException failed) {
            if (options.error == 0) throw failed;
            view.setImageResource(options.error);
        }
    }
}
