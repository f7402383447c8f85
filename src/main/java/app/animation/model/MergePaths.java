/*
 * Merge step description with an int mode, a shape, an opacity and a hidden flag; unlike the shape
 * models beside it, it does not implement ContentFactory and has no toContent.
 */
package app.animation.model;

import values.IntegerValue;
import values.ShapeValue;

public class MergePaths {
    public final boolean hidden;
    public final ShapeValue shape;
    public final IntegerValue opacity;
    public final int mode;

    public MergePaths(int mode2, ShapeValue shape2, IntegerValue opacity2, boolean hidden2) {
        this.mode = mode2;
        this.shape = shape2;
        this.opacity = opacity2;
        this.hidden = hidden2;
    }
}
