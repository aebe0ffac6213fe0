/*
 * Stand-in for the obfuscated Glide name com.bumptech.glide.Iu4e28iL, the same thing as
 * com.bumptech.glide.Priority under a second name: Iu4e28iL.HIGH is Priority.HIGH.
 */
package com.bumptech.glide;

public final class Iu4e28iL {

    public static final Priority HIGH = Priority.HIGH;

    private Iu4e28iL() {
    }
}
