/*
 * Describes trimming by start, end and offset values and an int type, and prints those three
 * values in toString.
 */
package app.animation.model;

import drawable.AnimatedDrawable;

import content.Content;
import content.TrimPathContent;

import layers.Layer;

import values.FloatValue;

public class TrimPath implements ContentFactory {
    public final FloatValue end;
    public final boolean hidden;
    public final String name;
    public final FloatValue offset;
    public final FloatValue start;
    public final int type;

    public TrimPath(String name2, int type2, FloatValue start2, FloatValue end2, FloatValue offset2, boolean hidden2) {
        this.name = name2;
        this.type = type2;
        this.start = start2;
        this.end = end2;
        this.offset = offset2;
        this.hidden = hidden2;
    }

    @Override
    public Content toContent(AnimatedDrawable lottieDrawable, Layer layer) {
        // Unlike the other shape models here, TrimPathContent is built from the layer and this
        // model only; the drawable argument is not passed on.
        return new TrimPathContent(layer, this);
    }

    @Override
    public String toString() {
        return "Trim Path: {start: " + this.start + ", end: " + this.end + ", offset: " + this.offset + "}";
    }
}
