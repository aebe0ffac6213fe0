/*
 * Stand-in for Glide's com.bumptech.glide.request.transition.Transition: the animation handed to a
 * target with its resource. This loader runs no transitions and always passes null.
 */
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
