// Stand-in for Glide's RequestOptions: the placeholder and error drawables; centerCrop and priority
// are options that the stand-in's direct load does not need.
package com.bumptech.glide.request;

import com.bumptech.glide.Priority;

public class RequestOptions {
    public int placeholder;
    public int error;

    public RequestOptions centerCrop() {
        // This does nothing here, while Glide center-crops the loaded image.
        return this;
    }

    public RequestOptions placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public RequestOptions error(int error) {
        this.error = error;
        return this;
    }

    public RequestOptions priority(Priority priority) {
        return this;
    }
}
