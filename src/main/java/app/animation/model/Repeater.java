/*
 * Immutable repeater description holding a copy count, a list of values, start and end indices, a
 * float progress and styling values, handed whole to RepeaterContent.
 */
package app.animation.model;

import java.util.List;

import drawable.AnimatedDrawable;

import content.Content;
import content.RepeaterContent;

import layers.Layer;

import values.ColorValue;
import values.FloatValue;
import values.IntegerValue;

public class Repeater implements ContentFactory {
    public final FloatValue copies;
    public final int endIndex;
    public final boolean hidden;
    /**
     * Kept by reference; edits the caller makes to the list after construction are visible through
     * this field.
     */
    public final List<FloatValue> items;
    public final String name;
    public final FloatValue offset;
    public final IntegerValue opacity;
    /**
     * startIndex, endIndex and progress are plain primitives fixed at construction, while copies
     * and offset are value objects.
     */
    public final int startIndex;
    public final ColorValue transform;
    public final float progress;

    public Repeater(String name2, FloatValue copies2, List<FloatValue> items2, ColorValue transform2, IntegerValue opacity2, FloatValue offset2, int startIndex2, int endIndex2, float progress, boolean hidden2) {
        this.name = name2;
        this.copies = copies2;
        this.items = items2;
        this.transform = transform2;
        this.opacity = opacity2;
        this.offset = offset2;
        this.startIndex = startIndex2;
        this.endIndex = endIndex2;
        this.progress = progress;
        this.hidden = hidden2;
    }

    @Override
    public Content toContent(AnimatedDrawable lottieDrawable, Layer layer) {
        return new RepeaterContent(lottieDrawable, layer, this);
    }
}
