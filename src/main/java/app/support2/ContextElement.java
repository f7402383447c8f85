/*
 * A context element with no state of its own. All the context operations delegate to the
 * TaskContext.Element default implementations, and getKey always returns the one KEY instance.
 * Every ContextElement is therefore identified by the same key when it is combined with, read from
 * or removed from a TaskContext.
 */
package app.support2;

import context.TaskContext;
import io.BinaryOperation;
import markers.ConstructorMarker;

public final class ContextElement implements TaskContext.Element {
    /**
     * A single shared key, created with a null marker. Its constructor ignores that marker.
     */
    public static final ContextElementKey KEY = new ContextElementKey(null);

    public static final class ContextElementKey implements TaskContext.Key<ContextElement> {
        public ContextElementKey(ConstructorMarker marker) {
        }
    }

    @Override
    public TaskContext minusKey(TaskContext.Key<?> key) {
        return TaskContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public <R> R fold(R initial, BinaryOperation<? super R, ? super TaskContext.Element, ? extends R> operation) {
        return TaskContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public <E extends TaskContext.Element> E get(TaskContext.Key<E> key) {
        return TaskContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public TaskContext.Key<ContextElement> getKey() {
        return KEY;
    }

    @Override
    public TaskContext plus(TaskContext context) {
        return TaskContext.Element.DefaultImpls.plus(this, context);
    }
}
