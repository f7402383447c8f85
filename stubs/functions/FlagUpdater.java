package functions;

/** Stand-in for a library feature-check callback (an invented name) that the R8 jumbles implement in their non-app branch. */
public interface FlagUpdater {
    void updateFlag(boolean enabled);
}
