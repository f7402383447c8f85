/*
 * Base for callbacks that fill a map from transition names to shared views.
 */
package app.callbacks;

import android.graphics.Matrix;
import android.view.View;

import java.util.List;
import java.util.Map;

public abstract class SharedElementListener {
    public Matrix matrix;

    public abstract void mapSharedElements(List<String> names, Map<String, View> sharedElements);
}
