/*
 * Named path model holding a shape value and an int index; toContent builds a PathContent from it.
 */
package app.animation.model;

import drawable.AnimatedDrawable;

import content.Content;
import content.PathContent;

import layers.Layer;

import values.ShapeValue;

public class ShapePath implements ContentFactory {
    /**
     * Stored as given and shown by toString.
     */
    public final int index;
    public final boolean hidden;
    public final String name;
    public final ShapeValue shape;

    public ShapePath(String name2, int index2, ShapeValue shape2, boolean hidden2) {
        this.name = name2;
        this.index = index2;
        this.shape = shape2;
        this.hidden = hidden2;
    }

    @Override
    public Content toContent(AnimatedDrawable lottieDrawable, Layer layer) {
        return new PathContent(lottieDrawable, layer, this);
    }

    @Override
    public String toString() {
        // Output holds only name and index; the shape itself is left out.
        return "ShapePath{name=" + this.name + ", index=" + this.index + '}';
    }
}
