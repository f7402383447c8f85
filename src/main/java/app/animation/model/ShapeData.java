/*
 * Mutable path data: a start point, a closed flag and a list of cubic curves.
 */
package app.animation.model;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import curves.CubicCurve;

public class ShapeData {
    public final List<CubicCurve> curves;
    public PointF initialPoint;
    public boolean closed;

    public ShapeData() {
        this.curves = new ArrayList<>();
    }

    public ShapeData(PointF initialPoint2, boolean closed2, List<CubicCurve> curves2) {
        this.initialPoint = initialPoint2;
        this.closed = closed2;
        // Copies the given list, so later changes to curves2 do not reach this object; the no-arg
        // form leaves initialPoint null and closed false.
        this.curves = new ArrayList<>(curves2);
    }

    @Override
    public String toString() {
        return "ShapeData{" + "numCurves=" + this.curves.size() + "closed=" + this.closed + '}';
    }
}
