// Stand-in for Glide's Priority enum under its obfuscated name.
package com.bumptech.glide;

public enum i {
    IMMEDIATE, HIGH, NORMAL, LOW
}
