/*
 * Immutable star description: point count, position, rotation, inner and outer radii and roundness
 * plus an int type, handed whole to StarContent.
 */
package app.animation.model;

import android.graphics.PointF;

import drawable.AnimatedDrawable;

import content.Content;
import content.StarContent;

import layers.Layer;

import values.AnimatedValue;
import values.FloatValue;

public class StarShape implements ContentFactory {
    public final boolean hidden;
    public final FloatValue innerRadius;
    public final FloatValue innerRoundness;
    public final String name;
    public final FloatValue outerRadius;
    public final FloatValue outerRoundness;
    /**
     * The point count is a FloatValue rather than an int, like the radii and roundness.
     */
    public final FloatValue points;
    /**
     * Uses the same PointF-to-PointF value type as EllipseShape's position.
     */
    public final AnimatedValue<PointF, PointF> position;
    public final FloatValue rotation;
    /**
     * Plain int fixed at construction, unlike the value-object fields.
     */
    public final int type;

    public StarShape(String name2, int type2, FloatValue points2, AnimatedValue<PointF, PointF> position2, FloatValue rotation2, FloatValue innerRadius2, FloatValue outerRadius2, FloatValue innerRoundness2, FloatValue outerRoundness2, boolean hidden2) {
        this.name = name2;
        this.type = type2;
        this.points = points2;
        this.position = position2;
        this.rotation = rotation2;
        this.innerRadius = innerRadius2;
        this.outerRadius = outerRadius2;
        this.innerRoundness = innerRoundness2;
        this.outerRoundness = outerRoundness2;
        this.hidden = hidden2;
    }

    @Override
    public Content toContent(AnimatedDrawable lottieDrawable, Layer layer) {
        return new StarContent(lottieDrawable, layer, this);
    }
}
