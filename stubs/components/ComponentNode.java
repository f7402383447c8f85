package components;

/** Stand-in for firebase-components' dependency graph node (invented name, no public counterpart). */
public final class ComponentNode {
    private ComponentNode() {
    }

    /** A component that depends on another. */
    public static final class Dependent {
    }
}
