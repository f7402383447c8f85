/*
 * One model class holding two shapes of data: kind records which constructor ran, toContent picks
 * RectangleContent for kind 0 and ShapeVariantContent otherwise, and toString only prints details
 * for kind 0.
 */
package app.animation.model;

import android.graphics.PointF;

import drawable.AnimatedDrawable;

import content.Content;
import content.RectangleContent;
import content.ShapeVariantContent;

import layers.Layer;

import values.AnimatedValue;
import values.FloatValue;
import values.TransformValue;

public class RectangleShape implements ContentFactory {
    // 0 for the rectangle constructor, 1 for the transform-based one
    public final int kind;
    public final FloatValue cornerRadius;
    public final boolean hidden;
    public final String name;
    /**
     * position and size are typed Object because kind 0 stores AnimatedValue objects in them while
     * kind 1 stores a FloatValue and a TransformValue.
     */
    public final Object position;
    public final Object size;

    public RectangleShape(String name2, AnimatedValue<PointF, PointF> position2, AnimatedValue<PointF, PointF> size2, FloatValue cornerRadius2, boolean hidden2) {
        this.kind = 0;
        this.name = name2;
        this.position = position2;
        this.size = size2;
        this.cornerRadius = cornerRadius2;
        this.hidden = hidden2;
    }

    /**
     * The second, third and fourth arguments land in cornerRadius, position and size in that
     * order, so position holds size2 and size holds cornerRadius2.
     */
    public RectangleShape(String name2, FloatValue position2, FloatValue size2, TransformValue cornerRadius2, boolean hidden2) {
        this.kind = 1;
        this.name = name2;
        this.cornerRadius = position2;
        this.position = size2;
        this.size = cornerRadius2;
        this.hidden = hidden2;
    }

    @Override
    public Content toContent(AnimatedDrawable lottieDrawable, Layer layer) {
        switch (this.kind) {
            case 0:
                return new RectangleContent(lottieDrawable, layer, this);
            default:
                return new ShapeVariantContent(lottieDrawable, layer, this);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // These casts only run for kind 0, where the first constructor stored
                // AnimatedValue objects in both fields.
                return "RectangleShape{position=" + (AnimatedValue) this.position + ", size=" + (AnimatedValue) this.size + '}';
            default:
                return super.toString();
        }
    }
}
