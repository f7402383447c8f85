/*
 * Immutable gradient stroke description: gradient colors and end points plus line width, caps,
 * joins, miter limit and dash settings, handed whole to GradientStrokeContent.
 */
package app.animation.model;

import java.util.List;

import drawable.AnimatedDrawable;

import content.Content;
import content.GradientStrokeContent;

import layers.Layer;

import values.FloatValue;
import values.GradientColorValue;
import values.IntegerValue;
import values.PointValue;

public class GradientStroke implements ContentFactory {
    /**
     * Dash values as FloatValue objects; the caller's list is kept by reference, so changes to it
     * after construction show through this field.
     */
    public final List<FloatValue> dashPattern;
    public final FloatValue dashOffset;
    public final GradientColorValue gradientColor;
    public final int gradientType;
    public final boolean hidden;
    public final PointValue endPoint;
    /**
     * lineCap and lineJoin are int codes and miterLimit is a plain float, so unlike width and
     * opacity these three are primitives fixed at construction.
     */
    public final int lineCap;
    public final int lineJoin;
    public final String name;
    public final IntegerValue opacity;
    public final float miterLimit;
    public final PointValue startPoint;
    public final FloatValue width;

    public GradientStroke(String name2, int gradientType2, GradientColorValue gradientColor2, IntegerValue opacity2, PointValue startPoint2, PointValue endPoint2, FloatValue width2, int lineCap2, int lineJoin2, float miterLimit2, List<FloatValue> dashPattern2, FloatValue dashOffset2, boolean hidden2) {
        this.name = name2;
        this.gradientType = gradientType2;
        this.gradientColor = gradientColor2;
        this.opacity = opacity2;
        this.startPoint = startPoint2;
        this.endPoint = endPoint2;
        this.width = width2;
        this.lineCap = lineCap2;
        this.lineJoin = lineJoin2;
        this.miterLimit = miterLimit2;
        this.dashPattern = dashPattern2;
        this.dashOffset = dashOffset2;
        this.hidden = hidden2;
    }

    @Override
    public Content toContent(AnimatedDrawable lottieDrawable, Layer layer) {
        return new GradientStrokeContent(lottieDrawable, layer, this);
    }
}
