/*
 * Immutable gradient fill description whose toContent hands the whole model to
 * GradientFillContent, which draws from its fields.
 */
package app.animation.model;

import android.graphics.Path;

import drawable.AnimatedDrawable;

import content.Content;
import content.GradientFillContent;

import layers.Layer;

import values.FloatValue;
import values.GradientColorValue;
import values.IntegerValue;
import values.PointValue;

public class GradientFill implements ContentFactory {
    /**
     * Android Path fill rule, such as winding or even-odd, for the filled area.
     */
    public final Path.FillType fillType;
    public final GradientColorValue gradientColor;
    /**
     * A plain final int rather than a value object, so it stays fixed for the model's life.
     */
    public final int gradientType;
    public final boolean hidden;
    /**
     * Start and end points are separate PointValue objects kept exactly as passed in.
     */
    public final PointValue endPoint;
    public final String name;
    public final IntegerValue opacity;
    public final PointValue startPoint;

    public GradientFill(String name2, int gradientType2, Path.FillType fillType2, GradientColorValue gradientColor2, IntegerValue opacity2, PointValue startPoint2, PointValue endPoint2, FloatValue firstIgnored, FloatValue secondIgnored, boolean hidden2) {
        this.gradientType = gradientType2;
        this.fillType = fillType2;
        this.gradientColor = gradientColor2;
        this.opacity = opacity2;
        this.startPoint = startPoint2;
        this.endPoint = endPoint2;
        this.name = name2;
        this.hidden = hidden2;
    }

    @Override
    public Content toContent(AnimatedDrawable lottieDrawable, Layer layer) {
        return new GradientFillContent(lottieDrawable, layer, this);
    }
}
