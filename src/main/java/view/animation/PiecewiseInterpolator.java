/*
 * Maps an animation fraction onto a curve given as evenly spaced sample values. It interpolates
 * linearly between neighbouring samples and clamps inputs outside 0 to 1.
 */
package view.animation;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {
        public final float[] values;
        public final float step;

        public PiecewiseInterpolator(float[] values) {
            this.values = values;
            this.step = 1.0F / (float)(values.length - 1);
        }

        @Override
        public float getInterpolation(float input) {
            if (input >= 1.0F) {
                return 1.0F;
            } else if (input <= 0.0F) {
                return 0.0F;
            } else {
                // With values {0, 0.2, 1}, input 0.75 gives position 1, weight 0.5 and result 0.6.
                // The min keeps position+1 in range.
                int position = Math.min((int)((float)(this.values.length - 1) * input), this.values.length - 2);
                float quantized = (float)position * this.step;
                float diff = input - quantized;
                float weight = diff / this.step;
                return (this.values[position + 1] - this.values[position]) * weight + this.values[position];
            }
        }
    }
