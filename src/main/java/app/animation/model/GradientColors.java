/*
 * Pairs an array of stop positions with an array of colors, keeping both arrays by reference
 * without copying.
 */
package app.animation.model;

public class GradientColors {
    public final float[] positions;
    public final int[] colors;

    public GradientColors(float[] positions2, int[] colors2) {
        this.positions = positions2;
        this.colors = colors2;
    }
}
