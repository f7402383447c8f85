package callbacks;

/** Stand-in for an AdMob-internal callback that R8 jumbles (GenericBinding, PriceCardBinding, MainScreenBinding) build in their ad branches; kind picks its job. */
public final class IndexedCallback {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }
}
