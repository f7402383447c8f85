/*
 * Turns a shape model into renderable Content bound to one drawable and layer.
 */
package app.animation.model;

import drawable.AnimatedDrawable;

import content.Content;

import layers.Layer;

public interface ContentFactory {
    Content toContent(AnimatedDrawable lottieDrawable, Layer layer);
}
