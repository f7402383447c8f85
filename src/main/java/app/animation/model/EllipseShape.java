/*
 * Immutable ellipse description: a name, an animated position, a size value and two flags, handed
 * as a whole to EllipseContent when its rendering content is built.
 */
package app.animation.model;

import android.graphics.PointF;

import drawable.AnimatedDrawable;

import content.Content;
import content.EllipseContent;

import layers.Layer;

import values.AnimatedValue;
import values.PointValue;

public class EllipseShape implements ContentFactory {
    public final boolean hidden;
    public final String name;
    public final AnimatedValue<PointF, PointF> position;
    public final PointValue size;
    public final boolean reversed;

    public EllipseShape(String name2, AnimatedValue<PointF, PointF> position2, PointValue size2, boolean hidden2, boolean reversed) {
        this.name = name2;
        this.position = position2;
        this.size = size2;
        this.hidden = hidden2;
        this.reversed = reversed;
    }

    @Override
    public Content toContent(AnimatedDrawable lottieDrawable, Layer layer) {
        // The content object receives this model itself and reads the fields from it.
        return new EllipseContent(lottieDrawable, layer, this);
    }
}
