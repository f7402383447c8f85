/*
 * Defers shared-element work when the transition framework asks for shared elements to be mapped.
 * It posts a SharedElementsRunnable carrying the names list and view map onto the queue of the
 * first mapped view, so the work runs later rather than inside this callback. With a null or empty
 * map nothing is posted.
 */
package app.dispatch;

import app.callbacks.SharedElementListener;
import sharedelements.SharedElementsRunnable;

import android.view.View;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class FirstViewPostCallback extends SharedElementListener {
    @Override
    public void mapSharedElements(final List<String> names, final Map<String, View> sharedElements) {
        if (sharedElements != null) {
            Set<Map.Entry<String, View>> entries = sharedElements.entrySet();
            if (entries != null) {
                Map.Entry<String, View> firstEntry = CollectionsKt.firstOrNull(entries);                                if (firstEntry != null) {
                    final View first = firstEntry.getValue();
                    first.post(new SharedElementsRunnable(names, sharedElements));
                }
            }
        }
    }
}
