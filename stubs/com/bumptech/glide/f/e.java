// Stand-in for Glide's RequestOptions under its obfuscated name: a(int) placeholder, b(int) error,
// a(i) priority, h() a fit option that the stand-in's direct load does not need.
package com.bumptech.glide.f;

import com.bumptech.glide.i;

public class e {
    public int placeholder;
    public int error;

    public e h() {
        return this;
    }

    public e a(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public e b(int error) {
        this.error = error;
        return this;
    }

    public e a(i priority) {
        return this;
    }
}
