/*
 * Stand-in for Glide's CustomTarget under its obfuscated name
 * com.bumptech.glide.LlLI1.lIiu4e28I.Iu4e28iL: a callback target. ILil(resource, transition) is called
 * on the main thread when the load succeeds, Ilil(null) when it fails.
 */
package com.bumptech.glide.LlLI1.lIiu4e28I;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public abstract class Iu4e28iL<T> {

    /** The resource is ready (onResourceReady). */
    public abstract void ILil(T resource, Transition<? super T> transition);

    /** The load failed; there is no error drawable, so placeholder is null. */
    public abstract void Ilil(Drawable placeholder);
}
