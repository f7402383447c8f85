package sharedelements;

import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * Posted by FirstViewPostCallback once the exit transition to the details screen has its shared
 * elements: empties the names and the map, so that the grid's next mapping starts from nothing
 * and the return transition is mapped anew.
 */
public final class SharedElementsRunnable implements Runnable {
    public final List<String> names;
    public final Map<String, View> sharedElements;

    public SharedElementsRunnable(List<String> names, Map<String, View> sharedElements) {
        this.names = names;
        this.sharedElements = sharedElements;
    }

    @Override
    public void run() {
        if (names != null) {
            names.clear();
        }
        sharedElements.clear();
    }
}
