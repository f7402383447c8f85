/*
 * Immutable solid fill description with color, opacity, fill rule and an enabled flag, handed
 * whole to FillContent.
 */
package app.animation.model;

import android.graphics.Path;

import drawable.AnimatedDrawable;

import content.Content;
import content.FillContent;

import layers.Layer;

import values.ColorValue;
import values.IntegerValue;

public class ShapeFill implements ContentFactory {
    public final ColorValue color;
    public final boolean fillEnabled;
    /**
     * Android Path fill rule used when filling, such as winding or even-odd.
     */
    public final Path.FillType fillType;
    public final boolean hidden;
    public final String name;
    public final IntegerValue opacity;

    public ShapeFill(String name2, boolean fillEnabled2, Path.FillType fillType2, ColorValue color2, IntegerValue opacity2, boolean hidden2) {
        this.name = name2;
        this.fillEnabled = fillEnabled2;
        this.fillType = fillType2;
        this.color = color2;
        this.opacity = opacity2;
        this.hidden = hidden2;
    }

    @Override
    public Content toContent(AnimatedDrawable lottieDrawable, Layer layer) {
        return new FillContent(lottieDrawable, layer, this);
    }

    @Override
    public String toString() {
        // Only fillEnabled's value appears in the output.
        return "ShapeFill{color=, fillEnabled=" + this.fillEnabled + '}';
    }
}
